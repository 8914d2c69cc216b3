/*
 * Looks up ShopApplyIndexActivity's lingshouShop, gongyingShop and bottomLayout in the view tree
 * and clears them on unbind, on top of the views handled by BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopApplyIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopApplyIndexActivity target;

  @UiThread
  public ShopApplyIndexActivity_ViewBinding(ShopApplyIndexActivity target) {
    // Uses the window's decor view as the root under which views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyIndexActivity_ViewBinding(ShopApplyIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist under the given id with the given type, and names the
    // field so a failure can be traced.
    target.lingshouShop = Utils.findRequiredViewAsType(source, R.id.lingshou_shop, "field 'lingshouShop'", TextView.class);
    target.gongyingShop = Utils.findRequiredViewAsType(source, R.id.gongying_shop, "field 'gongyingShop'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopApplyIndexActivity target = this.target;
    // Unbinding works only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lingshouShop = null;
    target.gongyingShop = null;
    target.bottomLayout = null;

    super.unbind();
  }
}
