/*
 * Binds SplitShopFragement's shop list, commit button and add layout fields to views in the
 * inflated layout and sets them to null on unbind. Each lookup fails if its id is absent or the
 * view has another type.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SplitShopFragement_ViewBinding implements Unbinder {
  private SplitShopFragement target;

  @UiThread
  public SplitShopFragement_ViewBinding(SplitShopFragement target, View source) {
    this.target = target;

    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitShopFragement target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRv = null;
    target.commitBtn = null;
    target.addLayout = null;
  }
}
