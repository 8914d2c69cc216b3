/*
 * Connects SuperProductListActivity to its layout. The constructor finds the RecyclerView with id
 * product_rv under the given root and stores it in productRv. unbind clears that field and the
 * stored target before delegating to the base binding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SuperProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuperProductListActivity target;

  @UiThread
  public SuperProductListActivity_ViewBinding(SuperProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperProductListActivity_ViewBinding(SuperProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuperProductListActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRv = null;

    super.unbind();
  }
}
