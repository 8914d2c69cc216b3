/*
 * Binds the title TextView of an ActivityListAdapter row holder and sets it back to null on
 * unbind. ButterKnife.bind in the holder's constructor finds and builds this class by name.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  @UiThread
  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming title, if the row has no title view or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
