/*
 * Binds PintuanYuYueFragement's four view fields to views found by id in the layout and clears
 * them on unbind. A missing id or a view of the wrong type fails in the constructor, and a second
 * unbind throws.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class PintuanYuYueFragement_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set to null by unbind so that a repeated unbind can be detected.
   */
  private PintuanYuYueFragement target;

  @UiThread
  public PintuanYuYueFragement_ViewBinding(PintuanYuYueFragement target, View source) {
    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanYuYueFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;
  }
}
