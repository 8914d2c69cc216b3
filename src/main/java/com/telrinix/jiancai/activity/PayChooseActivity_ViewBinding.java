/*
 * Binds the payment choice screen's views into fields of a PayChooseActivity and clears them again
 * on unbind. The constructor resolves each id against a root view and casts it. unbind nulls the
 * same twelve fields, then hands off to the parent binding, and it throws if called a second time.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class PayChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayChooseActivity target;

  @UiThread
  public PayChooseActivity_ViewBinding(PayChooseActivity target) {
    // The single-argument form searches the activity's decor view, the root of its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayChooseActivity_ViewBinding(PayChooseActivity target, View source) {
    // The parent binding is filled first, with the same target and root.
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or its
    // view is not the requested class.
    target.leftIcon1 = Utils.findRequiredViewAsType(source, R.id.left_icon1, "field 'leftIcon1'", ImageView.class);
    // Three icon and CheckBox pairs follow. Each CheckBox id must resolve to a CheckBox or a
    // subclass, or binding fails here.
    target.wcheck = Utils.findRequiredViewAsType(source, R.id.wcheck, "field 'wcheck'", CheckBox.class);
    target.leftIcon2 = Utils.findRequiredViewAsType(source, R.id.left_icon2, "field 'leftIcon2'", ImageView.class);
    target.zcheck = Utils.findRequiredViewAsType(source, R.id.zcheck, "field 'zcheck'", CheckBox.class);
    target.leftIcon3 = Utils.findRequiredViewAsType(source, R.id.left_icon3, "field 'leftIcon3'", ImageView.class);
    target.ycheck = Utils.findRequiredViewAsType(source, R.id.ycheck, "field 'ycheck'", CheckBox.class);
    target.confirmMoney = Utils.findRequiredViewAsType(source, R.id.confirm_money, "field 'confirmMoney'", TextView.class);
    target.yddDikou = Utils.findRequiredViewAsType(source, R.id.ydd_dikou, "field 'yddDikou'", TextView.class);
    target.yddCheck = Utils.findRequiredViewAsType(source, R.id.ydd_check, "field 'yddCheck'", CheckBox.class);
    target.yddLayout = Utils.findRequiredViewAsType(source, R.id.ydd_layout, "field 'yddLayout'", LinearLayout.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    // couponsLayout is required as a RelativeLayout, so changing that container type in the layout
    // breaks binding when this object is constructed.
    target.couponsLayout = Utils.findRequiredViewAsType(source, R.id.coupons_layout, "field 'couponsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayChooseActivity target = this.target;
    // Guards against a second unbind: target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon1 = null;
    target.wcheck = null;
    target.leftIcon2 = null;
    target.zcheck = null;
    target.leftIcon3 = null;
    target.ycheck = null;
    target.confirmMoney = null;
    target.yddDikou = null;
    target.yddCheck = null;
    target.yddLayout = null;
    target.couponName = null;
    target.couponsLayout = null;

    // The parent's fields are released after this class's own.
    super.unbind();
  }
}
