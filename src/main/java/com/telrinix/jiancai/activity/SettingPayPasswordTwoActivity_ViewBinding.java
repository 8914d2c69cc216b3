/*
 * Binds the six password boxes of SettingPayPasswordTwoActivity by id when constructed and nulls
 * them on unbind, after which the parent class clears its own bindings.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingPayPasswordTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingPayPasswordTwoActivity target;

  @UiThread
  public SettingPayPasswordTwoActivity_ViewBinding(SettingPayPasswordTwoActivity target) {
    // The decor view contains the whole window, so all six ids are looked up from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPasswordTwoActivity_ViewBinding(SettingPayPasswordTwoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Lookups are required: a missing or wrongly typed view throws at bind time, and the message
    // names the field.
    target.pasw1 = Utils.findRequiredViewAsType(source, R.id.pasw1, "field 'pasw1'", EditText.class);
    target.pasw2 = Utils.findRequiredViewAsType(source, R.id.pasw2, "field 'pasw2'", EditText.class);
    target.pasw3 = Utils.findRequiredViewAsType(source, R.id.pasw3, "field 'pasw3'", EditText.class);
    target.pasw4 = Utils.findRequiredViewAsType(source, R.id.pasw4, "field 'pasw4'", EditText.class);
    target.pasw5 = Utils.findRequiredViewAsType(source, R.id.pasw5, "field 'pasw5'", EditText.class);
    target.pasw6 = Utils.findRequiredViewAsType(source, R.id.pasw6, "field 'pasw6'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingPayPasswordTwoActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pasw1 = null;
    target.pasw2 = null;
    target.pasw3 = null;
    target.pasw4 = null;
    target.pasw5 = null;
    target.pasw6 = null;

    super.unbind();
  }
}
