/*
 * Connects CatogeryFragement to its layout: the constructor looks up seven views by id, two
 * ListViews, three ImageViews, a FrameLayout and a ClearEditText, into the fragment's fields, and
 * unbind sets the same seven fields back to null. unbind may run only once per binding object.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class CatogeryFragement_ViewBinding implements Unbinder {
  private CatogeryFragement target;

  @UiThread
  public CatogeryFragement_ViewBinding(CatogeryFragement target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the inflated layout or the
    // view has another class.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.catogeryMenu = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'catogeryMenu'", ListView.class);
    target.catogeryContentlv = Utils.findRequiredViewAsType(source, R.id.cp_cotent_lv, "field 'catogeryContentlv'", ListView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'more'", FrameLayout.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.searchEditext, "field 'searchEditext'", ClearEditText.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatogeryFragement target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.catogeryMenu = null;
    target.catogeryContentlv = null;
    target.more = null;
    target.searchEditext = null;
    target.naviMore = null;
    target.topview = null;
  }
}
