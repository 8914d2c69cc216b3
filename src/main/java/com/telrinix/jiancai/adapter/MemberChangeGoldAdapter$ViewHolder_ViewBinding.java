/*
 * Looks up piv, price and name in a gold product card row and stores them on
 * MemberChangeGoldAdapter.ViewHolder. A missing id or wrong view class throws during holder
 * construction. unbind drops the holder reference first and then the three fields. A second unbind
 * throws, because target is already null.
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

public class MemberChangeGoldAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberChangeGoldAdapter.ViewHolder target;

  @UiThread
  public MemberChangeGoldAdapter$ViewHolder_ViewBinding(MemberChangeGoldAdapter.ViewHolder target, View source) {
    this.target = target;

    target.piv = Utils.findRequiredViewAsType(source, R.id.piv, "field 'piv'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberChangeGoldAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piv = null;
    target.price = null;
    target.name = null;
  }
}
