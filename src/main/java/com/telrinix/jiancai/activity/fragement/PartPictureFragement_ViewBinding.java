/*
 * Binds each annotated view field of PartPictureFragement to its view in the inflated layout and
 * clears those fields again; ButterKnife.bind creates it, and the fragment keeps the returned
 * Unbinder.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class PartPictureFragement_ViewBinding implements Unbinder {
  private PartPictureFragement target;

  /**
   * Looks up each id in source and casts the view to the field's type; a missing or wrongly typed
   * view throws at once, naming the field in the message.
   */
  @UiThread
  public PartPictureFragement_ViewBinding(PartPictureFragement target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.ketingTv = Utils.findRequiredViewAsType(source, R.id.keting_tv, "field 'ketingTv'", TextView.class);
    target.cantingTv = Utils.findRequiredViewAsType(source, R.id.canting_tv, "field 'cantingTv'", TextView.class);
    target.chufangTv = Utils.findRequiredViewAsType(source, R.id.chufang_tv, "field 'chufangTv'", TextView.class);
    target.woshiTv = Utils.findRequiredViewAsType(source, R.id.woshi_tv, "field 'woshiTv'", TextView.class);
    target.weishengjianTv = Utils.findRequiredViewAsType(source, R.id.weishengjian_tv, "field 'weishengjianTv'", TextView.class);
    target.yangtaiTv = Utils.findRequiredViewAsType(source, R.id.yangtai_tv, "field 'yangtaiTv'", TextView.class);
    target.xuanguanTv = Utils.findRequiredViewAsType(source, R.id.xuanguan_tv, "field 'xuanguanTv'", TextView.class);
  }

  /**
   * Nulls target first so that a second call throws instead of clearing twice, then drops every
   * view reference so the fragment no longer holds the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartPictureFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.allTv = null;
    target.ketingTv = null;
    target.cantingTv = null;
    target.chufangTv = null;
    target.woshiTv = null;
    target.weishengjianTv = null;
    target.yangtaiTv = null;
    target.xuanguanTv = null;
  }
}
