/*
 * Connects the seven view fields of YueCoupusListAdapter.ViewHolder to the views of one coupon
 * row, and clears them again. ButterKnife.bind in the holder's constructor locates this class by
 * the holder's name plus _ViewBinding and calls this constructor with the row view as source.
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

public class YueCoupusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YueCoupusListAdapter.ViewHolder target;

  @UiThread
  public YueCoupusListAdapter$ViewHolder_ViewBinding(YueCoupusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the quoted field when an id is missing from the row
    // or the view has another class. For example, leftLayout must be a RelativeLayout.
    target.coupusTab = Utils.findRequiredViewAsType(source, R.id.coupus_tab, "field 'coupusTab'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.typeStr = Utils.findRequiredViewAsType(source, R.id.type_str, "field 'typeStr'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.needYqz = Utils.findRequiredViewAsType(source, R.id.need_yqz, "field 'needYqz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueCoupusListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws. Since target is nulled first, each instance unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupusTab = null;
    target.count = null;
    target.leftLayout = null;
    target.typeStr = null;
    target.time = null;
    target.rightBtn = null;
    target.needYqz = null;
  }
}
