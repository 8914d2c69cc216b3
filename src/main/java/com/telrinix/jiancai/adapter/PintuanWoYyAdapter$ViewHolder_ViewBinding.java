/*
 * Connects the eight view fields of PintuanWoYyAdapter.ViewHolder to children of the given row
 * view by resource id. unbind releases them and may be called only once for each instance.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class PintuanWoYyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PintuanWoYyAdapter.ViewHolder target;

  @UiThread
  public PintuanWoYyAdapter$ViewHolder_ViewBinding(PintuanWoYyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another class. The quoted
    // field name is used in that error, so a layout lacking product_iv fails while the holder is
    // being built.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.pinNum = Utils.findRequiredViewAsType(source, R.id.pin_num, "field 'pinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanWoYyAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping these views reachable.
    target.productIv = null;
    target.productName = null;
    target.shopName = null;
    target.price = null;
    target.oldPrice = null;
    target.endTime = null;
    target.income = null;
    target.pinNum = null;
  }
}
