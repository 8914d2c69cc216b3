/*
 * Wires a DesignerProAdapter.ViewHolder's pic and name fields to the views with those ids in an
 * inflated row. findRequiredViewAsType fails when a view is missing or of another type. unbind
 * clears the fields once.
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

public class DesignerProAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DesignerProAdapter.ViewHolder target;

  @UiThread
  public DesignerProAdapter$ViewHolder_ViewBinding(DesignerProAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerProAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
  }
}
