/*
 * Connects ViewCoupsActivity to its layout. The constructor finds nine views by id under the given
 * root, checks each against its expected type, and writes it into the matching activity field.
 * unbind nulls all nine fields and the stored target before calling the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ViewCoupsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewCoupsActivity target;

  @UiThread
  public ViewCoupsActivity_ViewBinding(ViewCoupsActivity target) {
    // The one-argument form uses the window's decor view as the root, so the lookups cover the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCoupsActivity_ViewBinding(ViewCoupsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if a view is missing or has
    // another type. The layout ids and the field types must therefore stay in step.
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.creditCode = Utils.findRequiredViewAsType(source, R.id.creditCode, "field 'creditCode'", TextView.class);
    target.registerAddress = Utils.findRequiredViewAsType(source, R.id.registerAddress, "field 'registerAddress'", TextView.class);
    target.registerMobile = Utils.findRequiredViewAsType(source, R.id.registerMobile, "field 'registerMobile'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewCoupsActivity target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.creditCode = null;
    target.registerAddress = null;
    target.registerMobile = null;
    target.bankName = null;
    target.bankAccount = null;
    target.checkBox = null;
    target.confirm = null;
    target.status = null;

    super.unbind();
  }
}
