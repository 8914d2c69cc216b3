/*
 * Binds the nine view fields of a SplitProductOnAdapter.ViewHolder from an item view and clears
 * them on unbind; these are the eight fields of the SplitProductAdapter holder plus
 * viewBenefitLayout. Each lookup uses Utils.findRequiredViewAsType and throws when the id is
 * missing or the view is not of the requested class. The inflated layout must therefore hold
 * view_benefit_layout as a LinearLayout. unbind clears the target reference first, so calling it
 * twice throws IllegalStateException.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SplitProductOnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplitProductOnAdapter.ViewHolder target;

  @UiThread
  public SplitProductOnAdapter$ViewHolder_ViewBinding(SplitProductOnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.toShare = Utils.findRequiredViewAsType(source, R.id.to_share, "field 'toShare'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.getBenefits = Utils.findRequiredViewAsType(source, R.id.get_benefits, "field 'getBenefits'", TextView.class);
    // This is the one binding not shared with the SplitProductAdapter holder; onBindViewHolder
    // hides this layout on every bind.
    target.viewBenefitLayout = Utils.findRequiredViewAsType(source, R.id.view_benefit_layout, "field 'viewBenefitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitProductOnAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so this check fails on any repeated unbind call.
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
    target.viewBenefitLayout = null;
  }
}
