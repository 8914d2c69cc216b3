/*
 * Connects the fields of MemberMyBenefitsActivity to views in its layout and later releases them;
 * ButterKnife.bind(activity) looks up this class and calls the one-argument constructor, which
 * uses the window's decor view as the root for every lookup. The base binding runs first so the
 * parent's fields are set before these. Each BindView field of the activity has one lookup line
 * here and one null assignment in unbind, so adding or renaming such a field needs both lines kept
 * in step.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyGridView;

public class MemberMyBenefitsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberMyBenefitsActivity target;

  @UiThread
  public MemberMyBenefitsActivity_ViewBinding(MemberMyBenefitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberMyBenefitsActivity_ViewBinding(MemberMyBenefitsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view is not of the given class, so a layout mismatch shows up at bind time.
    target.yangqiGv = Utils.findRequiredViewAsType(source, R.id.yangqi_gv, "field 'yangqiGv'", MyGridView.class);
    target.superGv = Utils.findRequiredViewAsType(source, R.id.super_gv, "field 'superGv'", MyGridView.class);
    target.yqiName3 = Utils.findRequiredViewAsType(source, R.id.yqi_name3, "field 'yqiName3'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.memberIndexLayout = Utils.findRequiredViewAsType(source, R.id.member_index_layout, "field 'memberIndexLayout'", LinearLayout.class);
    target.superLayout = Utils.findRequiredViewAsType(source, R.id.super_layout, "field 'superLayout'", LinearLayout.class);
    target.marketNameTv1 = Utils.findRequiredViewAsType(source, R.id.market_name_tv1, "field 'marketNameTv1'", TextView.class);
    target.goldCenterLayout = Utils.findRequiredViewAsType(source, R.id.gold_center_layout, "field 'goldCenterLayout'", LinearLayout.class);
    target.marketNameTv2 = Utils.findRequiredViewAsType(source, R.id.market_name_tv2, "field 'marketNameTv2'", TextView.class);
    target.goldLayout = Utils.findRequiredViewAsType(source, R.id.gold_layout, "field 'goldLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.dianliang = Utils.findRequiredViewAsType(source, R.id.dianliang, "field 'dianliang'", TextView.class);
    target.superName = Utils.findRequiredViewAsType(source, R.id.super_name, "field 'superName'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberMyBenefitsActivity target = this.target;
    // A second unbind call throws rather than clearing again; target is nulled before the fields,
    // so this check fires on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yangqiGv = null;
    target.superGv = null;
    target.yqiName3 = null;
    target.frameLayout = null;
    target.memberIndexLayout = null;
    target.superLayout = null;
    target.marketNameTv1 = null;
    target.goldCenterLayout = null;
    target.marketNameTv2 = null;
    target.goldLayout = null;
    target.bottomLayout = null;
    target.dianliang = null;
    target.superName = null;

    // The parent's fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
