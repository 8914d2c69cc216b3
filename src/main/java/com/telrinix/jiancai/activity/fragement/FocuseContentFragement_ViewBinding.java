/*
 * Binder that ButterKnife.bind returns for FocuseContentFragement: it assigns the content
 * RecyclerView in the constructor, and in unbind it nulls that field and its own target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FocuseContentFragement_ViewBinding implements Unbinder {
  private FocuseContentFragement target;

  @UiThread
  public FocuseContentFragement_ViewBinding(FocuseContentFragement target, View source) {
    this.target = target;

    // Throws at bind time if content_rv is missing or is not a RecyclerView.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocuseContentFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
