/*
 * Binds the typeName TextView of a DecorateTypeAdapter row holder from its row view and sets it
 * back to null on unbind.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class DecorateTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DecorateTypeAdapter.ViewHolder target;

  @UiThread
  public DecorateTypeAdapter$ViewHolder_ViewBinding(DecorateTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming typeName, if source has no type_name view or that view is not a TextView.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateTypeAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one nulls target before clearing typeName.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
  }
}
