/*
 * Connects a coupon row holder to its views. The constructor looks up seven views in the row by
 * resource id and stores each one in the matching holder field, and unbind nulls them all. The
 * holder is kept in target, which unbind clears first, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ProductCoupusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCoupusListAdapter.ViewHolder target;

  @UiThread
  public ProductCoupusListAdapter$ViewHolder_ViewBinding(ProductCoupusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view has another type,
    // and the quoted field name goes into that error message.
    target.coupusTab = Utils.findRequiredViewAsType(source, R.id.coupus_tab, "field 'coupusTab'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.typeStr = Utils.findRequiredViewAsType(source, R.id.type_str, "field 'typeStr'", TextView.class);
    target.needYqz = Utils.findRequiredViewAsType(source, R.id.need_yqz, "field 'needYqz'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCoupusListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupusTab = null;
    target.count = null;
    target.leftLayout = null;
    target.typeStr = null;
    target.needYqz = null;
    target.time = null;
    target.rightBtn = null;
  }
}
