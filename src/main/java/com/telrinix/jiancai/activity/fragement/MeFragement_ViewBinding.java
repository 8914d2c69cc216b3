/*
 * Connects a MeFragement's view fields to the views of an inflated layout and later releases them.
 * The constructor looks up each id under the given root view and stores the result straight into
 * the target's fields, so those fields must be reachable from this package. unbind nulls the same
 * fields and drops the target. One instance serves one binding: construct it once after inflation,
 * then call unbind once when the views go away.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MeFragementScrollView;

/**
 * Implements the Unbinder contract, so the fragment can hold this object as a plain Unbinder and
 * release its views without knowing the field list.
 */
public class MeFragement_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It is non-null from construction until unbind,
   * and a null value here marks the bindings as already cleared.
   */
  private MeFragement target;

  /**
   * Must run on the UI thread with a source view that already contains every id below. Each lookup
   * searches source's descendants. A missing id, or a view of a different class, throws at once
   * with the quoted field description in the message, so a layout change that drops or retypes one
   * of these views fails here rather than later as a null.
   */
  @UiThread
  public MeFragement_ViewBinding(MeFragement target, View source) {
    this.target = target;

    // The assignments are independent, so their order does not matter. For example, if R.id.myiv
    // held a TextView, the type check would throw instead of storing the wrong type into myiv.
    target.myiv = Utils.findRequiredViewAsType(source, R.id.myiv, "field 'myiv'", ImageView.class);
    target.myname = Utils.findRequiredViewAsType(source, R.id.myname, "field 'myname'", TextView.class);
    target.rightMsg = Utils.findRequiredViewAsType(source, R.id.right_msg, "field 'rightMsg'", FrameLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MeFragementScrollView.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
    target.splitSalseLayout = Utils.findRequiredViewAsType(source, R.id.split_salse_layout, "field 'splitSalseLayout'", LinearLayout.class);
    target.myFrameLayout = Utils.findRequiredViewAsType(source, R.id.myFrameLayout, "field 'myFrameLayout'", FrameLayout.class);
    target.pFocuseLy = Utils.findRequiredViewAsType(source, R.id.p_focuse_ly, "field 'pFocuseLy'", LinearLayout.class);
    target.sFocuseLy = Utils.findRequiredViewAsType(source, R.id.s_focuse_ly, "field 'sFocuseLy'", LinearLayout.class);
    target.dFocuseLy = Utils.findRequiredViewAsType(source, R.id.d_focuse_ly, "field 'dFocuseLy'", LinearLayout.class);
    target.nFocuseLy = Utils.findRequiredViewAsType(source, R.id.n_focuse_ly, "field 'nFocuseLy'", LinearLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.zuji = Utils.findRequiredViewAsType(source, R.id.zuji, "field 'zuji'", ImageView.class);
    target.left1 = Utils.findRequiredViewAsType(source, R.id.left1, "field 'left1'", LinearLayout.class);
    // vi1 is looked up without a type check because its field is a plain View, so any widget class
    // under this id is accepted. Only a missing id fails.
    target.vi1 = Utils.findRequiredView(source, R.id.vi1, "field 'vi1'");
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", ImageView.class);
    target.shopApply = Utils.findRequiredViewAsType(source, R.id.shop_apply, "field 'shopApply'", LinearLayout.class);
    target.goldLayout = Utils.findRequiredViewAsType(source, R.id.gold_layout, "field 'goldLayout'", LinearLayout.class);
    target.daifuLayout = Utils.findRequiredViewAsType(source, R.id.daifu_layout, "field 'daifuLayout'", LinearLayout.class);
    target.daifaLayout = Utils.findRequiredViewAsType(source, R.id.daifa_layout, "field 'daifaLayout'", LinearLayout.class);
    target.daishouLayout = Utils.findRequiredViewAsType(source, R.id.daishou_layout, "field 'daishouLayout'", LinearLayout.class);
    target.daipinLayout = Utils.findRequiredViewAsType(source, R.id.daipin_layout, "field 'daipinLayout'", LinearLayout.class);
    target.tuiLayout = Utils.findRequiredViewAsType(source, R.id.tui_layout, "field 'tuiLayout'", LinearLayout.class);
    target.superLayout = Utils.findRequiredViewAsType(source, R.id.super_layout, "field 'superLayout'", RelativeLayout.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.shopNum = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shopNum'", TextView.class);
    target.darenNum = Utils.findRequiredViewAsType(source, R.id.daren_num, "field 'darenNum'", TextView.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    target.yueLayout = Utils.findRequiredViewAsType(source, R.id.yue_layout, "field 'yueLayout'", LinearLayout.class);
    target.rulesLayout = Utils.findRequiredViewAsType(source, R.id.rules_layout, "field 'rulesLayout'", LinearLayout.class);
    target.shopperHelp = Utils.findRequiredViewAsType(source, R.id.shopper_help, "field 'shopperHelp'", LinearLayout.class);
    target.serverMarket = Utils.findRequiredViewAsType(source, R.id.server_market, "field 'serverMarket'", ImageView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.zhuangxiudaiLayout = Utils.findRequiredViewAsType(source, R.id.zhuangxiudai_layout, "field 'zhuangxiudaiLayout'", LinearLayout.class);
    target.myPintuan = Utils.findRequiredViewAsType(source, R.id.my_pintuan, "field 'myPintuan'", LinearLayout.class);
    target.yuyueLayout = Utils.findRequiredViewAsType(source, R.id.yuyue_layout, "field 'yuyueLayout'", LinearLayout.class);
    target.luckyLayout = Utils.findRequiredViewAsType(source, R.id.lucky_layout, "field 'luckyLayout'", LinearLayout.class);
    target.theMoreLayout = Utils.findRequiredViewAsType(source, R.id.the_more_layout, "field 'theMoreLayout'", LinearLayout.class);
    target.gjfuIv = Utils.findRequiredViewAsType(source, R.id.gjfu_iv, "field 'gjfuIv'", ImageView.class);
    target.zxgjIv = Utils.findRequiredViewAsType(source, R.id.zxgj_iv, "field 'zxgjIv'", ImageView.class);
    target.djfwIv = Utils.findRequiredViewAsType(source, R.id.djfw_iv, "field 'djfwIv'", ImageView.class);
    target.jczxIv = Utils.findRequiredViewAsType(source, R.id.jczx_iv, "field 'jczxIv'", ImageView.class);
    target.jcclIv = Utils.findRequiredViewAsType(source, R.id.jccl_iv, "field 'jcclIv'", ImageView.class);
    target.jjsqIv = Utils.findRequiredViewAsType(source, R.id.jjsq_iv, "field 'jjsqIv'", ImageView.class);
    target.ybqsxyIv = Utils.findRequiredViewAsType(source, R.id.ybqsxy_iv, "field 'ybqsxyIv'", ImageView.class);
    target.sjzsLayout = Utils.findRequiredViewAsType(source, R.id.sjzs_layout, "field 'sjzsLayout'", LinearLayout.class);
    target.marketNameTv = Utils.findRequiredViewAsType(source, R.id.market_name_tv, "field 'marketNameTv'", TextView.class);
    target.yqiName = Utils.findRequiredViewAsType(source, R.id.yqi_name, "field 'yqiName'", TextView.class);
    // This field is bound to R.id.title_textview, so the field name and the id differ. Renaming
    // either side must keep this pairing.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the null check and all the clearing below act on one
    // reference.
    MeFragement target = this.target;
    // A second call, or any call after clearing, lands here and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor filled. A field added to the constructor must also
    // be cleared here, or the fragment keeps a stale view after its view is destroyed.
    target.myiv = null;
    target.myname = null;
    target.rightMsg = null;
    target.setting = null;
    target.myScrollview = null;
    target.memberLayout = null;
    target.splitSalseLayout = null;
    target.myFrameLayout = null;
    target.pFocuseLy = null;
    target.sFocuseLy = null;
    target.dFocuseLy = null;
    target.nFocuseLy = null;
    target.orderLayout = null;
    target.zuji = null;
    target.left1 = null;
    target.vi1 = null;
    target.right1 = null;
    target.shopApply = null;
    target.goldLayout = null;
    target.daifuLayout = null;
    target.daifaLayout = null;
    target.daishouLayout = null;
    target.daipinLayout = null;
    target.tuiLayout = null;
    target.superLayout = null;
    target.productNum = null;
    target.shopNum = null;
    target.darenNum = null;
    target.contentNum = null;
    target.yueLayout = null;
    target.rulesLayout = null;
    target.shopperHelp = null;
    target.serverMarket = null;
    target.cardLayout = null;
    target.zhuangxiudaiLayout = null;
    target.myPintuan = null;
    target.yuyueLayout = null;
    target.luckyLayout = null;
    target.theMoreLayout = null;
    target.gjfuIv = null;
    target.zxgjIv = null;
    target.djfwIv = null;
    target.jczxIv = null;
    target.jcclIv = null;
    target.jjsqIv = null;
    target.ybqsxyIv = null;
    target.sjzsLayout = null;
    target.marketNameTv = null;
    target.yqiName = null;
    target.titleview = null;

    // Clearing the target last puts this binding into the cleared state checked above, so unbind
    // succeeds exactly once.
    this.target = null;
  }
}
