/*
 * Ties the eight view fields of YushouProductAdapter.ViewHolder to the views in one product row,
 * and releases them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * name with the _ViewBinding suffix and invokes this constructor with the row as source.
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

public class YushouProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YushouProductAdapter.ViewHolder target;

  @UiThread
  public YushouProductAdapter$ViewHolder_ViewBinding(YushouProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated row with the stated class; otherwise the lookup throws an
    // exception naming the quoted field. For example, comPriceLayout must be a RelativeLayout.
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
    YushouProductAdapter.ViewHolder target = this.target;
    // A second unbind throws. Nulling target first means each instance unbinds only once, after
    // which every field reference is dropped.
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
