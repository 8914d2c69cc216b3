/*
 * Binds the views of one shop row, found by id in the inflated row, into a
 * ConOrderShopAdapter.ViewHolder and nulls them again on unbind, which may run only once.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.CustomListView;

public class ConOrderShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConOrderShopAdapter.ViewHolder target;

  @UiThread
  public ConOrderShopAdapter$ViewHolder_ViewBinding(ConOrderShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The products list must be a CustomListView in the layout, or the lookup throws.
    target.productLv = Utils.findRequiredViewAsType(source, R.id.product_lv, "field 'productLv'", CustomListView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    // The remark field is bound as an EditText so the adapter can watch what the user types.
    target.remarktv = Utils.findRequiredViewAsType(source, R.id.remarktv, "field 'remarktv'", EditText.class);
    target.coupusLayout = Utils.findRequiredViewAsType(source, R.id.coupus_layout, "field 'coupusLayout'", RelativeLayout.class);
    target.coupus = Utils.findRequiredViewAsType(source, R.id.coupus, "field 'coupus'", TextView.class);
    target.expressLayout = Utils.findRequiredViewAsType(source, R.id.express_layout, "field 'expressLayout'", RelativeLayout.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConOrderShopAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the row's views be freed while the holder is still held.
    target.productLv = null;
    target.shopname = null;
    target.remarktv = null;
    target.coupusLayout = null;
    target.coupus = null;
    target.expressLayout = null;
    target.express = null;
  }
}
