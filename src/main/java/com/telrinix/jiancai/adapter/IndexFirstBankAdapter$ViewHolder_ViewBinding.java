/*
 * Binds the views of an IndexFirstBankAdapter.ViewHolder to their ids in a card layout and clears
 * them again in unbind. Each lookup throws if its id is missing or the view has a different class.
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

public class IndexFirstBankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexFirstBankAdapter.ViewHolder target;

  @UiThread
  public IndexFirstBankAdapter$ViewHolder_ViewBinding(IndexFirstBankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted name appears in the exception message when a lookup fails, so a layout missing an
    // id fails as soon as the holder is created.
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    target.manjian = Utils.findRequiredViewAsType(source, R.id.manjian, "field 'manjian'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFirstBankAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a second unbind call into an exception.
    this.target = null;

    target.bankImg = null;
    target.bankName = null;
    target.zhekou = null;
    target.manjian = null;
    target.linearBottom = null;
  }
}
