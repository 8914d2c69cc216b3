/*
 * Assigns the two tab labels, the fragment frame and the back icon of a FixPictureActivity from a
 * source view, and nulls those fields on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FixPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FixPictureActivity target;

  @UiThread
  public FixPictureActivity_ViewBinding(FixPictureActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixPictureActivity_ViewBinding(FixPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its ID is absent or the view has another type, and names the field in
    // the message.
    target.partLayout = Utils.findRequiredViewAsType(source, R.id.part_layout, "field 'partLayout'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", TextView.class);
    target.tabFramelayout = Utils.findRequiredViewAsType(source, R.id.tab_framelayout, "field 'tabFramelayout'", FrameLayout.class);
    target.ivbackFix = Utils.findRequiredViewAsType(source, R.id.ivback_fix, "field 'ivbackFix'", ImageView.class);
  }

  @Override
  public void unbind() {
    FixPictureActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partLayout = null;
    target.allLayout = null;
    target.tabFramelayout = null;
    target.ivbackFix = null;

    super.unbind();
  }
}
