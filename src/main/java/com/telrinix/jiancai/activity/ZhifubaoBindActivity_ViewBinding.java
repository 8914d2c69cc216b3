/*
 * Binds the submit button, the four input fields and the code button of a ZhifubaoBindActivity to
 * its fields after the base binding runs, and nulls them on unbind. Every lookup is required and
 * typed, so a missing id or a view of another widget class fails at bind time naming the field.
 * The activity's listeners and countdown rely on these fields being set.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ZhifubaoBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhifubaoBindActivity target;

  @UiThread
  public ZhifubaoBindActivity_ViewBinding(ZhifubaoBindActivity target) {
    // Defaults the search root to the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhifubaoBindActivity_ViewBinding(ZhifubaoBindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    target.getValifycode = Utils.findRequiredViewAsType(source, R.id.getValifycode, "field 'getValifycode'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhifubaoBindActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindBtn = null;
    target.name = null;
    target.account = null;
    target.phone = null;
    target.verifyCode = null;
    target.getValifycode = null;

    // The six activity fields are released before the base binding's own views.
    super.unbind();
  }
}
