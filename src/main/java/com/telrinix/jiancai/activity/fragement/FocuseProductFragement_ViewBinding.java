/*
 * Binder that ButterKnife.bind returns for FocuseProductFragement: the constructor fills the
 * product RecyclerView field from the inflated layout, and unbind nulls it and its own target so a
 * repeated unbind throws IllegalStateException.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FocuseProductFragement_ViewBinding implements Unbinder {
  private FocuseProductFragement target;

  @UiThread
  public FocuseProductFragement_ViewBinding(FocuseProductFragement target, View source) {
    this.target = target;

    // Throws at bind time if product_rv is missing or is not a RecyclerView.
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocuseProductFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRv = null;
  }
}
