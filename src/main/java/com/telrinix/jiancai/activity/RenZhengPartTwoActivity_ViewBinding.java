/*
 * Wires RenZhengPartTwoActivity's confirm button and two input fields to the views found by id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root. The superclass binding handles BaseActivity's own fields first;
 * unbind clears this class's fields and then delegates to it.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class RenZhengPartTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RenZhengPartTwoActivity target;

  @UiThread
  public RenZhengPartTwoActivity_ViewBinding(RenZhengPartTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengPartTwoActivity_ViewBinding(RenZhengPartTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.confirmRenZhengBtn = Utils.findRequiredViewAsType(source, R.id.confirm_renzheng_btn, "field 'confirmRenZhengBtn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idcardnum = Utils.findRequiredViewAsType(source, R.id.idcardnum, "field 'idcardnum'", EditText.class);
  }

  @Override
  public void unbind() {
    RenZhengPartTwoActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmRenZhengBtn = null;
    target.name = null;
    target.idcardnum = null;

    super.unbind();
  }
}
