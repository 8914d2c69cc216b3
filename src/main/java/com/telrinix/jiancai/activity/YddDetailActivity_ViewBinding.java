/*
 * Connects YddDetailActivity to its layout. The constructor finds the ydd_rv RecyclerView under
 * the given root and fails with a message naming yddRv if it is absent or has the wrong type.
 * unbind clears that field and the target before the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class YddDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YddDetailActivity target;

  @UiThread
  public YddDetailActivity_ViewBinding(YddDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YddDetailActivity_ViewBinding(YddDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.yddRv = Utils.findRequiredViewAsType(source, R.id.ydd_rv, "field 'yddRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YddDetailActivity target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yddRv = null;

    super.unbind();
  }
}
