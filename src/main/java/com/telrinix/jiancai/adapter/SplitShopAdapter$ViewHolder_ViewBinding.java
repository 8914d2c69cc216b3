/*
 * Connects the eleven view fields of a SplitShopAdapter.ViewHolder to views found in an item view,
 * and releases them on unbind. Utils.findRequiredViewAsType throws if any id is missing or has
 * another view type, including the five star image ids start1 to start5. The stored target also
 * serves as a flag: unbind clears it first, so a second call throws IllegalStateException instead
 * of nulling the fields again.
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

public class SplitShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplitShopAdapter.ViewHolder target;

  @UiThread
  public SplitShopAdapter$ViewHolder_ViewBinding(SplitShopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // Each of the five star images is looked up on its own; SplitShopAdapter sets each one filled
    // or empty from the shop's rating.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'saleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views once unbound.
    target.shopIv = null;
    target.shopName = null;
    target.level = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.score = null;
    target.rightBtn = null;
    target.saleNum = null;
  }
}
