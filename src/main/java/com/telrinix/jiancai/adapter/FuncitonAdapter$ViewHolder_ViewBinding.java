/*
 * Binds the icon and label views of a FuncitonAdapter.ViewHolder from an inflated tile, and clears
 * them on unbind. Each lookup throws with the quoted field name if the id is missing or has
 * another type. After unbind the holder reference is null, so calling unbind again throws.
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

public class FuncitonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuncitonAdapter.ViewHolder target;

  @UiThread
  public FuncitonAdapter$ViewHolder_ViewBinding(FuncitonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.functionImageview = Utils.findRequiredViewAsType(source, R.id.function_imageview, "field 'functionImageview'", ImageView.class);
    target.functionText = Utils.findRequiredViewAsType(source, R.id.function_text, "field 'functionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncitonAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionImageview = null;
    target.functionText = null;
  }
}
