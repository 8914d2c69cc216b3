/*
 * Binds SearchResultActivity's annotated view fields by looking each id up under a root view,
 * after the base class binds its own views. unbind sets the same fields back to null before
 * letting the base class clear its own, and it may run only once per binding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ChooseShopTypeBar;
import com.telrinix.jiancai.widget.ClearEditText;

public class SearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name is used in that error.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.search_editext, "field 'searchEditext'", ClearEditText.class);
    target.moreFramelayout = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'moreFramelayout'", FrameLayout.class);
    target.searchRootLayout = Utils.findRequiredViewAsType(source, R.id.search_root_layout, "field 'searchRootLayout'", RelativeLayout.class);
    target.chooseShopType = Utils.findRequiredViewAsType(source, R.id.choose_shop_type, "field 'chooseShopType'", ChooseShopTypeBar.class);
    target.shaiBtn = Utils.findRequiredViewAsType(source, R.id.shai_btn, "field 'shaiBtn'", LinearLayout.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'searchResultList'", RecyclerView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.searchEditext = null;
    target.moreFramelayout = null;
    target.searchRootLayout = null;
    target.chooseShopType = null;
    target.shaiBtn = null;
    target.searchResultList = null;
    target.topview = null;

    // The base class clears its own fields last, after this activity's fields.
    super.unbind();
  }
}
