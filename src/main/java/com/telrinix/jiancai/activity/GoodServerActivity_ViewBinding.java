/*
 * Connects GoodServerActivity's @BindView fields to views in its layout and clears them on unbind;
 * ButterKnife.bind(this) in the activity's onCreate creates it. The one-argument constructor uses
 * the window's decor view as the search root. Each lookup fails if the id is absent or the view is
 * not of the requested type, so a layout change must keep all twelve ids and types. unbind nulls
 * the target and the twelve fields so the binding holds no views, then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class GoodServerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodServerActivity target;

  @UiThread
  public GoodServerActivity_ViewBinding(GoodServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodServerActivity_ViewBinding(GoodServerActivity target, View source) {
    // The base binding is constructed first, with the same target and source, before this class's
    // fields are assigned.
    super(target, source);

    this.target = target;

    target.sBack = Utils.findRequiredViewAsType(source, R.id.s_back, "field 'sBack'", ImageView.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", LinearLayout.class);
    target.myworks = Utils.findRequiredViewAsType(source, R.id.myworks, "field 'myworks'", RecyclerView.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", MyNetScollview.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.casenum = Utils.findRequiredViewAsType(source, R.id.casenum, "field 'casenum'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.designerIv = Utils.findRequiredViewAsType(source, R.id.designer_iv, "field 'designerIv'", ImageView.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodServerActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sBack = null;
    target.toplayout = null;
    target.myworks = null;
    target.nestScrollview = null;
    target.name = null;
    target.level = null;
    target.positionName = null;
    target.casenum = null;
    target.focus = null;
    target.fans = null;
    target.designerIv = null;
    target.yuyue = null;

    super.unbind();
  }
}
