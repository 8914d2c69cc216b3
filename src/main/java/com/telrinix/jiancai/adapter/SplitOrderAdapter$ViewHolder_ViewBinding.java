/*
 * Connects the thirteen view fields of a SplitOrderAdapter.ViewHolder to their views in an
 * inflated order row, and clears them again on unbind. Each lookup in the constructor requires its
 * view to exist in source. unbind hands the holder's fields back as null. A second unbind on the
 * same instance throws, because target is already null by then.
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

public class SplitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplitOrderAdapter.ViewHolder target;

  @UiThread
  public SplitOrderAdapter$ViewHolder_ViewBinding(SplitOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source, and casts the view it finds to the given class.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.tap = Utils.findRequiredViewAsType(source, R.id.tap, "field 'tap'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.confirmTime = Utils.findRequiredViewAsType(source, R.id.confirm_time, "field 'confirmTime'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.realMoney = Utils.findRequiredViewAsType(source, R.id.real_money, "field 'realMoney'", TextView.class);
    target.getBenefits = Utils.findRequiredViewAsType(source, R.id.get_benefits, "field 'getBenefits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.leftIcon = null;
    target.shopname = null;
    target.orderStatus = null;
    target.productIv = null;
    target.tap = null;
    target.productName = null;
    target.payTime = null;
    target.confirmTime = null;
    target.orderNo = null;
    target.copy = null;
    target.leftTv = null;
    target.realMoney = null;
    target.getBenefits = null;
  }
}
