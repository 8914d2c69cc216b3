/*
 * Connects the avatar, name, level and description views of a FitUpAdapter row to its holder
 * fields, checking each id's presence and type at construction. unbind is the matching teardown.
 * It takes the stored target, nulls the reference so a repeat call throws, and then clears the
 * four fields.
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

public class FitUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FitUpAdapter.ViewHolder target;

  @UiThread
  public FitUpAdapter$ViewHolder_ViewBinding(FitUpAdapter.ViewHolder target, View source) {
    this.target = target;

    // If any of these lookups throws, the whole holder fails to bind.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FitUpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.level = null;
    target.description = null;
  }
}
