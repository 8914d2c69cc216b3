/*
 * Connects YuYueOrderListActivity's @BindView fields to views under a root view and clears them
 * again. The one-argument constructor takes the activity window's decor view as that root. The
 * two-argument constructor lets the superclass binding run first, then looks up each of the nine
 * views by id with its expected type. unbind may run only once: it nulls the nine fields before
 * handing on to the superclass.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class YuYueOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YuYueOrderListActivity target;

  @UiThread
  public YuYueOrderListActivity_ViewBinding(YuYueOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueOrderListActivity_ViewBinding(YuYueOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup fails when the id is missing or the view has another type; the
    // quoted field name identifies the failing field in that error.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.searchEditext, "field 'searchEditext'", ClearEditText.class);
    target.moreFramelayout = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'moreFramelayout'", FrameLayout.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.yuyueTv = Utils.findRequiredViewAsType(source, R.id.yuyue_tv, "field 'yuyueTv'", TextView.class);
    target.daifuwuTv = Utils.findRequiredViewAsType(source, R.id.daifuwu_tv, "field 'daifuwuTv'", TextView.class);
    target.daiyanshouTv = Utils.findRequiredViewAsType(source, R.id.daiyanshou_tv, "field 'daiyanshouTv'", TextView.class);
    target.daipingjiaTv = Utils.findRequiredViewAsType(source, R.id.daipingjia_tv, "field 'daipingjiaTv'", TextView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'searchResultList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YuYueOrderListActivity target = this.target;
    // target is nulled by the first unbind, so any second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.searchEditext = null;
    target.moreFramelayout = null;
    target.allTv = null;
    target.yuyueTv = null;
    target.daifuwuTv = null;
    target.daiyanshouTv = null;
    target.daipingjiaTv = null;
    target.searchResultList = null;

    super.unbind();
  }
}
