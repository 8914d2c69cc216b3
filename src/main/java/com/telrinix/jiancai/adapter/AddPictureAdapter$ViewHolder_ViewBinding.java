/*
 * Looks up pic, textTv and deleteIc in an AddPictureAdapter row and stores them in the holder,
 * then nulls them again on unbind. The constructor sets the fields, and unbind releases both the
 * fields and the target reference, so a binding can be cleared once.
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

public class AddPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPictureAdapter.ViewHolder target;

  @UiThread
  public AddPictureAdapter$ViewHolder_ViewBinding(AddPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws a message naming the field when the id is missing from the row or the
    // view's type does not match.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.deleteIc = Utils.findRequiredViewAsType(source, R.id.delete_ic, "field 'deleteIc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPictureAdapter.ViewHolder target = this.target;
    // A repeated unbind call is rejected here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.textTv = null;
    target.deleteIc = null;
  }
}
