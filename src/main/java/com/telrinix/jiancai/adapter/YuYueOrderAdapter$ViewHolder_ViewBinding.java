/*
 * Wires the seven view fields of YuYueOrderAdapter.ViewHolder to the views inside one inflated
 * row, and later clears them. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's name plus the _ViewBinding suffix and runs this constructor; unbind
 * releases the references once.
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

public class YuYueOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YuYueOrderAdapter.ViewHolder target;

  @UiThread
  public YuYueOrderAdapter$ViewHolder_ViewBinding(YuYueOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id. It fails with an exception naming the quoted field if the
    // view is absent or is not of the given class, so the row layout must contain all seven ids.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.typNem = Utils.findRequiredViewAsType(source, R.id.typ_nem, "field 'typNem'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws. Because target is cleared before the fields, each instance can
    // unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.shopname = null;
    target.orderStatus = null;
    target.orderType = null;
    target.typNem = null;
    target.orderNo = null;
    target.createTime = null;
  }
}
