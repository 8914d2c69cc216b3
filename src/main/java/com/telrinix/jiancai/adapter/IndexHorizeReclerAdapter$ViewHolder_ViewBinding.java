/*
 * Binds the tab text and underline of an IndexHorizeReclerAdapter.ViewHolder to their ids, and
 * clears them in unbind. A missing id makes the constructor throw.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class IndexHorizeReclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexHorizeReclerAdapter.ViewHolder target;

  @UiThread
  public IndexHorizeReclerAdapter$ViewHolder_ViewBinding(IndexHorizeReclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    // The line is looked up as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexHorizeReclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.textView = null;
    target.line = null;
  }
}
