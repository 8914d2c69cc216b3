/*
 * Connects IndexFirstFragement's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view by resource id in source, checks its type
 * and stores it on the target. unbind nulls the same fields and drops the target, so the two must
 * run in that order, with unbind called once per binding.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.AnimationNestedScrollView;
import com.telrinix.jiancai.widget.ChooseMallBar;
import com.telrinix.jiancai.widget.ClearEditText;

public class IndexFirstFragement_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private IndexFirstFragement target;

  /**
   * Must run on the main thread after the layout holding every id below has been inflated.
   * findRequiredViewAsType throws an exception naming the field from its description string when
   * an id is absent or the view is not of the requested class, so one missing view aborts the
   * whole binding.
   */
  @UiThread
  public IndexFirstFragement_ViewBinding(IndexFirstFragement target, View source) {
    this.target = target;

    target.ztggda = Utils.findRequiredViewAsType(source, R.id.ztggda, "field 'ztggda'", ImageView.class);
    target.msiv = Utils.findRequiredViewAsType(source, R.id.msiv, "field 'msiv'", ImageView.class);
    target.pintuiv = Utils.findRequiredViewAsType(source, R.id.pintuiv, "field 'pintuiv'", ImageView.class);
    target.zhuangti0 = Utils.findRequiredViewAsType(source, R.id.zhuangti0, "field 'zhuangti0'", ImageView.class);
    target.zhuanti1 = Utils.findRequiredViewAsType(source, R.id.zhuanti1, "field 'zhuanti1'", ImageView.class);
    target.zhuanti2 = Utils.findRequiredViewAsType(source, R.id.zhuanti2, "field 'zhuanti2'", ImageView.class);
    target.zhuanti3 = Utils.findRequiredViewAsType(source, R.id.zhuanti3, "field 'zhuanti3'", ImageView.class);
    target.zhuanti4 = Utils.findRequiredViewAsType(source, R.id.zhuanti4, "field 'zhuanti4'", ImageView.class);
    target.zhuanti5 = Utils.findRequiredViewAsType(source, R.id.zhuanti5, "field 'zhuanti5'", ImageView.class);
    target.zhuangti6 = Utils.findRequiredViewAsType(source, R.id.zhuangti6, "field 'zhuangti6'", ImageView.class);
    target.zhuangti7 = Utils.findRequiredViewAsType(source, R.id.zhuangti7, "field 'zhuangti7'", ImageView.class);
    target.zhuangti8 = Utils.findRequiredViewAsType(source, R.id.zhuangti8, "field 'zhuangti8'", ImageView.class);
    target.firsttopview = Utils.findRequiredViewAsType(source, R.id.firsttopview, "field 'firsttopview'", LinearLayout.class);
    target.rightly = Utils.findRequiredViewAsType(source, R.id.rightly, "field 'rightly'", FrameLayout.class);
    target.positonlayout = Utils.findRequiredViewAsType(source, R.id.positonlayout, "field 'positonlayout'", LinearLayout.class);
    target.belowIv = Utils.findRequiredViewAsType(source, R.id.below_iv, "field 'belowIv'", ImageView.class);
    target.transTv = Utils.findRequiredViewAsType(source, R.id.trans_tv, "field 'transTv'", TextView.class);
    target.gotoCatagery = Utils.findRequiredViewAsType(source, R.id.goto_catagery, "field 'gotoCatagery'", LinearLayout.class);
    target.kefuview = Utils.findRequiredViewAsType(source, R.id.kefuview, "field 'kefuview'", ImageView.class);
    target.positionview = Utils.findRequiredViewAsType(source, R.id.positionview, "field 'positionview'", TextView.class);
    target.advertisementview = Utils.findRequiredViewAsType(source, R.id.advertisementview, "field 'advertisementview'", ImageView.class);
    // Here and in a few later lines the field name differs from the id: sv_view comes from
    // search_sv_view, scanmer from right2y and editText1 from editext_search. Renaming an id in
    // the layout means updating the matching lookup here.
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.search_sv_view, "field 'sv_view'", AnimationNestedScrollView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", ImageView.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'chooseView'", ChooseMallBar.class);
    target.catogery = Utils.findRequiredViewAsType(source, R.id.catogery, "field 'catogery'", LinearLayout.class);
    target.headview1 = Utils.findRequiredViewAsType(source, R.id.headview1, "field 'headview1'", LinearLayout.class);
    target.headview2 = Utils.findRequiredViewAsType(source, R.id.headview2, "field 'headview2'", LinearLayout.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'll_search'", LinearLayout.class);
    // tv_title is typed as a FrameLayout, so the view with id search_tv_title must be a
    // FrameLayout or a subclass for the cast to succeed.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.search_tv_title, "field 'tv_title'", FrameLayout.class);
    // The field name and id differ here too: my_function_viewpage supplies myFunctionViewPager.
    target.myFunctionViewPager = Utils.findRequiredViewAsType(source, R.id.my_function_viewpage, "field 'myFunctionViewPager'", ViewPager.class);
    target.pointGroup = Utils.findRequiredViewAsType(source, R.id.pointgroup, "field 'pointGroup'", LinearLayout.class);
    target.scanmer = Utils.findRequiredViewAsType(source, R.id.right2y, "field 'scanmer'", ImageView.class);
    target.idRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, R.id.id_recyclerview_horizontal, "field 'idRecyclerviewHorizontal'", RecyclerView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editext_search, "field 'editText1'", ClearEditText.class);
    target.myFirstFrameLayout = Utils.findRequiredViewAsType(source, R.id.myFirstFrameLayout, "field 'myFirstFrameLayout'", FrameLayout.class);
  }

  /**
   * Releases the view references so the fragment does not keep a destroyed view hierarchy
   * reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFirstFragement target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset. From here on this binding holds no reference to the
    // fragment.
    this.target = null;

    // Every field set in the constructor is reset here. A field added there must also be nulled
    // here, or the fragment keeps that view after its hierarchy is gone.
    target.ztggda = null;
    target.msiv = null;
    target.pintuiv = null;
    target.zhuangti0 = null;
    target.zhuanti1 = null;
    target.zhuanti2 = null;
    target.zhuanti3 = null;
    target.zhuanti4 = null;
    target.zhuanti5 = null;
    target.zhuangti6 = null;
    target.zhuangti7 = null;
    target.zhuangti8 = null;
    target.firsttopview = null;
    target.rightly = null;
    target.positonlayout = null;
    target.belowIv = null;
    target.transTv = null;
    target.gotoCatagery = null;
    target.kefuview = null;
    target.positionview = null;
    target.advertisementview = null;
    target.sv_view = null;
    target.topview = null;
    target.chooseView = null;
    target.catogery = null;
    target.headview1 = null;
    target.headview2 = null;
    target.myRv = null;
    target.ll_search = null;
    target.tv_title = null;
    target.myFunctionViewPager = null;
    target.pointGroup = null;
    target.scanmer = null;
    target.idRecyclerviewHorizontal = null;
    target.editText1 = null;
    target.myFirstFrameLayout = null;
  }
}
