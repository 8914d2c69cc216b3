/*
 * Binds the fragment's shop_rv RecyclerView into shopRv from the given view and clears it again on
 * unbind.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FocuseShopFragement_ViewBinding implements Unbinder {
  private FocuseShopFragement target;

  @UiThread
  public FocuseShopFragement_ViewBinding(FocuseShopFragement target, View source) {
    this.target = target;

    // Throws if shop_rv is missing or is not a RecyclerView.
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocuseShopFragement target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRv = null;
  }
}
