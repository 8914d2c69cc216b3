/*
 * Binds the order detail screen's views into fields of an OrderDetailActivity and later releases
 * them. The constructor looks up each field's view under a root view by resource id and casts it
 * to the declared type. unbind nulls the same fields, then lets the parent binding release its
 * own. Construction must come before unbind, and unbind may run only once per binding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.CustomListView;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
   * which uses null here to detect a repeated unbind.
   */
  private OrderDetailActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id below must exist
   * somewhere in the activity's whole view tree.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The parent binding receives the same target and source before this class fills its own
    // fields.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not the expected class. A layout missing status_tv therefore fails
    // here, not later through a null field.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.reName = Utils.findRequiredViewAsType(source, R.id.re_name, "field 'reName'", TextView.class);
    target.rePhone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 'rePhone'", TextView.class);
    target.reAddress = Utils.findRequiredViewAsType(source, R.id.re_address, "field 'reAddress'", TextView.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    // The order list is bound as the project's CustomListView, so the layout element with order_lv
    // must be that class or a subclass.
    target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", CustomListView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.coupusTv = Utils.findRequiredViewAsType(source, R.id.coupus_tv, "field 'coupusTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    target.payTextTv = Utils.findRequiredViewAsType(source, R.id.pay_text_tv, "field 'payTextTv'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'orderCreateTime'", TextView.class);
    // The four action buttons are bound as TextView, so the layout may use a TextView or any
    // subclass of it, such as Button.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the activity and any later unbind call
    // hits the check above.
    this.target = null;

    // Nulling each field lets the views be collected once the window is gone, even if the activity
    // object lives on.
    target.statusTv = null;
    target.orderTime = null;
    target.reName = null;
    target.rePhone = null;
    target.reAddress = null;
    target.leftIcon = null;
    target.shopname = null;
    target.orderLv = null;
    target.totalPriceTv = null;
    target.coupusTv = null;
    target.freightTv = null;
    target.payTextTv = null;
    target.payPrice = null;
    target.leftTv = null;
    target.orderNo = null;
    target.copy = null;
    target.orderCreateTime = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.bottomLayout = null;

    // The parent is released last, after this class's own fields are cleared, mirroring the
    // constructor, where the parent binds first.
    super.unbind();
  }
}
