/*
 * Binds the four views of ShopApplyStatusActivity: state text, failure reason, confirm button and
 * status picture. It does this by resource id after the BaseActivity_ViewBinding superclass has
 * bound its own, and nulls them in unbind. unbind clears the target reference first, so calling it
 * twice throws, and the superclass is unbound last.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopApplyStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopApplyStatusActivity target;

  @UiThread
  public ShopApplyStatusActivity_ViewBinding(ShopApplyStatusActivity target) {
    // The decor view of the activity window serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyStatusActivity_ViewBinding(ShopApplyStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw, with the quoted field name in
    // the message.
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.failReasonText = Utils.findRequiredViewAsType(source, R.id.fail_reason_text, "field 'failReasonText'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.statusPic = Utils.findRequiredViewAsType(source, R.id.status_pic, "field 'statusPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopApplyStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateText = null;
    target.failReasonText = null;
    target.confirmBtn = null;
    target.statusPic = null;

    super.unbind();
  }
}
