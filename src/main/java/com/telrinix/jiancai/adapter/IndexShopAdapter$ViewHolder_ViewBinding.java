/*
 * Attaches the sixteen views of a shop list row to the matching fields of
 * IndexShopAdapter.ViewHolder and detaches them again. The constructor looks up each view by id
 * inside the row view and stores it on the holder. unbind drops the holder reference and then
 * nulls every field, so a binding can be undone only once.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class IndexShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private IndexShopAdapter.ViewHolder target;

  @UiThread
  public IndexShopAdapter$ViewHolder_ViewBinding(IndexShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error raised when the layout lacks the id or the view has
    // another type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.saletv = Utils.findRequiredViewAsType(source, R.id.saletv, "field 'saletv'", TextView.class);
    target.coupos1 = Utils.findRequiredViewAsType(source, R.id.coupos1, "field 'coupos1'", TextView.class);
    target.coupos2 = Utils.findRequiredViewAsType(source, R.id.coupos2, "field 'coupos2'", TextView.class);
    target.distansetv = Utils.findRequiredViewAsType(source, R.id.distansetv, "field 'distansetv'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.picsgv = Utils.findRequiredViewAsType(source, R.id.picsgv, "field 'picsgv'", RecyclerView.class);
    target.shopRootView = Utils.findRequiredViewAsType(source, R.id.shop_root_view, "field 'shopRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexShopAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to the
    // row's views.
    target.logo = null;
    target.shopname = null;
    target.level = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.score = null;
    target.saletv = null;
    target.coupos1 = null;
    target.coupos2 = null;
    target.distansetv = null;
    target.right = null;
    target.picsgv = null;
    target.shopRootView = null;
  }
}
