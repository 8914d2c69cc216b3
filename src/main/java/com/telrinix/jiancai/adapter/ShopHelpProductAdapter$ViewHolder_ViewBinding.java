/*
 * Binds the six views of a product-management row (image, name, price, sales, stock and state)
 * from a row view into ShopHelpProductAdapter.ViewHolder by resource id, then sets them back to
 * null on unbind. The constructor runs before the holder is used. unbind may be called once and
 * throws if called again.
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

public class ShopHelpProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, set to null by unbind.
   */
  private ShopHelpProductAdapter.ViewHolder target;

  @UiThread
  public ShopHelpProductAdapter$ViewHolder_ViewBinding(ShopHelpProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view is of
    // another class.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHelpProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.productName = null;
    target.price = null;
    target.saleTv = null;
    target.stockTv = null;
    target.stateTv = null;
  }
}
