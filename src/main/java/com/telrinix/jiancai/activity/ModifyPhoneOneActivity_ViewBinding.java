/*
 * Binds ModifyPhoneOneActivity's five annotated view fields to the layout's views by id and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType throws, naming the field, if a view is absent or of another type.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ModifyPhoneOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPhoneOneActivity target;

  @UiThread
  public ModifyPhoneOneActivity_ViewBinding(ModifyPhoneOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneOneActivity_ViewBinding(ModifyPhoneOneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.originNum = Utils.findRequiredViewAsType(source, R.id.origin_num, "field 'originNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.getValifycode = Utils.findRequiredViewAsType(source, R.id.getValifycode, "field 'getValifycode'", TextView.class);
    target.valicode = Utils.findRequiredViewAsType(source, R.id.valicode, "field 'valicode'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneOneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first; the base binding is released
    // after this class's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBtn = null;
    target.originNum = null;
    target.number = null;
    target.getValifycode = null;
    target.valicode = null;

    super.unbind();
  }
}
