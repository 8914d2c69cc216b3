/*
 * Connects a MiaoshaIndexFragement to its inflated layout. The constructor looks up four required
 * views by id (back icon, title, more icon and the RecyclerView) and assigns them to the
 * fragment's fields. unbind nulls those fields and its own target reference, so it can run once
 * per binding: a second call finds target null and throws IllegalStateException.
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

public class MiaoshaIndexFragement_ViewBinding implements Unbinder {
  private MiaoshaIndexFragement target;

  @UiThread
  public MiaoshaIndexFragement_ViewBinding(MiaoshaIndexFragement target, View source) {
    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoshaIndexFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;
  }
}
