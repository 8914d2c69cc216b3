/*
 * Binds SettingActivity's twelve @BindView fields to their views by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one first lets
 * BaseActivity_ViewBinding bind the base class's fields, then looks up each view;
 * findRequiredViewAsType throws when an id is missing or the view has another type. unbind nulls
 * the fields before calling super.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null, so a second unbind throws
   * IllegalStateException.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.userInforLayout = Utils.findRequiredViewAsType(source, R.id.user_infor_layout, "field 'userInforLayout'", RelativeLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.save_layout, "field 'saveLayout'", RelativeLayout.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", RelativeLayout.class);
    target.couposLayout = Utils.findRequiredViewAsType(source, R.id.coupos_layout, "field 'couposLayout'", RelativeLayout.class);
    target.ordinaryLayout = Utils.findRequiredViewAsType(source, R.id.ordinary_layout, "field 'ordinaryLayout'", RelativeLayout.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    target.loginOutBtn = Utils.findRequiredViewAsType(source, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    target.onlineServer = Utils.findRequiredViewAsType(source, R.id.online_server, "field 'onlineServer'", RelativeLayout.class);
    target.bugInputLayout = Utils.findRequiredViewAsType(source, R.id.bug_input_layout, "field 'bugInputLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old views after unbinding.
    target.iv = null;
    target.nickTv = null;
    target.userInforLayout = null;
    target.addressLayout = null;
    target.saveLayout = null;
    target.payLayout = null;
    target.couposLayout = null;
    target.ordinaryLayout = null;
    target.aboutLayout = null;
    target.loginOutBtn = null;
    target.onlineServer = null;
    target.bugInputLayout = null;

    super.unbind();
  }
}
