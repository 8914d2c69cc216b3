/*
 * Links ShopHelpProductActivity's list and three tab views to views found by id under a root, and
 * clears them on unbind. The superclass binding runs first. A missing id or wrong view type makes
 * the lookup throw. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopHelpProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopHelpProductActivity target;

  @UiThread
  public ShopHelpProductActivity_ViewBinding(ShopHelpProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHelpProductActivity_ViewBinding(ShopHelpProductActivity target, View source) {
    super(target, source);

    this.target = target;

    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    target.onSale = Utils.findRequiredViewAsType(source, R.id.on_sale, "field 'onSale'", TextView.class);
    target.notOnSale = Utils.findRequiredViewAsType(source, R.id.not_on_sale, "field 'notOnSale'", TextView.class);
    target.saleOver = Utils.findRequiredViewAsType(source, R.id.sale_over, "field 'saleOver'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopHelpProductActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four fields are cleared before the superclass clears its own.
    target.productRv = null;
    target.onSale = null;
    target.notOnSale = null;
    target.saleOver = null;

    super.unbind();
  }
}
