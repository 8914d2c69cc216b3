/*
 * Looks up ShareShopPosterActivity's barcode, shareBtn and shareFrameLayout in the view tree and
 * clears them on unbind, on top of the views handled by BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShareShopPosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareShopPosterActivity target;

  @UiThread
  public ShareShopPosterActivity_ViewBinding(ShareShopPosterActivity target) {
    // Uses the window's decor view as the root under which views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareShopPosterActivity_ViewBinding(ShareShopPosterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist under the given id with the given type, and names the
    // field so a failure can be traced.
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", TextView.class);
    target.shareFrameLayout = Utils.findRequiredViewAsType(source, R.id.share_framelayout, "field 'shareFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShareShopPosterActivity target = this.target;
    // Unbinding works only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
    target.shareBtn = null;
    target.shareFrameLayout = null;

    super.unbind();
  }
}
