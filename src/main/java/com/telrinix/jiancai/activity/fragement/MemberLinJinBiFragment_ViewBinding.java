/*
 * Binds the view fields of MemberLinJinBiFragment to the views of its inflated layout and clears
 * them again. The constructor looks up each of 33 views in source by resource id, casts each one
 * to its field's declared type and stores it straight into the fragment. unbind sets those same 33
 * fields back to null. The two calls must come as a pair: construct once while the fragment's view
 * exists, then call unbind once when that view is torn down, because a second unbind throws.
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

public class MemberLinJinBiFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private MemberLinJinBiFragment target;

  /**
   * Must run on the main thread, with source being the root of the fragment's layout.
   * findRequiredViewAsType throws as soon as an id is absent from source or the view found is not
   * the requested class, and the quoted field text is used in that error. A layout edit that drops
   * or retypes any of these ids therefore fails here, not later as a null field.
   */
  @UiThread
  public MemberLinJinBiFragment_ViewBinding(MemberLinJinBiFragment target, View source) {
    this.target = target;

    // Each lookup searches the whole of source, so if the layout repeats an id, the first match
    // found by the view search is the one stored.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.marketNameTv1 = Utils.findRequiredViewAsType(source, R.id.market_name_tv1, "field 'marketNameTv1'", TextView.class);
    target.marketNameTv2 = Utils.findRequiredViewAsType(source, R.id.market_name_tv2, "field 'marketNameTv2'", TextView.class);
    target.marketNameTv3 = Utils.findRequiredViewAsType(source, R.id.market_name_tv3, "field 'marketNameTv3'", TextView.class);
    target.marketNameTv4 = Utils.findRequiredViewAsType(source, R.id.market_name_tv4, "field 'marketNameTv4'", TextView.class);
    target.marketNameTv5 = Utils.findRequiredViewAsType(source, R.id.market_name_tv5, "field 'marketNameTv5'", TextView.class);
    target.setBack = Utils.findRequiredViewAsType(source, R.id.set_back, "field 'setBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", FrameLayout.class);
    target.myydd = Utils.findRequiredViewAsType(source, R.id.myydd, "field 'myydd'", TextView.class);
    target.isSetSex = Utils.findRequiredViewAsType(source, R.id.is_set_sex, "field 'isSetSex'", TextView.class);
    target.isSetBirthday = Utils.findRequiredViewAsType(source, R.id.is_set_birthday, "field 'isSetBirthday'", TextView.class);
    target.isSetRealName = Utils.findRequiredViewAsType(source, R.id.is_set_real_name, "field 'isSetRealName'", TextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", FrameLayout.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    // day1 to day7 are seven separate fields, one per id; adding a day needs a new line here and a
    // matching null in unbind.
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
    target.gotoSignBtn = Utils.findRequiredViewAsType(source, R.id.goto_sign_btn, "field 'gotoSignBtn'", TextView.class);
    target.fanpaiLayout = Utils.findRequiredViewAsType(source, R.id.fanpai_layout, "field 'fanpaiLayout'", LinearLayout.class);
    target.everyDayLottery = Utils.findRequiredViewAsType(source, R.id.every_day_lottery, "field 'everyDayLottery'", LinearLayout.class);
    target.shimingLayout = Utils.findRequiredViewAsType(source, R.id.shiming_layout, "field 'shimingLayout'", RelativeLayout.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    target.shengriLayout = Utils.findRequiredViewAsType(source, R.id.shengri_layout, "field 'shengriLayout'", RelativeLayout.class);
    target.taskSignLayout = Utils.findRequiredViewAsType(source, R.id.task_sign_layout, "field 'taskSignLayout'", RelativeLayout.class);
    target.cosumeLayout = Utils.findRequiredViewAsType(source, R.id.cosume_layout, "field 'cosumeLayout'", RelativeLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled.
    MemberLinJinBiFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes any later unbind hit the exception
    // above.
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be released while the fragment
    // instance lives on; code that runs after this, such as a late network callback, sees null in
    // these fields.
    target.frameLayout = null;
    target.marketNameTv1 = null;
    target.marketNameTv2 = null;
    target.marketNameTv3 = null;
    target.marketNameTv4 = null;
    target.marketNameTv5 = null;
    target.setBack = null;
    target.titleText = null;
    target.naviMore = null;
    target.moreLayout = null;
    target.myydd = null;
    target.isSetSex = null;
    target.isSetBirthday = null;
    target.isSetRealName = null;
    target.signLayout = null;
    target.days = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.gotoSignBtn = null;
    target.fanpaiLayout = null;
    target.everyDayLottery = null;
    target.shimingLayout = null;
    target.sexLayout = null;
    target.shengriLayout = null;
    target.taskSignLayout = null;
    target.cosumeLayout = null;
    target.orderLayout = null;
    target.shareLayout = null;
  }
}
