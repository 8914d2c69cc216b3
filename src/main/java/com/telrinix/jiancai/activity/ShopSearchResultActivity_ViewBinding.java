/*
 * Connects ShopSearchResultActivity's view fields to its layout for ButterKnife. The constructor
 * looks up each id in the source view, checks its type and assigns it to the matching field.
 * unbind clears the same fields and refuses to run a second time.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class ShopSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopSearchResultActivity target;

  @UiThread
  public ShopSearchResultActivity_ViewBinding(ShopSearchResultActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchResultActivity_ViewBinding(ShopSearchResultActivity target, View source) {
    // The base class binds BaseActivity's own fields before this class binds the fields declared
    // here.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has a different type.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.searchEditext, "field 'searchEditext'", ClearEditText.class);
    target.moreFramelayout = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'moreFramelayout'", FrameLayout.class);
    target.onChooseIv = Utils.findRequiredViewAsType(source, R.id.on_choose_iv, "field 'onChooseIv'", ImageView.class);
    target.chooseBtn = Utils.findRequiredViewAsType(source, R.id.choose_btn, "field 'chooseBtn'", LinearLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.conSortTv = Utils.findRequiredViewAsType(source, R.id.con_sort_tv, "field 'conSortTv'", TextView.class);
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSearchResultActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.searchEditext = null;
    target.moreFramelayout = null;
    target.onChooseIv = null;
    target.chooseBtn = null;
    target.searchRv = null;
    target.conSortTv = null;
    target.saleTv = null;
    target.newTv = null;
    target.priceTv = null;

    // The parent's bindings are released after this class's own fields.
    super.unbind();
  }
}
