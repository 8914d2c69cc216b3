/*
 * Binds thirteen views of BenefitReportActivity into its fields: the detail_layout row and twelve
 * text views. The superclass binding runs first. unbind nulls the same thirteen fields and then
 * runs the superclass unbind, so the activity must not touch these views afterwards.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BenefitReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BenefitReportActivity target;

  @UiThread
  public BenefitReportActivity_ViewBinding(BenefitReportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitReportActivity_ViewBinding(BenefitReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or its view has another type, so
    // the layout must contain all thirteen views.
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", LinearLayout.class);
    target.myAllBenefits = Utils.findRequiredViewAsType(source, R.id.my_all_benefits, "field 'myAllBenefits'", TextView.class);
    target.myMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'myMoney'", TextView.class);
    target.gotoCash = Utils.findRequiredViewAsType(source, R.id.goto_cash, "field 'gotoCash'", TextView.class);
    target.lastMonthBenefit = Utils.findRequiredViewAsType(source, R.id.last_month_benefit, "field 'lastMonthBenefit'", TextView.class);
    target.thisMonthPreBenefit = Utils.findRequiredViewAsType(source, R.id.this_month_pre_benefit, "field 'thisMonthPreBenefit'", TextView.class);
    target.lastMonthPreBenefit = Utils.findRequiredViewAsType(source, R.id.last_month_pre_benefit, "field 'lastMonthPreBenefit'", TextView.class);
    target.thisDayBenefit = Utils.findRequiredViewAsType(source, R.id.this_day_benefit, "field 'thisDayBenefit'", TextView.class);
    target.thisDayOrders = Utils.findRequiredViewAsType(source, R.id.this_day_orders, "field 'thisDayOrders'", TextView.class);
    target.newCustomer = Utils.findRequiredViewAsType(source, R.id.new_customer, "field 'newCustomer'", TextView.class);
    target.yesterdayBenefit = Utils.findRequiredViewAsType(source, R.id.yesterday_benefit, "field 'yesterdayBenefit'", TextView.class);
    target.yesterdayOrders = Utils.findRequiredViewAsType(source, R.id.yesterday_orders, "field 'yesterdayOrders'", TextView.class);
    target.yesterdayNewCustomer = Utils.findRequiredViewAsType(source, R.id.yesterday_new_customer, "field 'yesterdayNewCustomer'", TextView.class);
  }

  @Override
  public void unbind() {
    BenefitReportActivity target = this.target;
    // A second unbind fails here rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to these views after unbind.
    target.detailLayout = null;
    target.myAllBenefits = null;
    target.myMoney = null;
    target.gotoCash = null;
    target.lastMonthBenefit = null;
    target.thisMonthPreBenefit = null;
    target.lastMonthPreBenefit = null;
    target.thisDayBenefit = null;
    target.thisDayOrders = null;
    target.newCustomer = null;
    target.yesterdayBenefit = null;
    target.yesterdayOrders = null;
    target.yesterdayNewCustomer = null;

    // The superclass is unbound last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
