/*
 * Binds ConfirmOrderActivity's view fields to views in its layout through ButterKnife's runtime
 * helpers. The two-argument constructor looks up each required view by id under the source view
 * and stores it in the activity's matching field, and unbind() sets those same fields back to
 * null. The one-argument form searches the whole window. The fields are usable only after
 * construction, and unbind() may run once per binding, since a second call throws.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.CustomListView;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    // Base-class fields are bound first; unbind() reverses this by clearing this class's fields
    // before calling super.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field when the id is
    // absent under the source or the view is not of the given class.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.contactLay = Utils.findRequiredViewAsType(source, R.id.contact_lay, "field 'contactLay'", LinearLayout.class);
    target.shopLv = Utils.findRequiredViewAsType(source, R.id.shop_lv, "field 'shopLv'", CustomListView.class);
    target.leftIv2 = Utils.findRequiredViewAsType(source, R.id.left_iv2, "field 'leftIv2'", ImageView.class);
    target.consure = Utils.findRequiredViewAsType(source, R.id.consure, "field 'consure'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.numalltv = Utils.findRequiredViewAsType(source, R.id.numalltv, "field 'numalltv'", TextView.class);
    target.pricealltv = Utils.findRequiredViewAsType(source, R.id.pricealltv, "field 'pricealltv'", TextView.class);
    // Bound as a TextView, so the layout's add_address_layout view must be a TextView or a
    // subclass of it.
    target.addAddressLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addAddressLayout'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", TextView.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", ScrollView.class);
    target.freitv = Utils.findRequiredViewAsType(source, R.id.freitv, "field 'freitv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind, whose target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.leftIv = null;
    target.contactLay = null;
    target.shopLv = null;
    target.leftIv2 = null;
    target.consure = null;
    target.bottomLayout = null;
    target.numalltv = null;
    target.pricealltv = null;
    target.addAddressLayout = null;
    target.addressLayout = null;
    target.contactName = null;
    target.contactPhone = null;
    target.contactAddress = null;
    target.myScrollview = null;
    target.freitv = null;

    // Runs last so that base-class fields are cleared after this class's own fields.
    super.unbind();
  }
}
