/*
 * Fills the five view fields of a FocuseProductAdapter.ViewHolder from an inflated product row,
 * and clears them again on unbind. Each lookup finds the id under source and casts it to the
 * field's type, throwing with the quoted field name if that fails. unbind nulls the fields and
 * drops the holder, so a second call throws.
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

public class FocuseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FocuseProductAdapter.ViewHolder target;

  @UiThread
  public FocuseProductAdapter$ViewHolder_ViewBinding(FocuseProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.commenttv = Utils.findRequiredViewAsType(source, R.id.commenttv, "field 'commenttv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocuseProductAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared; the check makes a repeated unbind
    // fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.name1 = null;
    target.name2 = null;
    target.price = null;
    target.commenttv = null;
  }
}
