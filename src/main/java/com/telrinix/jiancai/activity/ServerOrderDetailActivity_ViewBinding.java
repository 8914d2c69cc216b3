/*
 * Connects ServerOrderDetailActivity's view fields to the views in its layout and releases them
 * later. The constructor first lets BaseActivity_ViewBinding bind the inherited fields, then looks
 * up each of this activity's views by resource id and assigns it, failing fast when a view is
 * missing or has the wrong type. unbind reverses this: it clears target, nulls every field this
 * class set, and then lets the base class clear its own.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private ServerOrderDetailActivity target;

  @UiThread
  public ServerOrderDetailActivity_ViewBinding(ServerOrderDetailActivity target) {
    // Uses the window's decor view as the root for the search, so the activity's content view must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderDetailActivity_ViewBinding(ServerOrderDetailActivity target, View source) {
    // The base binding runs first, so the inherited views are assigned before this class's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when no view has the id, or when the
    // view is not of the given class. The quoted field text is used in that message.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", TextView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customerPhone'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    target.serverOrderNo = Utils.findRequiredViewAsType(source, R.id.server_order_no, "field 'serverOrderNo'", TextView.class);
    target.serverOrderCompany = Utils.findRequiredViewAsType(source, R.id.server_order_company, "field 'serverOrderCompany'", TextView.class);
    target.serverOrderType = Utils.findRequiredViewAsType(source, R.id.server_order_type, "field 'serverOrderType'", TextView.class);
    target.serverOrderContent = Utils.findRequiredViewAsType(source, R.id.server_order_content, "field 'serverOrderContent'", TextView.class);
    target.serverOrderAddress = Utils.findRequiredViewAsType(source, R.id.server_order_address, "field 'serverOrderAddress'", TextView.class);
    target.serverOrderMoney = Utils.findRequiredViewAsType(source, R.id.server_order_money, "field 'serverOrderMoney'", TextView.class);
    target.serverOrderRealMoney = Utils.findRequiredViewAsType(source, R.id.server_order_real_money, "field 'serverOrderRealMoney'", TextView.class);
    target.serverOrderTime = Utils.findRequiredViewAsType(source, R.id.server_order_time, "field 'serverOrderTime'", TextView.class);
    target.serviceDetailLayout = Utils.findRequiredViewAsType(source, R.id.service_detail_layout, "field 'serviceDetailLayout'", LinearLayout.class);
    target.serverOrderPayType1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_type1, "field 'serverOrderPayType1'", TextView.class);
    target.serverOrderPayNo1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_no1, "field 'serverOrderPayNo1'", TextView.class);
    target.serverOrderPayMoney1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_money1, "field 'serverOrderPayMoney1'", TextView.class);
    target.serverOrderPayTime1 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_time1, "field 'serverOrderPayTime1'", TextView.class);
    target.serverOrderPayType2 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_type2, "field 'serverOrderPayType2'", TextView.class);
    target.serverOrderPayNo2 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_no2, "field 'serverOrderPayNo2'", TextView.class);
    // The assignment order differs from the field declaration order. Each field is assigned once
    // and independently of the others, so the order has no effect.
    target.tradeDetailLayout = Utils.findRequiredViewAsType(source, R.id.trade_detail_layout, "field 'tradeDetailLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ScrollView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.weikuanLayout1 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout1, "field 'weikuanLayout1'", LinearLayout.class);
    target.weikuanLayout2 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout2, "field 'weikuanLayout2'", LinearLayout.class);
    target.weikuanLayout3 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout3, "field 'weikuanLayout3'", LinearLayout.class);
    target.serverOrderPayMoney2 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_money2, "field 'serverOrderPayMoney2'", TextView.class);
    target.weikuanLayout4 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout4, "field 'weikuanLayout4'", LinearLayout.class);
    target.serverOrderPayTime2 = Utils.findRequiredViewAsType(source, R.id.server_order_pay_time2, "field 'serverOrderPayTime2'", TextView.class);
    target.weikuanLayout5 = Utils.findRequiredViewAsType(source, R.id.weikuan_layout5, "field 'weikuanLayout5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServerOrderDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    // After these lines the activity's view fields are null, so code such as setData reached from
    // a late network callback must not run after unbind.
    target.orderStatus = null;
    target.customer = null;
    target.customerPhone = null;
    target.orderCreateTime = null;
    target.serverOrderNo = null;
    target.serverOrderCompany = null;
    target.serverOrderType = null;
    target.serverOrderContent = null;
    target.serverOrderAddress = null;
    target.serverOrderMoney = null;
    target.serverOrderRealMoney = null;
    target.serverOrderTime = null;
    target.serviceDetailLayout = null;
    target.serverOrderPayType1 = null;
    target.serverOrderPayNo1 = null;
    target.serverOrderPayMoney1 = null;
    target.serverOrderPayTime1 = null;
    target.serverOrderPayType2 = null;
    target.serverOrderPayNo2 = null;
    target.tradeDetailLayout = null;
    target.topLayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.bottomLayout = null;
    target.weikuanLayout1 = null;
    target.weikuanLayout2 = null;
    target.weikuanLayout3 = null;
    target.serverOrderPayMoney2 = null;
    target.weikuanLayout4 = null;
    target.serverOrderPayTime2 = null;
    target.weikuanLayout5 = null;

    // The base class clears the inherited fields last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
