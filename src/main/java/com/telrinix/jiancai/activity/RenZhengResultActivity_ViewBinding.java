/*
 * Binds RenZhengResultActivity's two image views and two text views by id under a root view, which
 * defaults to the window's decor view, and sets them back to null on unbind. The ids name and
 * idcardnum are the same ids the part-two screen binds as EditText, but here they are typed as
 * TextView. The superclass binding runs first on construction and last on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class RenZhengResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RenZhengResultActivity target;

  @UiThread
  public RenZhengResultActivity_ViewBinding(RenZhengResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengResultActivity_ViewBinding(RenZhengResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.idcard1 = Utils.findRequiredViewAsType(source, R.id.idcard1, "field 'idcard1'", ImageView.class);
    target.idcard2 = Utils.findRequiredViewAsType(source, R.id.idcard2, "field 'idcard2'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idcardnum = Utils.findRequiredViewAsType(source, R.id.idcardnum, "field 'idcardnum'", TextView.class);
  }

  @Override
  public void unbind() {
    RenZhengResultActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcard1 = null;
    target.idcard2 = null;
    target.name = null;
    target.idcardnum = null;

    super.unbind();
  }
}
