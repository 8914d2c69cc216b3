/*
 * ButterKnife view binding for LoginBindActivity. The two-argument constructor looks up each
 * @BindView field by id in source, and findRequiredViewAsType fails when a view is missing or has
 * the wrong type. The one-argument form uses the window's decor view as source. unbind nulls the
 * fields and then hands off to the base binding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class LoginBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginBindActivity target;

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.logotext = Utils.findRequiredViewAsType(source, R.id.logotext, "field 'logotext'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.inputVali = Utils.findRequiredViewAsType(source, R.id.input_vali, "field 'inputVali'", ClearEditText.class);
    target.getValifycode = Utils.findRequiredViewAsType(source, R.id.getvaricode, "field 'getValifycode'", TextView.class);
    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bindBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBindActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.logotext = null;
    target.phone = null;
    target.inputVali = null;
    target.getValifycode = null;
    target.bindBtn = null;

    super.unbind();
  }
}
