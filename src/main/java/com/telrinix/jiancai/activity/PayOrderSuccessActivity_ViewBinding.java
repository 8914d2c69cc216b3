/*
 * Binds the payment result screen's ten views into a PayOrderSuccessActivity and releases them.
 * The constructor resolves each id under a root view and fails with IllegalStateException on a
 * missing id or a wrong class. unbind clears the fields, then the parent binding, and it throws if
 * repeated.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class PayOrderSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayOrderSuccessActivity target;

  @UiThread
  public PayOrderSuccessActivity_ViewBinding(PayOrderSuccessActivity target) {
    // Uses the window's decor view, so ids anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderSuccessActivity_ViewBinding(PayOrderSuccessActivity target, View source) {
    // The parent binding is set up first.
    super(target, source);
    this.target = target;

    target.payBack = Utils.findRequiredViewAsType(source, R.id.pay_back, "field 'payBack'", ImageView.class);
    target.payMore = Utils.findRequiredViewAsType(source, R.id.pay_more, "field 'payMore'", TextView.class);
    target.payStatusIv = Utils.findRequiredViewAsType(source, R.id.pay_status_iv, "field 'payStatusIv'", ImageView.class);
    target.descrideText = Utils.findRequiredViewAsType(source, R.id.descride_text, "field 'descrideText'", TextView.class);
    target.gotoMainPage = Utils.findRequiredViewAsType(source, R.id.goto_main_page, "field 'gotoMainPage'", TextView.class);
    target.gotoOrders = Utils.findRequiredViewAsType(source, R.id.goto_orders, "field 'gotoOrders'", TextView.class);
    target.ybtext = Utils.findRequiredViewAsType(source, R.id.ybtext, "field 'ybtext'", TextView.class);
    target.topbg = Utils.findRequiredViewAsType(source, R.id.topbg, "field 'topbg'", LinearLayout.class);
    // payFrameLayout is the container the activity adds its bottom fragment into, and here it must
    // resolve to a FrameLayout.
    target.payFrameLayout = Utils.findRequiredViewAsType(source, R.id.payFrameLayout, "field 'payFrameLayout'", FrameLayout.class);
    // The scroll view must be the project's MyNetScollview, because the activity registers its
    // scroll-to-bottom listener on it.
    target.myNetScollview = Utils.findRequiredViewAsType(source, R.id.myNetScollview, "field 'myNetScollview'", MyNetScollview.class);
  }

  @Override
  public void unbind() {
    PayOrderSuccessActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payBack = null;
    target.payMore = null;
    target.payStatusIv = null;
    target.descrideText = null;
    target.gotoMainPage = null;
    target.gotoOrders = null;
    target.ybtext = null;
    target.topbg = null;
    target.payFrameLayout = null;
    target.myNetScollview = null;

    // The parent bindings are cleared last.
    super.unbind();
  }
}
