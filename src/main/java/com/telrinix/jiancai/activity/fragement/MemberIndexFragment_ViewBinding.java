/*
 * Binds twenty-six views of MemberIndexFragment by resource id through ButterKnife's Utils,
 * writing each into the matching field, and unbind sets the same fields to null. The fragment's
 * onCreateView creates this binding through ButterKnife.bind and keeps the returned Unbinder,
 * which onDestroyView calls, so the fields are non-null only between those two points.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MemberIndexFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, which sets it to null so that a
   * second call can be detected.
   */
  private MemberIndexFragment target;

  /**
   * Runs on the UI thread while source is the freshly inflated layout.
   */
  @UiThread
  public MemberIndexFragment_ViewBinding(MemberIndexFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class, so the layout must contain every id below with these view types.
    target.mybenefit = Utils.findRequiredViewAsType(source, R.id.mybenefit, "field 'mybenefit'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.gotoyuexiang = Utils.findRequiredViewAsType(source, R.id.gotoyuexiang, "field 'gotoyuexiang'", TextView.class);
    target.setBack = Utils.findRequiredViewAsType(source, R.id.set_back, "field 'setBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.whiteMoreLayout1 = Utils.findRequiredViewAsType(source, R.id.white_more_layout1, "field 'whiteMoreLayout1'", FrameLayout.class);
    target.coupusLv = Utils.findRequiredViewAsType(source, R.id.coupus_lv, "field 'coupusLv'", RecyclerView.class);
    target.superlayout = Utils.findRequiredViewAsType(source, R.id.superlayout, "field 'superlayout'", RelativeLayout.class);
    target.changepicRv = Utils.findRequiredViewAsType(source, R.id.changepic_rv, "field 'changepicRv'", RecyclerView.class);
    target.yueCoupusLayout = Utils.findRequiredViewAsType(source, R.id.yue_coupus_layout, "field 'yueCoupusLayout'", RelativeLayout.class);
    target.yqiName = Utils.findRequiredViewAsType(source, R.id.yqi_name, "field 'yqiName'", TextView.class);
    target.yqiName1 = Utils.findRequiredViewAsType(source, R.id.yqi_name1, "field 'yqiName1'", TextView.class);
    target.yqiName2 = Utils.findRequiredViewAsType(source, R.id.yqi_name2, "field 'yqiName2'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.isVipName = Utils.findRequiredViewAsType(source, R.id.is_vip_name, "field 'isVipName'", TextView.class);
    target.myYqi = Utils.findRequiredViewAsType(source, R.id.my_yqi, "field 'myYqi'", TextView.class);
    target.yddName = Utils.findRequiredViewAsType(source, R.id.ydd_name, "field 'yddName'", TextView.class);
    target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'", ImageView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'marketName'", TextView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'rightRv'", RecyclerView.class);
    target.coupusLayout = Utils.findRequiredViewAsType(source, R.id.coupus_layout, "field 'coupusLayout'", LinearLayout.class);
    target.gotoMarket = Utils.findRequiredViewAsType(source, R.id.goto_market, "field 'gotoMarket'", RelativeLayout.class);
    target.des1 = Utils.findRequiredViewAsType(source, R.id.des1, "field 'des1'", TextView.class);
    target.des2 = Utils.findRequiredViewAsType(source, R.id.des2, "field 'des2'", TextView.class);
    target.des3 = Utils.findRequiredViewAsType(source, R.id.des3, "field 'des3'", TextView.class);
  }

  /**
   * After unbind, MemberIndexFragment code that touches these fields must check for null, as
   * getSuperInfor does with nickName.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberIndexFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so no view outlives the
    // binding through the fragment.
    target.mybenefit = null;
    target.frameLayout = null;
    target.gotoyuexiang = null;
    target.setBack = null;
    target.titleText = null;
    target.naviMore = null;
    target.whiteMoreLayout1 = null;
    target.coupusLv = null;
    target.superlayout = null;
    target.changepicRv = null;
    target.yueCoupusLayout = null;
    target.yqiName = null;
    target.yqiName1 = null;
    target.yqiName2 = null;
    target.nickName = null;
    target.isVipName = null;
    target.myYqi = null;
    target.yddName = null;
    target.myImg = null;
    target.marketName = null;
    target.rightRv = null;
    target.coupusLayout = null;
    target.gotoMarket = null;
    target.des1 = null;
    target.des2 = null;
    target.des3 = null;
  }
}
