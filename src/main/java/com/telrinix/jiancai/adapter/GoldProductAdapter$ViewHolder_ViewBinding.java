/*
 * Binds the picture, price and name views of a GoldProductAdapter.ViewHolder from an inflated
 * tile, and clears them on unbind. Each lookup throws with the quoted field name if the id is
 * missing or has another type. After unbind the holder reference is null, so a second call throws.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class GoldProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldProductAdapter.ViewHolder target;

  @UiThread
  public GoldProductAdapter$ViewHolder_ViewBinding(GoldProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.piv = Utils.findRequiredViewAsType(source, R.id.piv, "field 'piv'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldProductAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piv = null;
    target.price = null;
    target.name = null;
  }
}
