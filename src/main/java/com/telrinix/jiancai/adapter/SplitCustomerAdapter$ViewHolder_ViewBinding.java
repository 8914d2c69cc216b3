/*
 * Connects the four view fields of a SplitCustomerAdapter.ViewHolder to their views in an inflated
 * row, and later sets them back to null. The constructor looks up each field's view in source, and
 * unbind clears target and the fields. unbind works only once per instance and throws if called
 * again.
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

public class SplitCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplitCustomerAdapter.ViewHolder target;

  @UiThread
  public SplitCustomerAdapter$ViewHolder_ViewBinding(SplitCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if source has no view with this id.
    // Otherwise it casts the view to the requested type.
    target.customerIv = Utils.findRequiredViewAsType(source, R.id.customer_iv, "field 'customerIv'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.protectTime = Utils.findRequiredViewAsType(source, R.id.protect_time, "field 'protectTime'", TextView.class);
    target.benefit = Utils.findRequiredViewAsType(source, R.id.benefit, "field 'benefit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitCustomerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.customerIv = null;
    target.nickName = null;
    target.protectTime = null;
    target.benefit = null;
  }
}
