/*
 * Attaches a MyOrderProductAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up seven views by id and stores them in the holder's fields. unbind later sets those
 * fields back to null. findRequiredViewAsType throws, naming the field, when a view is missing or
 * has the wrong type, so a layout without one of these ids fails at bind time.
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

public class MyOrderProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private MyOrderProductAdapter.ViewHolder target;

  @UiThread
  public MyOrderProductAdapter$ViewHolder_ViewBinding(MyOrderProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.typestr = Utils.findRequiredViewAsType(source, R.id.typestr, "field 'typestr'", TextView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.productname2 = Utils.findRequiredViewAsType(source, R.id.productname2, "field 'productname2'", TextView.class);
    target.spename = Utils.findRequiredViewAsType(source, R.id.spename, "field 'spename'", TextView.class);
    target.numbertv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'numbertv'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind on this binding
    // throws instead of clearing the holder again.
    this.target = null;

    target.leftIv = null;
    target.typestr = null;
    target.productname = null;
    target.productname2 = null;
    target.spename = null;
    target.numbertv = null;
    target.productPrice = null;
  }
}
