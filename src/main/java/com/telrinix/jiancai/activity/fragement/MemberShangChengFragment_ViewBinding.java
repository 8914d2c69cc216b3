/*
 * Binds the twelve @BindView fields of MemberShangChengFragment by looking each id up in the
 * inflated layout, and nulls them again in unbind. The fragment calls ButterKnife.bind in
 * onCreateView and unbind in onDestroyView, so these fields hold views only between those two
 * calls.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MemberShangChengFragment_ViewBinding implements Unbinder {
  private MemberShangChengFragment target;

  @UiThread
  public MemberShangChengFragment_ViewBinding(MemberShangChengFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field from the quoted text.
    // The fragment's unannotated fields, such as setBack4 and context, are not touched.
    target.golds = Utils.findRequiredViewAsType(source, R.id.golds, "field 'golds'", TextView.class);
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.setBack = Utils.findRequiredViewAsType(source, R.id.set_back, "field 'setBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", FrameLayout.class);
    target.marketNameTv = Utils.findRequiredViewAsType(source, R.id.market_name_tv, "field 'marketNameTv'", TextView.class);
    target.toGetGold = Utils.findRequiredViewAsType(source, R.id.to_get_gold, "field 'toGetGold'", ImageView.class);
    target.luckyLayout = Utils.findRequiredViewAsType(source, R.id.lucky_layout, "field 'luckyLayout'", ImageView.class);
    target.records = Utils.findRequiredViewAsType(source, R.id.records, "field 'records'", TextView.class);
    target.yddDetails = Utils.findRequiredViewAsType(source, R.id.ydd_details, "field 'yddDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShangChengFragment target = this.target;
    // A second unbind throws, because the first one clears this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this golds is null, which is what the null check in the fragment's getSuperInfor
    // callback guards against.
    target.golds = null;
    target.productRv = null;
    target.frameLayout = null;
    target.setBack = null;
    target.titleText = null;
    target.naviMore = null;
    target.moreLayout = null;
    target.marketNameTv = null;
    target.toGetGold = null;
    target.luckyLayout = null;
    target.records = null;
    target.yddDetails = null;
  }
}
