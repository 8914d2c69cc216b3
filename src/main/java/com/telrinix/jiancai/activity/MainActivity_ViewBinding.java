/*
 * Fills MainActivity's fields for its content container, the five radio buttons and their group,
 * the bottom bar and the logo by looking up each id in the given root and casting it to the
 * declared type. unbind sets the same fields to null and then hands over to the parent binding, so
 * this class's views are released before the base activity's.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // frameLayout must be the app's WindowInsetsFrameLayout; a view of another class under that id
    // makes the lookup throw instead of leaving the field null.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", WindowInsetsFrameLayout.class);
    target.favorableRb = Utils.findRequiredViewAsType(source, R.id.favorable_rb, "field 'favorableRb'", RadioButton.class);
    target.serviceCatogeryRb = Utils.findRequiredViewAsType(source, R.id.service_catogery_rb, "field 'serviceCatogeryRb'", RadioButton.class);
    target.managerServiceRb = Utils.findRequiredViewAsType(source, R.id.manager_service_rb, "field 'managerServiceRb'", RadioButton.class);
    target.fixturesHelperRb = Utils.findRequiredViewAsType(source, R.id.fixtures_helper_rb, "field 'fixturesHelperRb'", RadioButton.class);
    target.meRb = Utils.findRequiredViewAsType(source, R.id.me_rb, "field 'meRb'", RadioButton.class);
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.logoicon = Utils.findRequiredViewAsType(source, R.id.logoicon, "field 'logoicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against double unbinding: target is cleared right after this check, so a repeated
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.favorableRb = null;
    target.serviceCatogeryRb = null;
    target.managerServiceRb = null;
    target.fixturesHelperRb = null;
    target.meRb = null;
    target.radioGp = null;
    target.bottomLayout = null;
    target.logoicon = null;

    // The parent's fields are released last, after all of this class's own fields.
    super.unbind();
  }
}
