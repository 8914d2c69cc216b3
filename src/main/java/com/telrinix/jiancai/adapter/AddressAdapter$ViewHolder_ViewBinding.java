/*
 * Connects an AddressAdapter.ViewHolder to the views of one address row. The constructor looks up
 * six views by id in the given row view and stores them in the holder's fields, and unbind clears
 * them again. The holder must go through this constructor before any field is read, and unbind may
 * run only once per binding.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view is not of the
    // requested class, and the quoted field name goes into that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.edite = Utils.findRequiredViewAsType(source, R.id.edite, "field 'edite'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.def = Utils.findRequiredViewAsType(source, R.id.def, "field 'def'", TextView.class);
    target.rootlayout = Utils.findRequiredViewAsType(source, R.id.rootlayout, "field 'rootlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.edite = null;
    target.address = null;
    target.def = null;
    target.rootlayout = null;
  }
}
