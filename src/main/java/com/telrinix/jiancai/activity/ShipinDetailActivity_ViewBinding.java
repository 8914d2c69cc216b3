/*
 * Looks up ShipinDetailActivity's usrIcon, midText, likeBtn and rightBack in the view tree and
 * clears them on unbind, on top of the views handled by BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShipinDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShipinDetailActivity target;

  @UiThread
  public ShipinDetailActivity_ViewBinding(ShipinDetailActivity target) {
    // Uses the window's decor view as the root under which views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipinDetailActivity_ViewBinding(ShipinDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist under the given id with the given type, and names the
    // field so a failure can be traced.
    target.usrIcon = Utils.findRequiredViewAsType(source, R.id.usr_icon, "field 'usrIcon'", ImageView.class);
    target.midText = Utils.findRequiredViewAsType(source, R.id.mid_text, "field 'midText'", LinearLayout.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", TextView.class);
    target.rightBack = Utils.findRequiredViewAsType(source, R.id.right_back, "field 'rightBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShipinDetailActivity target = this.target;
    // Unbinding works only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are cleared before the base class releases the views it holds.
    target.usrIcon = null;
    target.midText = null;
    target.likeBtn = null;
    target.rightBack = null;

    super.unbind();
  }
}
