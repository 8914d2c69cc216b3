/*
 * Binds RenZhengPartThreeActivity's status icon, state text, reason text and confirm button from a
 * root view, which defaults to the window's decor view. Each lookup fails if the id is missing or
 * the view has another type. unbind nulls the four fields, throws IllegalStateException on a
 * second call, and then calls the base binding's unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class RenZhengPartThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RenZhengPartThreeActivity target;

  @UiThread
  public RenZhengPartThreeActivity_ViewBinding(RenZhengPartThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengPartThreeActivity_ViewBinding(RenZhengPartThreeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.statusPic = Utils.findRequiredViewAsType(source, R.id.status_pic, "field 'statusPic'", ImageView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.failReasonText = Utils.findRequiredViewAsType(source, R.id.fail_reason_text, "field 'failReasonText'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RenZhengPartThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusPic = null;
    target.stateText = null;
    target.failReasonText = null;
    target.confirmBtn = null;

    super.unbind();
  }
}
