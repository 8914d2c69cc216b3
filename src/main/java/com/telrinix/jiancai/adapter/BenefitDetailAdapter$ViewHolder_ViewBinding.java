/*
 * Attaches the seven view fields of a benefit-detail row holder to views found by id in the row
 * layout, and detaches them on unbind. Every lookup is required and typed. A missing id or a
 * widget of another class therefore fails when the holder is created, not later when the row is
 * filled. unbind works once: it clears the target reference first and throws on a second call.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BenefitDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BenefitDetailAdapter.ViewHolder target;

  @UiThread
  public BenefitDetailAdapter$ViewHolder_ViewBinding(BenefitDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.fiishTime = Utils.findRequiredViewAsType(source, R.id.fiish_time, "field 'fiishTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.productName = null;
    target.price = null;
    target.orderNo = null;
    target.copy = null;
    target.orderPrice = null;
    target.creatTime = null;
    target.fiishTime = null;
  }
}
