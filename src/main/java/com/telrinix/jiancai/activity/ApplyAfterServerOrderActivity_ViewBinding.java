/*
 * Wires eighteen views from a layout into fields of ApplyAfterServerOrderActivity by looking each
 * one up by resource id in a given root view, and clears those same fields again in unbind. The
 * base binding is set up first in the constructor and released last in unbind, so the parent's
 * bound fields outlive this class's fields on both ends.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ApplyAfterServerOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; it becomes null afterwards, which is how a second
   * unbind is detected.
   */
  private ApplyAfterServerOrderActivity target;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * in place or the required lookups below fail.
   */
  @UiThread
  public ApplyAfterServerOrderActivity_ViewBinding(ApplyAfterServerOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterServerOrderActivity_ViewBinding(ApplyAfterServerOrderActivity target,
      View source) {
    // The base binding runs before any field of this class is assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout change that drops one of these
    // ids therefore fails here at bind time instead of later with a null field.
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
    target.weikuanLayout1 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout1, "field 'weikuanLayout1'", LinearLayout.class);
    target.tradeDetailLayout = Utils.findRequiredViewAsType(source, R.id.trade_detail_layout, "field 'tradeDetailLayout'", LinearLayout.class);
    target.topTv2 = Utils.findRequiredViewAsType(source, R.id.top_tv2, "field 'topTv2'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", EditText.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAfterServerOrderActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the old view tree once it is unbound.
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
    target.refundPrice = null;
    target.moneyLayout = null;

    // Parent cleanup runs last, the reverse of the constructor order.
    super.unbind();
  }
}
