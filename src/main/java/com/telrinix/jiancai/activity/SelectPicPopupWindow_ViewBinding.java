/*
 * Binds SelectPicPopupWindow's annotated view fields by looking each id up under a root view, and
 * puts them back to null on unbind. The activity keeps this object as its Unbinder and calls
 * unbind from onDestroy, and a second call fails.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SelectPicPopupWindow_ViewBinding implements Unbinder {
  private SelectPicPopupWindow target;

  @UiThread
  public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as it
    // does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPicPopupWindow_ViewBinding(SelectPicPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.shaitext = Utils.findRequiredViewAsType(source, R.id.shaitext, "field 'shaitext'", TextView.class);
    target.shopGv = Utils.findRequiredViewAsType(source, R.id.shop_gv, "field 'shopGv'", GridView.class);
    target.levelSpinner = Utils.findRequiredViewAsType(source, R.id.level_spinner, "field 'levelSpinner'", Spinner.class);
    target.goodRGv = Utils.findRequiredViewAsType(source, R.id.good_r_gv, "field 'goodRGv'", GridView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.shaibottom = Utils.findRequiredViewAsType(source, R.id.shaibottom, "field 'shaibottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicPopupWindow target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields, such as a late click handler, would see null.
    target.leftLayout = null;
    target.shaitext = null;
    target.shopGv = null;
    target.levelSpinner = null;
    target.goodRGv = null;
    target.clear = null;
    target.sure = null;
    target.shaibottom = null;
  }
}
