/*
 * Finds the view worker_rv in the given root as a RecyclerView and assigns it to the activity's
 * workerRv after the base class has done its own bindings. unbind clears that field, throws if it
 * is called a second time, and then lets the base class clear its own bindings.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopHelpWorkerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopHelpWorkerActivity target;

  @UiThread
  public ShopHelpWorkerActivity_ViewBinding(ShopHelpWorkerActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHelpWorkerActivity_ViewBinding(ShopHelpWorkerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.workerRv = Utils.findRequiredViewAsType(source, R.id.worker_rv, "field 'workerRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopHelpWorkerActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workerRv = null;

    super.unbind();
  }
}
