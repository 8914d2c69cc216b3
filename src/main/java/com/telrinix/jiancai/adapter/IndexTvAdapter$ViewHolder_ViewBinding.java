/*
 * Looks up the single image view of an IndexTvAdapter row by id and stores it in shipinIv. unbind
 * clears that field and throws if the binding was already cleared.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class IndexTvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexTvAdapter.ViewHolder target;

  @UiThread
  public IndexTvAdapter$ViewHolder_ViewBinding(IndexTvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shipinIv = Utils.findRequiredViewAsType(source, R.id.shipin_iv, "field 'shipinIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTvAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipinIv = null;
  }
}
