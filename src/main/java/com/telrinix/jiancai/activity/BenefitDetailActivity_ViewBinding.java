/*
 * Binds the RecyclerView field of a BenefitDetailActivity to the my_rv view and nulls it on
 * unbind, wrapping the superclass binding on both sides.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BenefitDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BenefitDetailActivity target;

  @UiThread
  public BenefitDetailActivity_ViewBinding(BenefitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitDetailActivity_ViewBinding(BenefitDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks my_rv or that view is not a RecyclerView.
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BenefitDetailActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRv = null;

    super.unbind();
  }
}
