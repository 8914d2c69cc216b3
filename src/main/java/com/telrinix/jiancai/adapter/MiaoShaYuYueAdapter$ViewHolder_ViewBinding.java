/*
 * Fills and clears the seven view fields of MiaoShaYuYueAdapter.ViewHolder. The constructor looks
 * up each field's view by id in the inflated row and assigns it. unbind later nulls them all, and
 * may run only once per instance.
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

public class MiaoShaYuYueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MiaoShaYuYueAdapter.ViewHolder target;

  @UiThread
  public MiaoShaYuYueAdapter$ViewHolder_ViewBinding(MiaoShaYuYueAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given type, and the quoted field name goes into that error message.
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
    MiaoShaYuYueAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one nulled target.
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
