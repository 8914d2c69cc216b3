/*
 * Fills a SuperProductAdapter row holder's picture, name and price views from
 * super_product_adapter_item, and nulls them on unbind. The holder's call to ButterKnife.bind
 * creates this object.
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

/**
 * Assigns the benefit goods row fields from super_product_adapter_item by id.
 */
public class SuperProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperProductAdapter.ViewHolder target;

  @UiThread
  public SuperProductAdapter$ViewHolder_ViewBinding(SuperProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different view type; the quoted text
    // names the field in that error.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperProductAdapter.ViewHolder target = this.target;
    // Reaching here with no target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.productName = null;
    target.price = null;
  }
}
