/*
 * Connects a ManagerServiceFragement's view fields to the views of its layout and disconnects them
 * again. The constructor looks up each id under source and writes the cast view into the matching
 * fragment field, so source must be the view tree that holds all fourteen ids. unbind later sets
 * the same fourteen fields back to null. A binding is used once: it is built after the layout
 * exists and unbound at most once.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class ManagerServiceFragement_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what the guard in unbind checks.
   */
  private ManagerServiceFragement target;

  @UiThread
  public ManagerServiceFragement_ViewBinding(ManagerServiceFragement target, View source) {
    // The lookups run in order, so when one throws, the fields above it are already set and the
    // ones below it keep their old values.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // message names the field.
    target.rootRlayout = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRlayout'", RelativeLayout.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    target.testLayout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'testLayout'", LinearLayout.class);
    target.baojiaIv = Utils.findRequiredViewAsType(source, R.id.baojia_iv, "field 'baojiaIv'", ImageView.class);
    // daojia_layout must be an ImageView in the layout, despite the field's name, or the lookup
    // throws.
    target.daojiaLayout = Utils.findRequiredViewAsType(source, R.id.daojia_layout, "field 'daojiaLayout'", ImageView.class);
    // The view with id viewpager_parent must be a FrameLayout, and it is stored in the field named
    // relativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_parent, "field 'relativeLayout'", FrameLayout.class);
    // The cast fails unless my_scrollview in the layout is a MyNetScollview or a subclass of it.
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MyNetScollview.class);
    target.caseLayout = Utils.findRequiredViewAsType(source, R.id.case_layout, "field 'caseLayout'", RelativeLayout.class);
    target.designerLayout = Utils.findRequiredViewAsType(source, R.id.designer_layout, "field 'designerLayout'", LinearLayout.class);
    target.zhuangxiuLayout = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_layout, "field 'zhuangxiuLayout'", LinearLayout.class);
    target.zhuangxiuCompanyLayout = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_company_layout, "field 'zhuangxiuCompanyLayout'", LinearLayout.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", LinearLayout.class);
    target.telrinix = Utils.findRequiredViewAsType(source, R.id.telrinix, "field 'telrinix'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after this.target is
    // nulled.
    ManagerServiceFragement target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding keeps no reference to the fragment afterwards.
    this.target = null;

    // Only @BindView fields are reset. severManageMore and leftiv keep their values.
    target.rootRlayout = null;
    target.naviMore = null;
    target.myRv = null;
    target.testLayout = null;
    target.baojiaIv = null;
    target.daojiaLayout = null;
    target.relativeLayout = null;
    target.myScrollview = null;
    target.caseLayout = null;
    target.designerLayout = null;
    target.zhuangxiuLayout = null;
    target.zhuangxiuCompanyLayout = null;
    target.viewLayout = null;
    target.telrinix = null;
  }
}
