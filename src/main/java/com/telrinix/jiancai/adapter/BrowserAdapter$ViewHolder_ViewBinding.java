/*
 * Binds the time label and the nested product list of a browsing-history group holder to views
 * found by id, throwing at once if either is missing or has another type. unbind can run once: it
 * clears the target first, throws on a repeat call, and then nulls both fields.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BrowserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowserAdapter.ViewHolder target;

  @UiThread
  public BrowserAdapter$ViewHolder_ViewBinding(BrowserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.productrv = Utils.findRequiredViewAsType(source, R.id.productrv, "field 'productrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.productrv = null;
  }
}
