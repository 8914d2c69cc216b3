/*
 * Looks up the two clickable rows of ModifyPayPasswordIndexActivity by ID on construction and
 * nulls them on unbind, each time chaining to BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ModifyPayPasswordIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPayPasswordIndexActivity target;

  @UiThread
  public ModifyPayPasswordIndexActivity_ViewBinding(ModifyPayPasswordIndexActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPasswordIndexActivity_ViewBinding(ModifyPayPasswordIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.modifyLayout = Utils.findRequiredViewAsType(source, R.id.modify_layout, "field 'modifyLayout'", LinearLayout.class);
    target.fogetLayout = Utils.findRequiredViewAsType(source, R.id.foget_layout, "field 'fogetLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPayPasswordIndexActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyLayout = null;
    target.fogetLayout = null;

    super.unbind();
  }
}
