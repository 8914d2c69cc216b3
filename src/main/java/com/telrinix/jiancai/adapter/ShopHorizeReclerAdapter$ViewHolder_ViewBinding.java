/*
 * Fills a ShopHorizeReclerAdapter row holder's picture and price views by looking them up in the
 * inflated row, and clears them again on unbind. ButterKnife.bind in the holder's constructor
 * creates this object with the holder and its item view.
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

/**
 * Assigns the goods picture and price fields from shop_horize_view_item by id.
 */
public class ShopHorizeReclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopHorizeReclerAdapter.ViewHolder target;

  @UiThread
  public ShopHorizeReclerAdapter$ViewHolder_ViewBinding(ShopHorizeReclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHorizeReclerAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.price = null;
  }
}
