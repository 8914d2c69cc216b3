/*
 * Sets and clears the name, phone and stateTv views of ShopHelpWorkerAdapter.ViewHolder. The
 * constructor fills them from the row, and unbind nulls them and may be called only once.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

/**
 * Assigns the staff row fields from shop_help_worker_adapter_item by id.
 */
public class ShopHelpWorkerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopHelpWorkerAdapter.ViewHolder target;

  @UiThread
  public ShopHelpWorkerAdapter$ViewHolder_ViewBinding(ShopHelpWorkerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHelpWorkerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.stateTv = null;
  }
}
