/*
 * Binds SplitProductFragement's RecyclerView field to its view in the inflated layout and clears
 * it again on unbind. The lookup fails if the id is absent or the view has another type.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SplitProductFragement_ViewBinding implements Unbinder {
  private SplitProductFragement target;

  @UiThread
  public SplitProductFragement_ViewBinding(SplitProductFragement target, View source) {
    this.target = target;

    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitProductFragement target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRv = null;
  }
}
