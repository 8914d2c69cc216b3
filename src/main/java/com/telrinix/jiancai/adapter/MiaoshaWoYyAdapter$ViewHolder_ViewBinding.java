/*
 * Looks up the seven child views of one flash-sale row by resource id and stores each one, cast to
 * its expected class, in the matching field of a MiaoshaWoYyAdapter.ViewHolder. unbind later sets
 * those fields to null. The constructor has to run before the holder's fields are read, and unbind
 * can succeed only once for each binding.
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

public class MiaoshaWoYyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binding fills. unbind sets it to null, and that null is
   * how a second unbind call is detected.
   */
  private MiaoshaWoYyAdapter.ViewHolder target;

  @UiThread
  public MiaoshaWoYyAdapter$ViewHolder_ViewBinding(MiaoshaWoYyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or the view has a different class, so
    // a layout without any of these ids breaks while the row is being created, not when the field
    // is first used.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoshaWoYyAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null, so it throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.productName = null;
    target.shopName = null;
    target.price = null;
    target.oldPrice = null;
    target.endTime = null;
    target.income = null;
  }
}
