/*
 * Binds RenZhengPartOneActivity's two card image views and next button from a root view, which
 * defaults to the window's decor view. findRequiredViewAsType fails when an id is absent or the
 * view has another type, so the layout must contain all three. unbind clears the fields once and
 * calls the base binding's unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class RenZhengPartOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RenZhengPartOneActivity target;

  @UiThread
  public RenZhengPartOneActivity_ViewBinding(RenZhengPartOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengPartOneActivity_ViewBinding(RenZhengPartOneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.idcard1 = Utils.findRequiredViewAsType(source, R.id.idcard1, "field 'idcard1'", ImageView.class);
    target.idcard2 = Utils.findRequiredViewAsType(source, R.id.idcard2, "field 'idcard2'", ImageView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RenZhengPartOneActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcard1 = null;
    target.idcard2 = null;
    target.nextBtn = null;

    super.unbind();
  }
}
