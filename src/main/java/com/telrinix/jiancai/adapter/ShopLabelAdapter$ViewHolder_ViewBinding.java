/*
 * Fills a ShopLabelAdapter row holder's text and underline views from the inflated row, and clears
 * both on unbind.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

/**
 * Assigns the ShopLabelAdapter ViewHolder fields from index_horize_view_item by id.
 */
public class ShopLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopLabelAdapter.ViewHolder target;

  @UiThread
  public ShopLabelAdapter$ViewHolder_ViewBinding(ShopLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    // The underline is looked up as a plain View, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLabelAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.line = null;
  }
}
