/*
 * Connects ServerViewPagerFragement's three bound fields to views in its inflated layout and
 * clears them again on unbind.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ViewIndicator;

public class ServerViewPagerFragement_ViewBinding implements Unbinder {
  private ServerViewPagerFragement target;

  @UiThread
  public ServerViewPagerFragement_ViewBinding(ServerViewPagerFragement target, View source) {
    this.target = target;

    // Each lookup searches source by id and fails with an exception if the view is missing or has
    // the wrong class; the quoted text names the field in that message.
    target.viewpagelayout = Utils.findRequiredViewAsType(source, R.id.viewpagelayout, "field 'viewpagelayout'", LinearLayout.class);
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.main_index_vp_ind, "field 'viewIndicator'", ViewIndicator.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_parent, "field 'relativeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerViewPagerFragement target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views it no longer shows.
    target.viewpagelayout = null;
    target.viewIndicator = null;
    target.relativeLayout = null;
  }
}
