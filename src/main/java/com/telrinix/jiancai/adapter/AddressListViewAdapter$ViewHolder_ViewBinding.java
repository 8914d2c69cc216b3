/*
 * Connects an AddressListViewAdapter.ViewHolder to the check box and address text of one
 * address_item row. The constructor looks both views up by id and stores them in the holder, and
 * unbind clears them again. Each lookup fails if the id is missing or the view has another type,
 * and a second unbind throws.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AddressListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListViewAdapter.ViewHolder target;

  @UiThread
  public AddressListViewAdapter$ViewHolder_ViewBinding(AddressListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.addText = null;
  }
}
