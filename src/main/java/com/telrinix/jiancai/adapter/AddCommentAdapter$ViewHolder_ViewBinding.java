/*
 * Binds the three child views of an AddCommentAdapter.ViewHolder item (pic, textTv, deleteIc) by
 * finding them in the inflated row and writing them into the holder's fields. unbind clears those
 * fields and the stored target, so it can succeed only once per binding.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AddCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddCommentAdapter.ViewHolder target;

  @UiThread
  public AddCommentAdapter$ViewHolder_ViewBinding(AddCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // row or the view has a different type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.deleteIc = Utils.findRequiredViewAsType(source, R.id.delete_ic, "field 'deleteIc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.textTv = null;
    target.deleteIc = null;
  }
}
