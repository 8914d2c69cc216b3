/*
 * Connects ShopCatogeryFragement's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each id in the source view and assigns it to the
 * matching field; Utils.findRequiredViewAsType throws if a view is missing or of the wrong type.
 * unbind nulls the same fields, so the fragment stops holding views that are gone.
 * ButterKnife.bind in the fragment's onCreateView creates this object, and onDestroyView calls
 * unbind.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;
import com.telrinix.jiancai.widget.MyGridView;

public class ShopCatogeryFragement_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopCatogeryFragement target;

  @UiThread
  public ShopCatogeryFragement_ViewBinding(ShopCatogeryFragement target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.shopBack = Utils.findRequiredViewAsType(source, R.id.shop_back, "field 'shopBack'", ImageView.class);
    target.shopClearEdtext = Utils.findRequiredViewAsType(source, R.id.shop_clear_edtext, "field 'shopClearEdtext'", ClearEditText.class);
    target.shopMore3 = Utils.findRequiredViewAsType(source, R.id.shop_more3, "field 'shopMore3'", ImageView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopLevel = Utils.findRequiredViewAsType(source, R.id.shop_level, "field 'shopLevel'", TextView.class);
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.saletv = Utils.findRequiredViewAsType(source, R.id.saletv, "field 'saletv'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.shopMenuLv = Utils.findRequiredViewAsType(source, R.id.shop_menu_lv, "field 'shopMenuLv'", ListView.class);
    target.shopCotentLv = Utils.findRequiredViewAsType(source, R.id.shop_cotent_lv, "field 'shopCotentLv'", MyGridView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    target.shopCatogeyBg = Utils.findRequiredViewAsType(source, R.id.shop_catogey_bg, "field 'shopCatogeyBg'", LinearLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    // gotoMap3 is bound together with the other fields here, although the fragment declares it
    // later.
    target.gotoMap3 = Utils.findRequiredViewAsType(source, R.id.goto_map3, "field 'gotoMap3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCatogeryFragement target = this.target;
    // A second unbind throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // fragment.
    this.target = null;

    target.shopBack = null;
    target.shopClearEdtext = null;
    target.shopMore3 = null;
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
    target.shopMenuLv = null;
    target.shopCotentLv = null;
    target.focus = null;
    target.shopCatogeyBg = null;
    target.topIv = null;
    target.gotoMap3 = null;
  }
}
