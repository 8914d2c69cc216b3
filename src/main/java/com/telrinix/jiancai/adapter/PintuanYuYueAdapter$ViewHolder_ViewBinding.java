/*
 * Copies the eight row views of a pre-sale group-buy item into the fields of
 * PintuanYuYueAdapter.ViewHolder, and clears them again in unbind. ButterKnife.bind in the
 * holder's constructor creates this object, and after that unbind may be called once.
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

public class PintuanYuYueAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. Afterwards it is null, which marks the bindings as
   * cleared.
   */
  private PintuanYuYueAdapter.ViewHolder target;

  @UiThread
  public PintuanYuYueAdapter$ViewHolder_ViewBinding(PintuanYuYueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and throws an exception that quotes the field
    // description if the view is missing or is not of the given class. So every id here must exist
    // in the row layout with a matching view type.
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
    PintuanYuYueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind call fails at the check above
    // instead of clearing again.
    this.target = null;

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
