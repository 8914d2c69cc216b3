/*
 * Fills the name, time and money fields of MyMoneyAdapter.ViewHolder from the row by id, and
 * unbind nulls them again, once.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMoneyAdapter.ViewHolder target;

  @UiThread
  public MyMoneyAdapter$ViewHolder_ViewBinding(MyMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The target reference is dropped first, then the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.money = null;
  }
}
