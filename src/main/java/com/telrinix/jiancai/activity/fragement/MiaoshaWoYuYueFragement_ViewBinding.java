/*
 * Connects a MiaoshaWoYuYueFragement to its inflated layout. The constructor looks up six required
 * views by id, including the RelativeLayout title bar and the ChooseActivityBar tab strip, and
 * writes them into the fragment's package-visible fields; the fragment reads them right after
 * binding in onCreateView. unbind nulls the same six fields and the stored target, so it can run
 * once per binding: a second call finds target null and throws IllegalStateException.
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

public class MiaoshaWoYuYueFragement_ViewBinding implements Unbinder {
  private MiaoshaWoYuYueFragement target;

  @UiThread
  public MiaoshaWoYuYueFragement_ViewBinding(MiaoshaWoYuYueFragement target, View source) {
    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // Looked up by type, so the view with this id in the layout has to be a ChooseActivityBar for
    // the fragment's tab listener to attach.
    target.chooseBar = Utils.findRequiredViewAsType(source, R.id.choose_bar, "field 'chooseBar'", ChooseActivityBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoshaWoYuYueFragement target = this.target;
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
