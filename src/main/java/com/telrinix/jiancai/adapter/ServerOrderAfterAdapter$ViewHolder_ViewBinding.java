/*
 * Looks up the seven child views of one after-sale order row by resource id and stores them in the
 * matching fields of a ServerOrderAfterAdapter.ViewHolder, then sets those fields back to null on
 * unbind. The constructor must run before the holder's views are read. unbind may be called once,
 * after which the holder's fields are null.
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

public class ServerOrderAfterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null when unbind runs, and that null is how a second
   * unbind is detected.
   */
  private ServerOrderAfterAdapter.ViewHolder target;

  @UiThread
  public ServerOrderAfterAdapter$ViewHolder_ViewBinding(ServerOrderAfterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view is not of the requested class, so the row layout must contain all seven ids.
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
    ServerOrderAfterAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws instead of clearing the fields again.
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
