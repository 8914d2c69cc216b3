/*
 * Connects ShopIndexTopFragement to its layout when ButterKnife.bind is called in onCreateView,
 * and clears that link again in onDestroyView. Only viewRootLayout is bound; the fragment creates
 * all the section views itself.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopIndexTopFragement_ViewBinding implements Unbinder {
  private ShopIndexTopFragement target;

  @UiThread
  public ShopIndexTopFragement_ViewBinding(ShopIndexTopFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this ID or the view is not a
    // LinearLayout, so binding fails at once instead of leaving the field null.
    target.viewRootLayout = Utils.findRequiredViewAsType(source, R.id.view_root_layout, "field 'viewRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIndexTopFragement target = this.target;
    // unbind works only once: target is cleared first, so a second call throws. Setting
    // viewRootLayout to null is what the fragment's network callback checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRootLayout = null;
  }
}
