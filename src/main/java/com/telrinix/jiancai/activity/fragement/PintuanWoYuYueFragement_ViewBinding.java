/*
 * Binds PintuanWoYuYueFragement's six view fields to views found by id in the inflated layout, and
 * clears them again. The constructor needs each id to be present with the stated type; unbind sets
 * every field to null and can run only once.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ChooseActivityBar;

public class PintuanWoYuYueFragement_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; set to null by unbind, which is how a second unbind is
   * caught.
   */
  private PintuanWoYuYueFragement target;

  @UiThread
  public PintuanWoYuYueFragement_ViewBinding(PintuanWoYuYueFragement target, View source) {
    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.chooseBar = Utils.findRequiredViewAsType(source, R.id.choose_bar, "field 'chooseBar'", ChooseActivityBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanWoYuYueFragement target = this.target;
    // A second unbind finds no target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;
    target.rltitle = null;
    target.chooseBar = null;
  }
}
