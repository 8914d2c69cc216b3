/*
 * Fills a SuperRightAdapter row holder's icon and name views from super_right_adapter_item, and
 * nulls them again on unbind.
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

/**
 * Assigns the right's icon and name fields from super_right_adapter_item by id.
 */
public class SuperRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperRightAdapter.ViewHolder target;

  @UiThread
  public SuperRightAdapter$ViewHolder_ViewBinding(SuperRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not an ImageView; the quoted text names the field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperRightAdapter.ViewHolder target = this.target;
    // Fails on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
  }
}
