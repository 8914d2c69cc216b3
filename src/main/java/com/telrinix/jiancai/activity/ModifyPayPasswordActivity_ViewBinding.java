/*
 * Connects the prompt, hint and six password boxes of ModifyPayPasswordActivity to its fields and
 * clears them again. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root and runs the base binding first. unbind nulls the
 * eight fields, then lets the base binding release its own.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ModifyPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPayPasswordActivity target;

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or of the wrong type,
    // so construction stops at the first missing view.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", TextView.class);
    target.inputHint = Utils.findRequiredViewAsType(source, R.id.input_hint, "field 'inputHint'", TextView.class);
    target.pasw1 = Utils.findRequiredViewAsType(source, R.id.pasw1, "field 'pasw1'", EditText.class);
    target.pasw2 = Utils.findRequiredViewAsType(source, R.id.pasw2, "field 'pasw2'", EditText.class);
    target.pasw3 = Utils.findRequiredViewAsType(source, R.id.pasw3, "field 'pasw3'", EditText.class);
    target.pasw4 = Utils.findRequiredViewAsType(source, R.id.pasw4, "field 'pasw4'", EditText.class);
    target.pasw5 = Utils.findRequiredViewAsType(source, R.id.pasw5, "field 'pasw5'", EditText.class);
    target.pasw6 = Utils.findRequiredViewAsType(source, R.id.pasw6, "field 'pasw6'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPayPasswordActivity target = this.target;
    // Throws on a second call; target is cleared before the fields, so this check catches any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputText = null;
    target.inputHint = null;
    target.pasw1 = null;
    target.pasw2 = null;
    target.pasw3 = null;
    target.pasw4 = null;
    target.pasw5 = null;
    target.pasw6 = null;

    super.unbind();
  }
}
