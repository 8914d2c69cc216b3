/*
 * Binds the five view fields of SettingPayPasswordActivity to their views by id and clears them
 * again on unbind, on top of the bindings that BaseActivity_ViewBinding makes.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingPayPasswordActivity target;

  @UiThread
  public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target) {
    // With no source view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPasswordActivity_ViewBinding(SettingPayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes Utils throw, and the
    // message names the field.
    target.originNum = Utils.findRequiredViewAsType(source, R.id.origin_num, "field 'originNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.valicode = Utils.findRequiredViewAsType(source, R.id.valicode, "field 'valicode'", EditText.class);
    target.getValifycode = Utils.findRequiredViewAsType(source, R.id.getValifycode, "field 'getValifycode'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPayPasswordActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originNum = null;
    target.number = null;
    target.nextBtn = null;
    target.valicode = null;
    target.getValifycode = null;

    super.unbind();
  }
}
