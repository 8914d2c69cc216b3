/*
 * Wires the four views of a shop coupon group row into a CardListAdapter.ViewHolder and later
 * detaches them. The constructor finds each view by id in the source view and assigns it,
 * including the nested RecyclerView; unbind nulls the target and every field, and throws if it is
 * called again.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopCardLayout = Utils.findRequiredViewAsType(source, R.id.shop_card_layout, "field 'shopCardLayout'", LinearLayout.class);
    target.shopiv = Utils.findRequiredViewAsType(source, R.id.shopiv, "field 'shopiv'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.cardRv = Utils.findRequiredViewAsType(source, R.id.card_rv, "field 'cardRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCardLayout = null;
    target.shopiv = null;
    target.shopname = null;
    target.cardRv = null;
  }
}
