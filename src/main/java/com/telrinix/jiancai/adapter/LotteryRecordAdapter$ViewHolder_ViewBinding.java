/*
 * Attaches the name, time and value text views of a lottery record row to
 * LotteryRecordAdapter.ViewHolder. unbind detaches the holder and nulls the three fields, and
 * throws if the binding was already cleared.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class LotteryRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryRecordAdapter.ViewHolder target;

  @UiThread
  public LotteryRecordAdapter$ViewHolder_ViewBinding(LotteryRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row layout lacks the id or the view is
    // not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.value = null;
  }
}
