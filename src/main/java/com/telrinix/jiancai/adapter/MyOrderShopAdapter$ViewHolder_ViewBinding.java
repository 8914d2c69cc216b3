/*
 * Connects each view field of MyOrderShopAdapter.ViewHolder to its view inside the inflated order
 * card, and empties the fields again in unbind. The constructor looks up every id inside source.
 * unbind clears target before it nulls the fields, so a second call to unbind throws instead of
 * running twice.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.CustomListView;

public class MyOrderShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and then treats that null as the sign that the
   * bindings are already gone.
   */
  private MyOrderShopAdapter.ViewHolder target;

  @UiThread
  public MyOrderShopAdapter$ViewHolder_ViewBinding(MyOrderShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing or the view has another type, and
    // the string names the field in that error. source is the card inflated from
    // my_order_shop_item, so a renamed id fails here when the holder is created.
    target.orderLv = Utils.findRequiredViewAsType(source, R.id.order_lv, "field 'orderLv'", CustomListView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.rootlayout = Utils.findRequiredViewAsType(source, R.id.rootlayout, "field 'rootlayout'", LinearLayout.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.produt_num, "field 'productNum'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLv = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.shopname = null;
    target.orderStatus = null;
    target.rootlayout = null;
    target.productNum = null;
    target.totalPrice = null;
  }
}
