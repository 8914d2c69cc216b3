/*
 * Binder that ButterKnife.bind returns for FixtureHelpFragement: the constructor looks up the five
 * clickable views in the inflated layout and stores them in the fragment's fields, and unbind
 * clears those fields and drops its target so it cannot be reused.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FixtureHelpFragement_ViewBinding implements Unbinder {
  private FixtureHelpFragement target;

  @UiThread
  public FixtureHelpFragement_ViewBinding(FixtureHelpFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // the wrong type, so a layout mismatch shows up at bind time rather than as a later null.
    target.baojiaLayout = Utils.findRequiredViewAsType(source, R.id.baojia_layout, "field 'baojiaLayout'", LinearLayout.class);
    target.jihuaLayout = Utils.findRequiredViewAsType(source, R.id.jihua_layout, "field 'jihuaLayout'", LinearLayout.class);
    target.jizhangLayout = Utils.findRequiredViewAsType(source, R.id.jizhang_layout, "field 'jizhangLayout'", LinearLayout.class);
    target.jisuanLayout = Utils.findRequiredViewAsType(source, R.id.jisuan_layout, "field 'jisuanLayout'", LinearLayout.class);
    target.fixMore = Utils.findRequiredViewAsType(source, R.id.fix_more, "field 'fixMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixtureHelpFragement target = this.target;
    // A null target means unbind already ran; the target is cleared just below, so any second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baojiaLayout = null;
    target.jihuaLayout = null;
    target.jizhangLayout = null;
    target.jisuanLayout = null;
    target.fixMore = null;
  }
}
