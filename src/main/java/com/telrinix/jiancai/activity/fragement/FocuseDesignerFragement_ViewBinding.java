/*
 * Binder that ButterKnife.bind returns for FocuseDesignerFragement: the constructor fills the
 * designer RecyclerView field from the inflated layout, and unbind nulls it and its own target so
 * a second unbind throws IllegalStateException.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FocuseDesignerFragement_ViewBinding implements Unbinder {
  private FocuseDesignerFragement target;

  @UiThread
  public FocuseDesignerFragement_ViewBinding(FocuseDesignerFragement target, View source) {
    this.target = target;

    // Throws at bind time if designer_rv is missing or is not a RecyclerView.
    target.designerRv = Utils.findRequiredViewAsType(source, R.id.designer_rv, "field 'designerRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocuseDesignerFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designerRv = null;
  }
}
