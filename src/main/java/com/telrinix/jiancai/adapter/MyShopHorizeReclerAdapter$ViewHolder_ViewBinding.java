/*
 * Connects MyShopHorizeReclerAdapter.ViewHolder's label and underline to their views inside
 * source, and clears them in unbind. The label's type is checked, while the underline is taken as
 * a plain View. Either lookup throws when its id is missing. unbind clears target first, so a
 * second call throws.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyShopHorizeReclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShopHorizeReclerAdapter.ViewHolder target;

  @UiThread
  public MyShopHorizeReclerAdapter$ViewHolder_ViewBinding(MyShopHorizeReclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopHorizeReclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.line = null;
  }
}
