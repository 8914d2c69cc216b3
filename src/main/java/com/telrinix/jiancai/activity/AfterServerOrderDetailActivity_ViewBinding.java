/*
 * Looks up each @BindView field of AfterServerOrderDetailActivity in a root view and assigns it,
 * then clears the same fields on unbind. ButterKnife.bind in the activity's onCreate finds this
 * class by its name and calls its (target, View) constructor with the window's decor view as the
 * root. The id-to-field pairs here must match the activity's annotations, and a binding can be
 * unbound only once.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AfterServerOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private AfterServerOrderDetailActivity target;

  @UiThread
  public AfterServerOrderDetailActivity_ViewBinding(AfterServerOrderDetailActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterServerOrderDetailActivity_ViewBinding(AfterServerOrderDetailActivity target,
      View source) {
    // The base binding runs first and assigns its own fields before any of the ones below.
    super(target, source);

    this.target = target;

    // Each call throws IllegalStateException, naming the quoted field, if the id is missing or the
    // view has another class. Every view that setData touches is therefore non-null from the end
    // of this constructor until unbind.
    target.serverOrderNo = Utils.findRequiredViewAsType(source, R.id.server_order_no, "field 'serverOrderNo'", TextView.class);
    target.serverOrderCompany = Utils.findRequiredViewAsType(source, R.id.server_order_company, "field 'serverOrderCompany'", TextView.class);
    target.serverOrderType = Utils.findRequiredViewAsType(source, R.id.server_order_type, "field 'serverOrderType'", TextView.class);
    target.serverOrderContent = Utils.findRequiredViewAsType(source, R.id.server_order_content, "field 'serverOrderContent'", TextView.class);
    target.serverOrderAddress = Utils.findRequiredViewAsType(source, R.id.server_order_address, "field 'serverOrderAddress'", TextView.class);
    target.serverOrderMoney = Utils.findRequiredViewAsType(source, R.id.server_order_money, "field 'serverOrderMoney'", TextView.class);
    target.serverOrderTime = Utils.findRequiredViewAsType(source, R.id.server_order_time, "field 'serverOrderTime'", TextView.class);
    target.serverOrderPayType1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_type1, "field 'serverOrderPayType1'", TextView.class);
    target.serverOrderPayNo1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_no1, "field 'serverOrderPayNo1'", TextView.class);
    target.serverOrderPayMoney1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_money1, "field 'serverOrderPayMoney1'", TextView.class);
    target.serverOrderPayTime1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_time1, "field 'serverOrderPayTime1'", TextView.class);
    // weikuanLayout1 and tradeDetailLayout must be LinearLayouts in the layout, and topLayout
    // below must be a RelativeLayout; a different container class fails the type check.
    target.weikuanLayout1 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout1, "field 'weikuanLayout1'", LinearLayout.class);
    target.tradeDetailLayout = Utils.findRequiredViewAsType(source, R.id.trade_detail_layout, "field 'tradeDetailLayout'", LinearLayout.class);
    target.topTv2 = Utils.findRequiredViewAsType(source, R.id.top_tv2, "field 'topTv2'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // picRv is the only RecyclerView here; setData attaches its adapter and layout manager later.
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.afterSaleNo = Utils.findRequiredViewAsType(source, R.id.after_sale_no, "field 'afterSaleNo'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.afterOrderStatus = Utils.findRequiredViewAsType(source, R.id.after_order_status, "field 'afterOrderStatus'", TextView.class);
    target.prossTime = Utils.findRequiredViewAsType(source, R.id.pross_time, "field 'prossTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AfterServerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.serverOrderNo = null;
    target.serverOrderCompany = null;
    target.serverOrderType = null;
    target.serverOrderContent = null;
    target.serverOrderAddress = null;
    target.serverOrderMoney = null;
    target.serverOrderTime = null;
    target.serverOrderPayType1 = null;
    target.serverOrderPayNo1 = null;
    target.serverOrderPayMoney1 = null;
    target.serverOrderPayTime1 = null;
    target.weikuanLayout1 = null;
    target.tradeDetailLayout = null;
    target.topTv2 = null;
    target.reason = null;
    target.picRv = null;
    target.afterSaleNo = null;
    target.refundPrice = null;
    target.afterOrderStatus = null;
    target.prossTime = null;
    target.orderStatus = null;
    target.topLayout = null;

    // The base fields are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
