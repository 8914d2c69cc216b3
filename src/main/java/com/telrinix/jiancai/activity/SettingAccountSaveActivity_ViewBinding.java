/*
 * Binds and clears the view fields of SettingAccountSaveActivity. The one-argument constructor
 * uses the activity's window decor view as the root for the lookup. The two-argument constructor
 * first lets the base binding fill its own fields, then looks up the nine ids, casting each view
 * and throwing if one is missing. unbind nulls the same nine fields and then clears the base
 * fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingAccountSaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingAccountSaveActivity target;

  @UiThread
  public SettingAccountSaveActivity_ViewBinding(SettingAccountSaveActivity target) {
    // Delegates to the two-argument constructor, using the whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAccountSaveActivity_ViewBinding(SettingAccountSaveActivity target, View source) {
    super(target, source);

    this.target = target;

    // rightTv is bound here even though the activity never uses it, so the layout must still
    // contain right_tv or binding throws.
    target.modifyLayout = Utils.findRequiredViewAsType(source, R.id.modify_layout, "field 'modifyLayout'", RelativeLayout.class);
    target.renzhengStatus = Utils.findRequiredViewAsType(source, R.id.renzheng_status, "field 'renzhengStatus'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.renzhengLayout = Utils.findRequiredViewAsType(source, R.id.renzheng_layout, "field 'renzhengLayout'", RelativeLayout.class);
    target.modifyPhoneLayout = Utils.findRequiredViewAsType(source, R.id.modify_phone_layout, "field 'modifyPhoneLayout'", RelativeLayout.class);
    target.weixinBindLayout = Utils.findRequiredViewAsType(source, R.id.weixin_bind_layout, "field 'weixinBindLayout'", RelativeLayout.class);
    target.zhifubaoBindLayout = Utils.findRequiredViewAsType(source, R.id.zhifubao_bind_layout, "field 'zhifubaoBindLayout'", RelativeLayout.class);
    target.zhifubaoBindText = Utils.findRequiredViewAsType(source, R.id.zhifubao_bind_text, "field 'zhifubaoBindText'", TextView.class);
    target.idLoginRl = Utils.findRequiredViewAsType(source, R.id.id_login_rl, "field 'idLoginRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingAccountSaveActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails even if the field clearing
    // below is interrupted.
    this.target = null;

    target.modifyLayout = null;
    target.renzhengStatus = null;
    target.rightTv = null;
    target.renzhengLayout = null;
    target.modifyPhoneLayout = null;
    target.weixinBindLayout = null;
    target.zhifubaoBindLayout = null;
    target.zhifubaoBindText = null;
    target.idLoginRl = null;

    // Base fields are cleared last, after this class's fields.
    super.unbind();
  }
}
