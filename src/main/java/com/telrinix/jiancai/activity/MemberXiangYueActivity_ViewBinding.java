/*
 * Connects the fields of MemberXiangYueActivity to views in its layout and releases them on
 * unbind. The one-argument constructor uses the window's decor view as the root, the base binding
 * runs first, and each BindView field of the activity gets one lookup here and one null assignment
 * in unbind, which must stay in step when fields change.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MemberXiangYueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberXiangYueActivity target;

  @UiThread
  public MemberXiangYueActivity_ViewBinding(MemberXiangYueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberXiangYueActivity_ViewBinding(MemberXiangYueActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field in
    // the message. The order of these lines differs from the field order in the activity and has
    // no effect.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.memberIndexLayout = Utils.findRequiredViewAsType(source, R.id.member_index_layout, "field 'memberIndexLayout'", LinearLayout.class);
    target.superLayout = Utils.findRequiredViewAsType(source, R.id.super_layout, "field 'superLayout'", LinearLayout.class);
    target.goldCenterLayout = Utils.findRequiredViewAsType(source, R.id.gold_center_layout, "field 'goldCenterLayout'", LinearLayout.class);
    // The id gold_layout is bound to the field goldMallLayout; because the field name and the id
    // differ, a rename must change both this line and the annotation in the activity.
    target.goldMallLayout = Utils.findRequiredViewAsType(source, R.id.gold_layout, "field 'goldMallLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.yqiName4 = Utils.findRequiredViewAsType(source, R.id.yqi_name4, "field 'yqiName4'", TextView.class);
    target.yqiName = Utils.findRequiredViewAsType(source, R.id.yqi_name, "field 'yqiName'", TextView.class);
    target.yqiName1 = Utils.findRequiredViewAsType(source, R.id.yqi_name1, "field 'yqiName1'", TextView.class);
    target.yqiName2 = Utils.findRequiredViewAsType(source, R.id.yqi_name2, "field 'yqiName2'", TextView.class);
    target.yqiName3 = Utils.findRequiredViewAsType(source, R.id.yqi_name3, "field 'yqiName3'", TextView.class);
    target.marketNameTv1 = Utils.findRequiredViewAsType(source, R.id.market_name_tv1, "field 'marketNameTv1'", TextView.class);
    target.marketNameTv2 = Utils.findRequiredViewAsType(source, R.id.market_name_tv2, "field 'marketNameTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberXiangYueActivity target = this.target;
    // Repeat calls throw because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.memberIndexLayout = null;
    target.superLayout = null;
    target.goldCenterLayout = null;
    target.goldMallLayout = null;
    target.bottomLayout = null;
    target.yqiName4 = null;
    target.yqiName = null;
    target.yqiName1 = null;
    target.yqiName2 = null;
    target.yqiName3 = null;
    target.marketNameTv1 = null;
    target.marketNameTv2 = null;

    super.unbind();
  }
}
