/*
 * Binds the single picture ImageView of a comment image row into a CommentPicAdapter.ViewHolder by
 * id, and unbind clears it; calling unbind after the target has been nulled throws
 * IllegalStateException.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class CommentPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentPicAdapter.ViewHolder target;

  @UiThread
  public CommentPicAdapter$ViewHolder_ViewBinding(CommentPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
