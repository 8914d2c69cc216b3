package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class IndexZbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexZbAdapter.ViewHolder target;

  @UiThread
  public IndexZbAdapter$ViewHolder_ViewBinding(IndexZbAdapter.ViewHolder target, View source) {
    this.target = target;

    target.zhiboIv = Utils.findRequiredViewAsType(source, R.id.zhibo_iv, "field 'zhiboIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexZbAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiboIv = null;
  }
}
