/*
 * Links ShopHelpActivity's seventeen view fields to views found by id under a root view, and later
 * clears them. The superclass binding runs first, so BaseActivity's own fields are set before
 * these ones. Each lookup requires its id to be present and of the named type (one ImageView, two
 * LinearLayouts, fourteen TextViews). Any missing id or wrong type makes the lookup throw, so the
 * layout must contain every id listed here.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only between construction and unbind, and serves as the marker that the
   * bindings are still live.
   */
  private ShopHelpActivity target;

  @UiThread
  public ShopHelpActivity_ViewBinding(ShopHelpActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHelpActivity_ViewBinding(ShopHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or has another
    // view type.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayout'", LinearLayout.class);
    target.workerLayout = Utils.findRequiredViewAsType(source, R.id.worker_layout, "field 'workerLayout'", LinearLayout.class);
    target.todayOrders = Utils.findRequiredViewAsType(source, R.id.today_orders, "field 'todayOrders'", TextView.class);
    target.allOrders = Utils.findRequiredViewAsType(source, R.id.all_orders, "field 'allOrders'", TextView.class);
    target.daifahuoOrders = Utils.findRequiredViewAsType(source, R.id.daifahuo_orders, "field 'daifahuoOrders'", TextView.class);
    target.daituikuanOrders = Utils.findRequiredViewAsType(source, R.id.daituikuan_orders, "field 'daituikuanOrders'", TextView.class);
    target.todayVisitors = Utils.findRequiredViewAsType(source, R.id.today_visitors, "field 'todayVisitors'", TextView.class);
    target.allVisitors = Utils.findRequiredViewAsType(source, R.id.all_visitors, "field 'allVisitors'", TextView.class);
    target.recentSevenVisitors = Utils.findRequiredViewAsType(source, R.id.recent_seven_visitors, "field 'recentSevenVisitors'", TextView.class);
    target.recent15Visitors = Utils.findRequiredViewAsType(source, R.id.recent_15_visitors, "field 'recent15Visitors'", TextView.class);
    target.todayBenefit = Utils.findRequiredViewAsType(source, R.id.today_benefit, "field 'todayBenefit'", TextView.class);
    target.allBenefits = Utils.findRequiredViewAsType(source, R.id.all_benefits, "field 'allBenefits'", TextView.class);
    target.recentSevenBenefits = Utils.findRequiredViewAsType(source, R.id.recent_seven_benefits, "field 'recentSevenBenefits'", TextView.class);
    target.recent15Benefits = Utils.findRequiredViewAsType(source, R.id.recent_15_benefits, "field 'recent15Benefits'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopHelpActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the window. The superclass fields are
    // cleared last, in reverse of the binding order.
    target.shopIv = null;
    target.shopName = null;
    target.level = null;
    target.productLayout = null;
    target.workerLayout = null;
    target.todayOrders = null;
    target.allOrders = null;
    target.daifahuoOrders = null;
    target.daituikuanOrders = null;
    target.todayVisitors = null;
    target.allVisitors = null;
    target.recentSevenVisitors = null;
    target.recent15Visitors = null;
    target.todayBenefit = null;
    target.allBenefits = null;
    target.recentSevenBenefits = null;
    target.recent15Benefits = null;

    super.unbind();
  }
}
