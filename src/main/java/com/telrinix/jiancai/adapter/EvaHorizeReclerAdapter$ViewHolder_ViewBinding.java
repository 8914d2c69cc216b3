/*
 * Looks up the single pic ImageView of an EvaHorizeReclerAdapter row and assigns it to the holder,
 * throwing if the view is absent or not an ImageView. unbind nulls it and refuses to run a second
 * time.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class EvaHorizeReclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaHorizeReclerAdapter.ViewHolder target;

  @UiThread
  public EvaHorizeReclerAdapter$ViewHolder_ViewBinding(EvaHorizeReclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaHorizeReclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind fail the check above.
    this.target = null;

    target.pic = null;
  }
}
