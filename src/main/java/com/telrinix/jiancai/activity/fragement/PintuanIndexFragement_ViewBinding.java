/*
 * Binds the four annotated view fields of PintuanIndexFragement to views in its layout for
 * ButterKnife, and clears them on unbind.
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

public class PintuanIndexFragement_ViewBinding implements Unbinder {
  private PintuanIndexFragement target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the field's type.
   */
  @UiThread
  public PintuanIndexFragement_ViewBinding(PintuanIndexFragement target, View source) {
    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  /**
   * Throws if already unbound; otherwise drops the target first, then each view field.
   */
  @Override
  @CallSuper
  public void unbind() {
    PintuanIndexFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;
  }
}
