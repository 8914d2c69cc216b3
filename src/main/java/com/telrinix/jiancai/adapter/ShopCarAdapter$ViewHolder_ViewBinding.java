/*
 * Fills the four view fields of a shopping-cart shop row (check box, icon, nested RecyclerView and
 * name text) by resource id, then sets them back to null on unbind. Construction must come before
 * the holder is used. unbind works once and throws on a second call.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Null after unbind, which marks the bindings as cleared.
   */
  private ShopCarAdapter.ViewHolder target;

  @UiThread
  public ShopCarAdapter$ViewHolder_ViewBinding(ShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopCheck = Utils.findRequiredViewAsType(source, R.id.shop_check, "field 'shopCheck'", CheckBox.class);
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    // The nested list is requested as the support-library RecyclerView. A layout that uses another
    // class for this id fails here with an exception naming recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCheck = null;
    target.leftIcon = null;
    target.recyclerView = null;
    target.shopName = null;
  }
}
