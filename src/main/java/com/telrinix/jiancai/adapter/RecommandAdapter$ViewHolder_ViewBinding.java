/*
 * Binds the recommended-product holder's image, title and price views to the views with those ids
 * in an item, and nulls all three on unbind. A missing view or a wrong type fails the lookup, with
 * the field name in the message. Calling unbind twice throws IllegalStateException, since target
 * is cleared on the first call.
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

public class RecommandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommandAdapter.ViewHolder target;

  @UiThread
  public RecommandAdapter$ViewHolder_ViewBinding(RecommandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.textview = null;
    target.price = null;
  }
}
