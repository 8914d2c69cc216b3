/*
 * Looks up SeverOrderAfterActivitiy's afterOrderRv in the view tree and clears it on unbind, on
 * top of the views handled by BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SeverOrderAfterActivitiy_ViewBinding extends BaseActivity_ViewBinding {
  private SeverOrderAfterActivitiy target;

  @UiThread
  public SeverOrderAfterActivitiy_ViewBinding(SeverOrderAfterActivitiy target) {
    // Uses the window's decor view as the root under which views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeverOrderAfterActivitiy_ViewBinding(SeverOrderAfterActivitiy target, View source) {
    super(target, source);

    this.target = target;

    target.afterOrderRv = Utils.findRequiredViewAsType(source, R.id.after_order_rv, "field 'afterOrderRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeverOrderAfterActivitiy target = this.target;
    // Unbinding works only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.afterOrderRv = null;

    super.unbind();
  }
}
