/*
 * Connects SettingAddAddressActivity's @BindView fields to views in a source view, looking each
 * one up by id and casting it to the field's type. The one-argument constructor uses the activity
 * window's decor view as the source. The base class binds its own fields first. unbind() sets
 * every field back to null and then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingAddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingAddAddressActivity target;

  @UiThread
  public SettingAddAddressActivity_ViewBinding(SettingAddAddressActivity target) {
    // Looks up views from the whole window, which only works once the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddAddressActivity_ViewBinding(SettingAddAddressActivity target, View source) {
    // The base binding runs first, so base-class fields are set before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType takes the field name text for use in its error report when an id is
    // absent or has the wrong type.
    target.contactsEd = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contactsEd'", EditText.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    // These divider fields are plain View fields, so findRequiredView needs no cast type.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.telEd = Utils.findRequiredViewAsType(source, R.id.tel, "field 'telEd'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.addressEditext = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressEditext'", TextView.class);
    target.chooselayout = Utils.findRequiredViewAsType(source, R.id.chooselayout, "field 'chooselayout'", RelativeLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.addressDetailEd = Utils.findRequiredViewAsType(source, R.id.addressdetail, "field 'addressDetailEd'", EditText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", RelativeLayout.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.addAddress, "field 'addAddress'", TextView.class);
    target.rtext = Utils.findRequiredViewAsType(source, R.id.rtext, "field 'rtext'", TextView.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingAddAddressActivity target = this.target;
    // Clearing the target makes a second unbind() throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops this object's references to the views once the activity is
    // torn down.
    target.contactsEd = null;
    target.topLayout = null;
    target.view1 = null;
    target.telEd = null;
    target.phoneLayout = null;
    target.view2 = null;
    target.leftTxt = null;
    target.addressEditext = null;
    target.chooselayout = null;
    target.view3 = null;
    target.addressDetailEd = null;
    target.detailLayout = null;
    target.view4 = null;
    target.defaultAddress = null;
    target.view5 = null;
    target.addAddress = null;
    target.rtext = null;
    target.switchDefault = null;

    super.unbind();
  }
}
