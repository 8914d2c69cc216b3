/*
 * Binds the views of one product row, found by id in the inflated row, into the fields of a
 * ConOrderProductAdapter.ViewHolder, and clears them again on unbind. The constructor does all
 * lookups at once; unbind may be called only once per binding.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ConOrderProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding already cleared.
   */
  private ConOrderProductAdapter.ViewHolder target;

  @UiThread
  public ConOrderProductAdapter$ViewHolder_ViewBinding(ConOrderProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.skucode = Utils.findRequiredViewAsType(source, R.id.skucode, "field 'skucode'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rightLay = Utils.findRequiredViewAsType(source, R.id.right_lay, "field 'rightLay'", LinearLayout.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.left_tv2, "field 'leftTv2'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.coupus = Utils.findRequiredViewAsType(source, R.id.coupus, "field 'coupus'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
    target.coupusLayout = Utils.findRequiredViewAsType(source, R.id.coupus_layout, "field 'coupusLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConOrderProductAdapter.ViewHolder target = this.target;
    // A second unbind call lands here and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be freed while the holder lives on.
    target.leftIv = null;
    target.productname = null;
    target.skucode = null;
    target.price = null;
    target.num = null;
    target.rightLay = null;
    target.leftTv = null;
    target.leftTv2 = null;
    target.timeTv = null;
    target.rightTv = null;
    target.coupus = null;
    target.right1 = null;
    target.coupusLayout = null;
  }
}
