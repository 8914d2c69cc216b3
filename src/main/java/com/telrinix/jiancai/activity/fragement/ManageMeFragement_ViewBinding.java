/*
 * Wires ManageMeFragement's twelve view fields to the inflated layout by resource id and type, and
 * clears them again on unbind. The constructor must run after inflation, and unbind must run
 * exactly once.
 */
package com.telrinix.jiancai.activity.fragement;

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

public class ManageMeFragement_ViewBinding implements Unbinder {
  private ManageMeFragement target;

  /**
   * Runs on the UI thread. Each lookup names its field in the description string, which appears in
   * the exception raised for a missing or mistyped view.
   */
  @UiThread
  public ManageMeFragement_ViewBinding(ManageMeFragement target, View source) {
    this.target = target;

    // orderLayout is cast to RelativeLayout while the other row containers are LinearLayouts. The
    // layout must declare each id with a matching class, or the lookup throws.
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.daifuLayout = Utils.findRequiredViewAsType(source, R.id.daifu_layout, "field 'daifuLayout'", LinearLayout.class);
    target.daifaLayout = Utils.findRequiredViewAsType(source, R.id.daifa_layout, "field 'daifaLayout'", LinearLayout.class);
    target.daishouLayout = Utils.findRequiredViewAsType(source, R.id.daishou_layout, "field 'daishouLayout'", LinearLayout.class);
    target.daipinLayout = Utils.findRequiredViewAsType(source, R.id.daipin_layout, "field 'daipinLayout'", LinearLayout.class);
    target.tuiLayout = Utils.findRequiredViewAsType(source, R.id.tui_layout, "field 'tuiLayout'", LinearLayout.class);
    target.myIv = Utils.findRequiredViewAsType(source, R.id.my_iv, "field 'myIv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhuagxiuArtical = Utils.findRequiredViewAsType(source, R.id.zhuagxiu_artical, "field 'zhuagxiuArtical'", LinearLayout.class);
    target.serverIncome = Utils.findRequiredViewAsType(source, R.id.server_income, "field 'serverIncome'", LinearLayout.class);
    target.serverKefu = Utils.findRequiredViewAsType(source, R.id.server_kefu, "field 'serverKefu'", LinearLayout.class);
    target.zxdLayout = Utils.findRequiredViewAsType(source, R.id.zxd_layout, "field 'zxdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageMeFragement target = this.target;
    // Guards against a second unbind: target is already null by then, so an exception is thrown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must mirror the constructor's assignments. A field left out here keeps its view reachable
    // from the fragment after onDestroyView.
    target.orderLayout = null;
    target.daifuLayout = null;
    target.daifaLayout = null;
    target.daishouLayout = null;
    target.daipinLayout = null;
    target.tuiLayout = null;
    target.myIv = null;
    target.name = null;
    target.zhuagxiuArtical = null;
    target.serverIncome = null;
    target.serverKefu = null;
    target.zxdLayout = null;
  }
}
