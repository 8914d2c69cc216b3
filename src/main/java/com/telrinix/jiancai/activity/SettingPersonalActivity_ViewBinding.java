/*
 * Binds the privacy row of SettingPersonalActivity by id and releases it on unbind, on top of the
 * bindings made by BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingPersonalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingPersonalActivity target;

  @UiThread
  public SettingPersonalActivity_ViewBinding(SettingPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPersonalActivity_ViewBinding(SettingPersonalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a missing yinsi_rl, or a view there that is not a RelativeLayout, throws
    // when binding.
    target.yinsiRl = Utils.findRequiredViewAsType(source, R.id.yinsi_rl, "field 'yinsiRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the row field before super.unbind, so the activity no longer holds the view.
    target.yinsiRl = null;

    super.unbind();
  }
}
