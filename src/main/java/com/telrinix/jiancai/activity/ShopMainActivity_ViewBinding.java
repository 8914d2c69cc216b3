/*
 * Binds ShopMainActivity's layout views to its fields and later clears them, layered on top of
 * BaseActivity_ViewBinding. The one-argument constructor searches the whole window by passing its
 * decor view to the two-argument one. That constructor lets the superclass bind its own fields
 * first, then fills the frame, four radio buttons, their group and the bottom layout. unbind may
 * run only once: it forgets the target, nulls the same fields, then lets the superclass clear its
 * fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

public class ShopMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ShopMainActivity target;

  @UiThread
  public ShopMainActivity_ViewBinding(ShopMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so the layout must contain all seven ids.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.shop_frameLayout, "field 'frameLayout'", WindowInsetsFrameLayout.class);
    target.shFavorableRb = Utils.findRequiredViewAsType(source, R.id.sh_favorable_rb, "field 'shFavorableRb'", RadioButton.class);
    target.shAllProductRb = Utils.findRequiredViewAsType(source, R.id.sh_all_product_rb, "field 'shAllProductRb'", RadioButton.class);
    target.shCatogeryRb = Utils.findRequiredViewAsType(source, R.id.sh_catogery_rb, "field 'shCatogeryRb'", RadioButton.class);
    target.shContactServerRb = Utils.findRequiredViewAsType(source, R.id.sh_contact_server_rb, "field 'shContactServerRb'", RadioButton.class);
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopMainActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.shFavorableRb = null;
    target.shAllProductRb = null;
    target.shCatogeryRb = null;
    target.shContactServerRb = null;
    target.radioGp = null;
    target.bottomLayout = null;

    // Runs last so the superclass clears its fields after this class's fields are cleared.
    super.unbind();
  }
}
