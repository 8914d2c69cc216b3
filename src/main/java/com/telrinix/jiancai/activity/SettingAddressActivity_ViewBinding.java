/*
 * Connects SettingAddressActivity's list view and "add new" text to the fields named addressLv and
 * addNew, once the base class has bound its own fields. The one-argument form searches the
 * window's decor view. unbind() clears both fields, throws if called twice, and then calls the
 * base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingAddressActivity target;

  @UiThread
  public SettingAddressActivity_ViewBinding(SettingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddressActivity_ViewBinding(SettingAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.addressLv = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'addressLv'", RecyclerView.class);
    target.addNew = Utils.findRequiredViewAsType(source, R.id.add_new, "field 'addNew'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingAddressActivity target = this.target;
    // A second unbind() fails here, because the target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLv = null;
    target.addNew = null;

    super.unbind();
  }
}
