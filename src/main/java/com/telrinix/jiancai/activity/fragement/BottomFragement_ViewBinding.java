/*
 * Connects BottomFragement to its layout: the constructor looks up the ChooseMallBar and
 * RecyclerView by id into the fragment's fields, and unbind nulls them, throwing if called a
 * second time.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ChooseMallBar;

public class BottomFragement_ViewBinding implements Unbinder {
  private BottomFragement target;

  @UiThread
  public BottomFragement_ViewBinding(BottomFragement target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field.
    target.chooseView2 = Utils.findRequiredViewAsType(source, R.id.choose_view2, "field 'chooseView2'", ChooseMallBar.class);
    target.bottomFragmentRv = Utils.findRequiredViewAsType(source, R.id.bottom_fragment_rv, "field 'bottomFragmentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseView2 = null;
    target.bottomFragmentRv = null;
  }
}
