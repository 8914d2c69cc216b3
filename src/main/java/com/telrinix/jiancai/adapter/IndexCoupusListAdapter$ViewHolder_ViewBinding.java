/*
 * Binds the views of an IndexCoupusListAdapter.ViewHolder to their ids in a coupon row, and
 * releases them again in unbind. A missing id or a wrong widget type makes the constructor throw.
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

public class IndexCoupusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexCoupusListAdapter.ViewHolder target;

  @UiThread
  public IndexCoupusListAdapter$ViewHolder_ViewBinding(IndexCoupusListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception message if the id is absent from the row
    // layout or its view is not of the requested class.
    target.coupusTab = Utils.findRequiredViewAsType(source, R.id.coupus_tab, "field 'coupusTab'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.typeStr = Utils.findRequiredViewAsType(source, R.id.type_str, "field 'typeStr'", TextView.class);
    target.needYqz = Utils.findRequiredViewAsType(source, R.id.need_yqz, "field 'needYqz'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCoupusListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the holder twice.
    this.target = null;

    target.coupusTab = null;
    target.count = null;
    target.leftLayout = null;
    target.typeStr = null;
    target.needYqz = null;
    target.time = null;
  }
}
