/*
 * Fills the five view fields of a FixPictureAdapter.ViewHolder from an inflated item layout, and
 * clears them again on unbind. The constructor looks up each id under source and casts the result
 * to the field's type. unbind then nulls the same five fields and drops the holder reference, so a
 * second call throws.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FixPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FixPictureAdapter.ViewHolder target;

  @UiThread
  public FixPictureAdapter$ViewHolder_ViewBinding(FixPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the layout lacks that id or
    // the view has another type, so the layout ids and the holder fields must stay in step.
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPictureAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankImg = null;
    target.bankName = null;
    target.collectNum = null;
    target.typeName = null;
    target.linearBottom = null;
  }
}
