/*
 * Wires the four views of a browser product row into a BrowserProductAdapter.ViewHolder and later
 * detaches them. The constructor looks each view up by id in the row's source view and stores it
 * in the holder's fields. unbind nulls those fields and the stored target, so calling it a second
 * time throws.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BrowserProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowserProductAdapter.ViewHolder target;

  @UiThread
  public BrowserProductAdapter$ViewHolder_ViewBinding(BrowserProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view has
    // another class; the quoted field name goes into that error.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.name = null;
    target.price = null;
    target.checkBox = null;
  }
}
