/*
 * Binds the view fields of AfterSaleOrderDetailActivity to views found under a root view, and
 * clears them again on unbind. The constructor lets the base binding run first, then looks up each
 * id and checks it against the field's declared class. unbind reverses this by nulling the same
 * fields before handing over to the base class. A binding object can be unbound only once; a
 * second call fails.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AfterSaleOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only between construction and unbind; null marks a binding that is already
   * cleared, and unbind checks for that to reject a repeated call.
   */
  private AfterSaleOrderDetailActivity target;

  @UiThread
  public AfterSaleOrderDetailActivity_ViewBinding(AfterSaleOrderDetailActivity target) {
    // Passes the window's decor view as the root, so the lookups below search the whole window
    // rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleOrderDetailActivity_ViewBinding(AfterSaleOrderDetailActivity target, View source) {
    // The base binding runs first, so if one of its lookups fails, no field of this class has been
    // assigned yet.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted field name goes into that message. A layout that drops or
    // retypes one of these views therefore fails here, not later with a NullPointerException.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.typestr = Utils.findRequiredViewAsType(source, R.id.typestr, "field 'typestr'", TextView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.productname2 = Utils.findRequiredViewAsType(source, R.id.productname2, "field 'productname2'", TextView.class);
    target.spename = Utils.findRequiredViewAsType(source, R.id.spename, "field 'spename'", TextView.class);
    target.numbertv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'numbertv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.coupusTv = Utils.findRequiredViewAsType(source, R.id.coupus_tv, "field 'coupusTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    target.payTextTv = Utils.findRequiredViewAsType(source, R.id.pay_text_tv, "field 'payTextTv'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    // This is the only RecyclerView; the other views are text views, image views and layouts, and
    // each class argument must match the type of the matching field in the activity.
    target.resonPicRv = Utils.findRequiredViewAsType(source, R.id.reson_pic_rv, "field 'resonPicRv'", RecyclerView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.reurnMoney = Utils.findRequiredViewAsType(source, R.id.reurn_money, "field 'reurnMoney'", TextView.class);
    target.expressNo = Utils.findRequiredViewAsType(source, R.id.express_no, "field 'expressNo'", TextView.class);
    target.afterSaleStatus = Utils.findRequiredViewAsType(source, R.id.after_sale_status, "field 'afterSaleStatus'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.applyResultReason = Utils.findRequiredViewAsType(source, R.id.apply_result_reason, "field 'applyResultReason'", TextView.class);
    target.reasonDetail = Utils.findRequiredViewAsType(source, R.id.reason_detail, "field 'reasonDetail'", TextView.class);
    target.changeExpressNo = Utils.findRequiredViewAsType(source, R.id.change_express_no, "field 'changeExpressNo'", TextView.class);
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'topTitleLayout'", RelativeLayout.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'addAddress'", TextView.class);
    target.addExpress = Utils.findRequiredViewAsType(source, R.id.add_express, "field 'addExpress'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  /**
   * Nulls every field the constructor set, in the same order, so no view reference outlives the
   * binding.
   */
  @Override
  public void unbind() {
    AfterSaleOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.statusTv = null;
    target.leftIcon = null;
    target.shopname = null;
    target.leftIv = null;
    target.typestr = null;
    target.productname = null;
    target.productname2 = null;
    target.spename = null;
    target.numbertv = null;
    target.totalPriceTv = null;
    target.coupusTv = null;
    target.freightTv = null;
    target.payTextTv = null;
    target.payPrice = null;
    target.resonPicRv = null;
    target.orderNo = null;
    target.reurnMoney = null;
    target.expressNo = null;
    target.afterSaleStatus = null;
    target.applyTime = null;
    target.applyResultReason = null;
    target.reasonDetail = null;
    target.changeExpressNo = null;
    target.topTitleLayout = null;
    target.addAddress = null;
    target.addExpress = null;
    target.bottomLayout = null;
    target.confirmBtn = null;

    // The base class is released last, the reverse of the constructor where it ran first. A field
    // added to only one of the two lists leaves them out of step.
    super.unbind();
  }
}
