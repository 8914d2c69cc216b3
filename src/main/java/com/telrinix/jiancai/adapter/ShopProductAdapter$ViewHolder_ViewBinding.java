/*
 * Fills a ShopProductAdapter row holder's four views from whichever row layout was inflated, and
 * clears them on unbind. The same lookups run for the card and the list layouts, so both must
 * contain all four ids with matching view types.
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
 * Assigns each ShopProductAdapter ViewHolder field by id, from either the card or the list item.
 */
public class ShopProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopProductAdapter.ViewHolder target;

  @UiThread
  public ShopProductAdapter$ViewHolder_ViewBinding(ShopProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws while the row is created, and the quoted text names
    // the field.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.productName = null;
    target.price = null;
    target.commentTv = null;
  }
}
