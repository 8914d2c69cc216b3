/*
 * Finds the single image view of an advertisement row by id and stores it in
 * ShopAvertiseAdapter.ViewHolder.pic, then sets it back to null on unbind. A second unbind throws
 * because target is already null.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopAvertiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAvertiseAdapter.ViewHolder target;

  @UiThread
  public ShopAvertiseAdapter$ViewHolder_ViewBinding(ShopAvertiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if source has no view with this id or the view is not an
    // ImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAvertiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
