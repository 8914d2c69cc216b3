/*
 * Binds the split-sale center screen's views to the fields of its activity, following the
 * ButterKnife generated-binding pattern. The one-argument constructor delegates to the
 * two-argument one, using the window's decor view as the search root. The base binding is built
 * first, then each field is filled by id through a required, type-checked lookup. unbind clears
 * the held target, nulls each field it set, then unbinds the base; a second call throws
 * IllegalStateException.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SplitSaleCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind. A null value marks the bindings as already cleared.
   */
  private SplitSaleCenterActivity target;

  @UiThread
  public SplitSaleCenterActivity_ViewBinding(SplitSaleCenterActivity target) {
    // The decor view is the root of the whole window, so every view id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplitSaleCenterActivity_ViewBinding(SplitSaleCenterActivity target, View source) {
    // The base binding runs first, so fields declared for BaseActivity are bound before this
    // subclass's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is not of
    // the given class. levelLayout is bound as a TextView, so the activity's field must accept a
    // TextView.
    target.myText = Utils.findRequiredViewAsType(source, R.id.my_text, "field 'myText'", TextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", TextView.class);
    target.myShopLayoutText = Utils.findRequiredViewAsType(source, R.id.my_shop_layout_text, "field 'myShopLayoutText'", TextView.class);
    target.myShopLayoutText2 = Utils.findRequiredViewAsType(source, R.id.my_shop_layout_text2, "field 'myShopLayoutText2'", TextView.class);
    target.myShopLayout = Utils.findRequiredViewAsType(source, R.id.my_shop_layout, "field 'myShopLayout'", LinearLayout.class);
    target.myOrderDetailLayout = Utils.findRequiredViewAsType(source, R.id.my_order_detail_layout, "field 'myOrderDetailLayout'", LinearLayout.class);
    target.mycustomerLayout = Utils.findRequiredViewAsType(source, R.id.mycustomer_layout, "field 'mycustomerLayout'", LinearLayout.class);
    target.representLayout = Utils.findRequiredViewAsType(source, R.id.represent_layout, "field 'representLayout'", LinearLayout.class);
    target.benefitLayout = Utils.findRequiredViewAsType(source, R.id.benefit_layout, "field 'benefitLayout'", LinearLayout.class);
    target.myIv = Utils.findRequiredViewAsType(source, R.id.my_iv, "field 'myIv'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.allBenefits = Utils.findRequiredViewAsType(source, R.id.all_benefits, "field 'allBenefits'", TextView.class);
    target.canCash = Utils.findRequiredViewAsType(source, R.id.can_cash, "field 'canCash'", TextView.class);
    target.gotoCash = Utils.findRequiredViewAsType(source, R.id.goto_cash, "field 'gotoCash'", TextView.class);
    target.todayBenefit = Utils.findRequiredViewAsType(source, R.id.today_benefit, "field 'todayBenefit'", TextView.class);
    target.todayOrders = Utils.findRequiredViewAsType(source, R.id.today_orders, "field 'todayOrders'", TextView.class);
    target.newCustomer = Utils.findRequiredViewAsType(source, R.id.new_customer, "field 'newCustomer'", TextView.class);
    target.myCustomer = Utils.findRequiredViewAsType(source, R.id.my_customer, "field 'myCustomer'", TextView.class);
    target.myGoods = Utils.findRequiredViewAsType(source, R.id.my_goods, "field 'myGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view fields are.
    SplitSaleCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes any later call fail the null check above.
    this.target = null;

    // Nulling every field releases the views while the activity object itself may still be
    // referenced.
    target.myText = null;
    target.levelLayout = null;
    target.myShopLayoutText = null;
    target.myShopLayoutText2 = null;
    target.myShopLayout = null;
    target.myOrderDetailLayout = null;
    target.mycustomerLayout = null;
    target.representLayout = null;
    target.benefitLayout = null;
    target.myIv = null;
    target.myName = null;
    target.allBenefits = null;
    target.canCash = null;
    target.gotoCash = null;
    target.todayBenefit = null;
    target.todayOrders = null;
    target.newCustomer = null;
    target.myCustomer = null;
    target.myGoods = null;

    // Base fields are cleared last, which reverses the order the constructor used.
    super.unbind();
  }
}
