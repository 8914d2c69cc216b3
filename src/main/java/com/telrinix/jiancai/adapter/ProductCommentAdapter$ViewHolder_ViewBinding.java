/*
 * Copies the six views of a product-comment row, including the nested picture RecyclerView, into
 * ProductCommentAdapter.ViewHolder, and clears them in unbind. ButterKnife.bind in the holder's
 * constructor creates this object, and unbind may then be called once.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ProductCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCommentAdapter.ViewHolder target;

  @UiThread
  public ProductCommentAdapter$ViewHolder_ViewBinding(ProductCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in the row layout with the stated view class, or the lookup throws an
    // exception that names the field.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.skucode = Utils.findRequiredViewAsType(source, R.id.skucode, "field 'skucode'", TextView.class);
    target.conent = Utils.findRequiredViewAsType(source, R.id.conent, "field 'conent'", TextView.class);
    target.picrv = Utils.findRequiredViewAsType(source, R.id.picrv, "field 'picrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a repeated unbind fails at the check above.
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.time = null;
    target.skucode = null;
    target.conent = null;
    target.picrv = null;
  }
}
