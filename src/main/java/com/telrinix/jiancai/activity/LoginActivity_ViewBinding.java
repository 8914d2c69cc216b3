/*
 * Binds and releases LoginActivity's @BindView fields for ButterKnife. The constructor first lets
 * BaseActivity_ViewBinding bind the base fields. It then looks up each id under the source view,
 * checks that the view has the declared type, and assigns it to the matching field. unbind sets
 * the same fields back to null and then releases the base bindings.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the lookup root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base class binds its own fields before this class's fields are assigned.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.logotext = Utils.findRequiredViewAsType(source, R.id.logotext, "field 'logotext'", TextView.class);
    target.middlelayout1 = Utils.findRequiredViewAsType(source, R.id.middlelayout1, "field 'middlelayout1'", LinearLayout.class);
    target.middlelayout3 = Utils.findRequiredViewAsType(source, R.id.middlelayout3, "field 'middlelayout3'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.getVerifyCode1 = Utils.findRequiredViewAsType(source, R.id.get_verify_code_1, "field 'getVerifyCode1'", TextView.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password_1, "field 'password1'", TextView.class);
    target.password3 = Utils.findRequiredViewAsType(source, R.id.password_3, "field 'password3'", TextView.class);
    target.verifyLogin3 = Utils.findRequiredViewAsType(source, R.id.verify_login_3, "field 'verifyLogin3'", TextView.class);
    target.fogetPw = Utils.findRequiredViewAsType(source, R.id.foget_pw, "field 'fogetPw'", TextView.class);
    target.weixinLogin = Utils.findRequiredViewAsType(source, R.id.weixin_login, "field 'weixinLogin'", ImageView.class);
    target.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.zhifubaoLogin = Utils.findRequiredViewAsType(source, R.id.zhifubao_login, "field 'zhifubaoLogin'", ImageView.class);
    target.phoneEditext = Utils.findRequiredViewAsType(source, R.id.phone_editext, "field 'phoneEditext'", ClearEditText.class);
    target.mobileEditext2 = Utils.findRequiredViewAsType(source, R.id.mobile_editext2, "field 'mobileEditext2'", ClearEditText.class);
    target.passwordEdite2 = Utils.findRequiredViewAsType(source, R.id.password_edite2, "field 'passwordEdite2'", ClearEditText.class);
    target.passViewBtn = Utils.findRequiredViewAsType(source, R.id.pass_view_btn, "field 'passViewBtn'", ImageView.class);
    target.weixinLoginLayout = Utils.findRequiredViewAsType(source, R.id.weixin_login_layout, "field 'weixinLoginLayout'", LinearLayout.class);
    target.idLogin = Utils.findRequiredViewAsType(source, R.id.id_login, "field 'idLogin'", TextView.class);
    target.privateLayout = Utils.findRequiredViewAsType(source, R.id.private_layout, "field 'privateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call finds target already null and throws, so bindings can only be cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.logotext = null;
    target.middlelayout1 = null;
    target.middlelayout3 = null;
    target.bottomLayout = null;
    target.getVerifyCode1 = null;
    target.password1 = null;
    target.password3 = null;
    target.verifyLogin3 = null;
    target.fogetPw = null;
    target.weixinLogin = null;
    target.qqLogin = null;
    target.zhifubaoLogin = null;
    target.phoneEditext = null;
    target.mobileEditext2 = null;
    target.passwordEdite2 = null;
    target.passViewBtn = null;
    target.weixinLoginLayout = null;
    target.idLogin = null;
    target.privateLayout = null;

    // The base bindings are released last, after this class's fields are cleared.
    super.unbind();
  }
}
