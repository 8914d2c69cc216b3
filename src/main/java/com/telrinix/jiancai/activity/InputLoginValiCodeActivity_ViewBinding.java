/*
 * Connects each view field of InputLoginValiCodeActivity to its layout view by resource id and
 * later clears those fields. The base class binding runs first when binding, and last when
 * unbinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class InputLoginValiCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputLoginValiCodeActivity target;

  @UiThread
  public InputLoginValiCodeActivity_ViewBinding(InputLoginValiCodeActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLoginValiCodeActivity_ViewBinding(InputLoginValiCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup by id and type; a missing view or a wrong type fails here, and the field
    // name string is used in that error.
    target.yantext = Utils.findRequiredViewAsType(source, R.id.yantext, "field 'yantext'", TextView.class);
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'phone2'", TextView.class);
    target.pasw1 = Utils.findRequiredViewAsType(source, R.id.pasw1, "field 'pasw1'", EditText.class);
    target.pasw2 = Utils.findRequiredViewAsType(source, R.id.pasw2, "field 'pasw2'", EditText.class);
    target.pasw3 = Utils.findRequiredViewAsType(source, R.id.pasw3, "field 'pasw3'", EditText.class);
    target.pasw4 = Utils.findRequiredViewAsType(source, R.id.pasw4, "field 'pasw4'", EditText.class);
    target.verifyLogin2 = Utils.findRequiredViewAsType(source, R.id.verify_login_2, "field 'verifyLogin2'", TextView.class);
    target.middlelayout2 = Utils.findRequiredViewAsType(source, R.id.middlelayout2, "field 'middlelayout2'", LinearLayout.class);
    target.getValifycode = Utils.findRequiredViewAsType(source, R.id.getValifycode, "field 'getValifycode'", TextView.class);
  }

  /**
   * Can run only once per binding: a second call finds target null and throws
   * IllegalStateException. Each bound field is nulled before the base class clears its own
   * bindings.
   */
  @Override
  public void unbind() {
    InputLoginValiCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yantext = null;
    target.phone2 = null;
    target.pasw1 = null;
    target.pasw2 = null;
    target.pasw3 = null;
    target.pasw4 = null;
    target.verifyLogin2 = null;
    target.middlelayout2 = null;
    target.getValifycode = null;

    super.unbind();
  }
}
