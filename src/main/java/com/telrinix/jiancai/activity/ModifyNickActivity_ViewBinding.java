/*
 * Looks up the nickname edit box by ID when constructed and clears it on unbind, chaining to
 * BaseActivity_ViewBinding both times.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ModifyNickActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyNickActivity target;

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming nickEdite if the layout lacks an EditText with this ID.
    target.nickEdite = Utils.findRequiredViewAsType(source, R.id.nick_edite, "field 'nickEdite'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNickActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickEdite = null;

    super.unbind();
  }
}
