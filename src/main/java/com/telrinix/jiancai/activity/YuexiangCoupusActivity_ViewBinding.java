/*
 * Binds YuexiangCoupusActivity's cardRv to the RecyclerView with id card_rv, using the activity
 * window's decor view as root in the one-argument constructor. unbind nulls target and cardRv,
 * then hands on to the superclass; calling it a second time throws IllegalStateException.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class YuexiangCoupusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YuexiangCoupusActivity target;

  @UiThread
  public YuexiangCoupusActivity_ViewBinding(YuexiangCoupusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuexiangCoupusActivity_ViewBinding(YuexiangCoupusActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cardRv = Utils.findRequiredViewAsType(source, R.id.card_rv, "field 'cardRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YuexiangCoupusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardRv = null;

    super.unbind();
  }
}
