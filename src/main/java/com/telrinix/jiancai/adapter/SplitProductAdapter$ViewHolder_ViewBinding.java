/*
 * Fills the eight view fields of a SplitProductAdapter.ViewHolder from an item view, and clears
 * them again on unbind. The constructor looks up each view by its layout id with
 * Utils.findRequiredViewAsType, which throws if an id is absent or the view has another type, so
 * the layout must contain all eight. unbind nulls the stored target and every field, so a second
 * unbind call throws IllegalStateException.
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

public class SplitProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplitProductAdapter.ViewHolder target;

  @UiThread
  public SplitProductAdapter$ViewHolder_ViewBinding(SplitProductAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; a null value afterwards marks the bindings as cleared.
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.toShare = Utils.findRequiredViewAsType(source, R.id.to_share, "field 'toShare'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.getBenefits = Utils.findRequiredViewAsType(source, R.id.get_benefits, "field 'getBenefits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the holder.
    SplitProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.shopname = null;
    target.toShare = null;
    target.productIv = null;
    target.productName = null;
    target.price = null;
    target.leftTv = null;
    target.getBenefits = null;
  }
}
