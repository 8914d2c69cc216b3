/*
 * Looks up the seven child views of one order-goods row by resource id and stores each one, cast
 * to its expected class, in the matching field of a MyOrderDetailProductAdapter.ViewHolder. unbind
 * later sets those fields to null. The constructor must run before the fields are used, and unbind
 * succeeds only once.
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

public class MyOrderDetailProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is what
   * makes a second unbind throw.
   */
  private MyOrderDetailProductAdapter.ViewHolder target;

  @UiThread
  public MyOrderDetailProductAdapter$ViewHolder_ViewBinding(MyOrderDetailProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or the view is not of the given class,
    // so a layout without any of these ids fails as soon as the holder is created.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.typestr = Utils.findRequiredViewAsType(source, R.id.typestr, "field 'typestr'", TextView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.productname2 = Utils.findRequiredViewAsType(source, R.id.productname2, "field 'productname2'", TextView.class);
    target.spename = Utils.findRequiredViewAsType(source, R.id.spename, "field 'spename'", TextView.class);
    target.numbertv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'numbertv'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailProductAdapter.ViewHolder target = this.target;
    // Repeated unbinding is an error here, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.typestr = null;
    target.productname = null;
    target.productname2 = null;
    target.spename = null;
    target.numbertv = null;
    target.btn4 = null;
  }
}
