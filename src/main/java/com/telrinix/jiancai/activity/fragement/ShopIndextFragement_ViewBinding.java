/*
 * Links a shop page fragment, ShopIndextFragement, to the views in its inflated layout and clears
 * those links again later. The constructor looks up each view by resource ID and assigns it to the
 * fragment field of the same name; unbind releases the fragment and sets every one of those fields
 * back to null. The fragment must therefore use these fields only between binding and unbinding.
 * The pairs shopBack and shopBack0, shopMore and shopMore0, and the two clear-edit-text fields
 * each bind separate IDs, so the fragment holds two distinct header view sets.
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
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.ShopFragementScrollView;

public class ShopIndextFragement_ViewBinding implements Unbinder {
  private ShopIndextFragement target;

  @UiThread
  public ShopIndextFragement_ViewBinding(ShopIndextFragement target, View source) {
    // Every lookup is required: findRequiredViewAsType throws if the source layout lacks the ID or
    // the view has another type. The description string names the field in that error. Because
    // each lookup is required, once the constructor returns, every bound field holds a view of the
    // declared type.
    this.target = target;

    target.shopBack = Utils.findRequiredViewAsType(source, R.id.shop_back, "field 'shopBack'", ImageView.class);
    target.shopMore = Utils.findRequiredViewAsType(source, R.id.shop_more, "field 'shopMore'", ImageView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.saletv = Utils.findRequiredViewAsType(source, R.id.saletv, "field 'saletv'", TextView.class);
    target.myShopProductRv = Utils.findRequiredViewAsType(source, R.id.my_shop_product_rv, "field 'myShopProductRv'", RecyclerView.class);
    // The field is spelled shoClearEdtext while its ID is shop_clear_edtext; renaming either side
    // breaks the match.
    target.shoClearEdtext = Utils.findRequiredViewAsType(source, R.id.shop_clear_edtext, "field 'shoClearEdtext'", ClearEditText.class);
    target.labelsRv = Utils.findRequiredViewAsType(source, R.id.labels_rv, "field 'labelsRv'", RecyclerView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopLevel = Utils.findRequiredViewAsType(source, R.id.shop_level, "field 'shopLevel'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.labelsRv0 = Utils.findRequiredViewAsType(source, R.id.labels_rv0, "field 'labelsRv0'", RecyclerView.class);
    // shopScrollview and labelsRv0 use the app's own widget type or share RecyclerView, so a
    // layout change to another class fails here.
    target.shopScrollview = Utils.findRequiredViewAsType(source, R.id.shop_scrollview, "field 'shopScrollview'", ShopFragementScrollView.class);
    target.shopIndexActiPage = Utils.findRequiredViewAsType(source, R.id.shop_index_acti_page, "field 'shopIndexActiPage'", LinearLayout.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    target.shopBack0 = Utils.findRequiredViewAsType(source, R.id.shop_back0, "field 'shopBack0'", ImageView.class);
    target.shopClearEdtext0 = Utils.findRequiredViewAsType(source, R.id.shop_clear_edtext0, "field 'shopClearEdtext0'", ClearEditText.class);
    target.shopMore0 = Utils.findRequiredViewAsType(source, R.id.shop_more0, "field 'shopMore0'", ImageView.class);
    target.scrollViewTab = Utils.findRequiredViewAsType(source, R.id.scroll_view_tab, "field 'scrollViewTab'", LinearLayout.class);
    target.topLayoutBg = Utils.findRequiredViewAsType(source, R.id.top_layout_bg, "field 'topLayoutBg'", LinearLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.gotomap = Utils.findRequiredViewAsType(source, R.id.gotomap, "field 'gotomap'", LinearLayout.class);
    target.shopActivityActiPage = Utils.findRequiredViewAsType(source, R.id.shop_activity_acti_page, "field 'shopActivityActiPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are nulled, so a second call finds null and
    // throws IllegalStateException instead of touching the fragment again.
    ShopIndextFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null so the fragment keeps no views from
    // a destroyed layout.
    target.shopBack = null;
    target.shopMore = null;
    target.shopIv = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.saletv = null;
    target.myShopProductRv = null;
    target.shoClearEdtext = null;
    target.labelsRv = null;
    target.shopName = null;
    target.shopLevel = null;
    target.shopDistance = null;
    target.start5 = null;
    target.labelsRv0 = null;
    target.shopScrollview = null;
    target.shopIndexActiPage = null;
    target.focus = null;
    target.shopBack0 = null;
    target.shopClearEdtext0 = null;
    target.shopMore0 = null;
    target.scrollViewTab = null;
    target.topLayoutBg = null;
    target.topIv = null;
    target.gotomap = null;
    target.shopActivityActiPage = null;
  }
}
