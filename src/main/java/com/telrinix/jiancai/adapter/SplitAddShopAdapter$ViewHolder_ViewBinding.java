/*
 * Connects each view field of a SplitAddShopAdapter.ViewHolder to its view in an inflated row, and
 * later clears those fields. The constructor finds every required view in source and stores it on
 * the holder. unbind then sets each field to null, so the holder no longer points at the row's
 * views. Each instance can be unbound only once: a second call finds target already null and
 * throws.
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

public class SplitAddShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind is called; null after that means the bindings are cleared.
   */
  private SplitAddShopAdapter.ViewHolder target;

  @UiThread
  public SplitAddShopAdapter$ViewHolder_ViewBinding(SplitAddShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field if source
    // has no view with this id. Otherwise it casts the view it finds to the given class.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.saletv = Utils.findRequiredViewAsType(source, R.id.saletv, "field 'saletv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'saleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitAddShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the null check above and does not
    // try to clear them again.
    this.target = null;

    target.shopIv = null;
    target.level = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.score = null;
    target.saletv = null;
    target.rightBtn = null;
    target.shopName = null;
    target.saleNum = null;
  }
}
