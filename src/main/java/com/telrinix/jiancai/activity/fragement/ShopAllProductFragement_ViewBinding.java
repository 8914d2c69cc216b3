/*
 * Binds ShopAllProductFragement's views from its inflated layout into 26 fields and clears all of
 * them on unbind. The constructor looks up each view by id and casts it to the field's type.
 * unbind first drops the stored target so it can run once, then sets each field to null. The
 * fields are written directly from this class, so the fragment must keep them at least
 * package-visible.
 */
package com.telrinix.jiancai.activity.fragement;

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
import com.telrinix.jiancai.widget.AllProductFragementScrollView;
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.ShopProductChooseBar;

public class ShopAllProductFragement_ViewBinding implements Unbinder {
  private ShopAllProductFragement target;

  @UiThread
  public ShopAllProductFragement_ViewBinding(ShopAllProductFragement target, View source) {
    // The target is stored so unbind can reach the same fragment later.
    this.target = target;

    // Each call fails with an exception if the id is absent from source or the view has another
    // class; the quoted string names the field in that message.
    target.shopBack = Utils.findRequiredViewAsType(source, R.id.shop_back, "field 'shopBack'", ImageView.class);
    target.shopClearEdtext = Utils.findRequiredViewAsType(source, R.id.shop_clear_edtext, "field 'shopClearEdtext'", ClearEditText.class);
    target.shopMore2 = Utils.findRequiredViewAsType(source, R.id.shop_more2, "field 'shopMore2'", ImageView.class);
    // shopbar0 and shopbar are separate ShopProductChooseBar views with their own ids, and each
    // needs its own field.
    target.shopbar0 = Utils.findRequiredViewAsType(source, R.id.shopbar0, "field 'shopbar0'", ShopProductChooseBar.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopLevel = Utils.findRequiredViewAsType(source, R.id.shop_level, "field 'shopLevel'", TextView.class);
    // start1 to start5 are five separate ImageViews bound one per id.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.saletv = Utils.findRequiredViewAsType(source, R.id.saletv, "field 'saletv'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.shopbar = Utils.findRequiredViewAsType(source, R.id.shopbar, "field 'shopbar'", ShopProductChooseBar.class);
    // The RecyclerView and the custom scroll view bind like any other view; only the class given
    // must match the layout.
    target.allMyProductRv = Utils.findRequiredViewAsType(source, R.id.all_my_product_rv, "field 'allMyProductRv'", RecyclerView.class);
    target.shopAllScrollview = Utils.findRequiredViewAsType(source, R.id.shop_all_scrollview, "field 'shopAllScrollview'", AllProductFragementScrollView.class);
    target.rootLinearlayout = Utils.findRequiredViewAsType(source, R.id.root_linearlayout, "field 'rootLinearlayout'", LinearLayout.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    // shopBack0, shopClearEdtext0 and shopMore20 use ids distinct from shopBack, shopClearEdtext
    // and shopMore2, so the layout has two views of each kind.
    target.shopBack0 = Utils.findRequiredViewAsType(source, R.id.shop_back0, "field 'shopBack0'", ImageView.class);
    target.shopClearEdtext0 = Utils.findRequiredViewAsType(source, R.id.shop_clear_edtext0, "field 'shopClearEdtext0'", ClearEditText.class);
    target.shopMore20 = Utils.findRequiredViewAsType(source, R.id.shop_more20, "field 'shopMore20'", ImageView.class);
    target.topTap = Utils.findRequiredViewAsType(source, R.id.top_tap, "field 'topTap'", LinearLayout.class);
    target.shopTopTabBg = Utils.findRequiredViewAsType(source, R.id.shop_top_tab_bg, "field 'shopTopTabBg'", LinearLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    // A new view field needs both a lookup here and a matching null assignment in unbind.
    target.gotoMap2 = Utils.findRequiredViewAsType(source, R.id.goto_map2, "field 'gotoMap2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllProductFragement target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they are bound, one null assignment per bound
    // field.
    target.shopBack = null;
    target.shopClearEdtext = null;
    target.shopMore2 = null;
    target.shopbar0 = null;
    target.shopIv = null;
    target.shopName = null;
    target.shopLevel = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.saletv = null;
    target.shopDistance = null;
    target.shopbar = null;
    target.allMyProductRv = null;
    target.shopAllScrollview = null;
    target.rootLinearlayout = null;
    target.focus = null;
    target.shopBack0 = null;
    target.shopClearEdtext0 = null;
    target.shopMore20 = null;
    target.topTap = null;
    target.shopTopTabBg = null;
    target.topIv = null;
    // After this, any use of these fields before the next bind meets null.
    target.gotoMap2 = null;
  }
}
