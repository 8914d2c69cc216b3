/*
 * Copies the eleven views of a shopping-cart row into the fields of ProductCarAdapter.ViewHolder,
 * and clears them again in unbind. ButterKnife.bind in the holder's constructor creates this
 * object, after which unbind may be called only once.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ProductCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProductCarAdapter.ViewHolder target;

  @UiThread
  public ProductCarAdapter$ViewHolder_ViewBinding(ProductCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must be present in the row layout with a view of the stated class, or the lookup
    // throws an exception whose message names the field. Renaming a view id or changing its type
    // therefore needs the holder and this binding changed together.
    target.productCheck = Utils.findRequiredViewAsType(source, R.id.product_check, "field 'productCheck'", CheckBox.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.skucodetv = Utils.findRequiredViewAsType(source, R.id.skucodetv, "field 'skucodetv'", TextView.class);
    target.micon = Utils.findRequiredViewAsType(source, R.id.micon, "field 'micon'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.reduceBtn = Utils.findRequiredViewAsType(source, R.id.reduce_btn, "field 'reduceBtn'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    // lly is bound as a LinearLayout; a view of any other type under this id makes the lookup
    // throw.
    target.lly = Utils.findRequiredViewAsType(source, R.id.lly, "field 'lly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind stops at the check above.
    this.target = null;

    // Dropping these references lets the row views be collected even while the holder object is
    // still referenced.
    target.productCheck = null;
    target.productIv = null;
    target.name1 = null;
    target.name2 = null;
    target.skucodetv = null;
    target.micon = null;
    target.text1 = null;
    target.reduceBtn = null;
    target.number = null;
    target.addBtn = null;
    target.lly = null;
  }
}
