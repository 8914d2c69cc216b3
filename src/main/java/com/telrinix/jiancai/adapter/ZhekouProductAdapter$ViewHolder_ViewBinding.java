/*
 * Connects a ZhekouProductAdapter.ViewHolder to the views inside its row layout. The constructor
 * looks up each view by ID and stores it in the holder's fields, and unbind later clears those
 * fields. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ZhekouProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZhekouProductAdapter.ViewHolder target;

  @UiThread
  public ZhekouProductAdapter$ViewHolder_ViewBinding(ZhekouProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the view to the given class. The helper
    // throws if the view is missing or has another type, naming the field in its message, so a
    // layout lacking any of these eight IDs fails at bind time.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.comPriceLayout = Utils.findRequiredViewAsType(source, R.id.com_price_layout, "field 'comPriceLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind call hits the null
    // check and throws instead of passing silently. The holder's view fields are then dropped so
    // it no longer references the views.
    ZhekouProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.productName = null;
    target.shopName = null;
    target.price = null;
    target.oldPrice = null;
    target.endTime = null;
    target.income = null;
    target.comPriceLayout = null;
  }
}
