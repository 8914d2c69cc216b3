/*
 * Finds the RecyclerView with id record_rv in the given root and stores it in
 * LotteryRecordActivity.recordRv; unbind nulls that field before the parent binding releases its
 * own views.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class LotteryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LotteryRecordActivity target;

  @UiThread
  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteryRecordActivity target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordRv = null;

    super.unbind();
  }
}
