/*
 * Connects BrowseActivity's seven view fields to the views with matching ids in a source view, and
 * clears them again on unbind. The superclass handles the bindings it declares.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseActivity target;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // With no source given, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.deletBtn = Utils.findRequiredViewAsType(source, R.id.delet_btn, "field 'deletBtn'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", TextView.class);
    target.zuRv = Utils.findRequiredViewAsType(source, R.id.zu_rv, "field 'zuRv'", RecyclerView.class);
    target.allc = Utils.findRequiredViewAsType(source, R.id.allc, "field 'allc'", CheckBox.class);
    target.allnumtv = Utils.findRequiredViewAsType(source, R.id.allnumtv, "field 'allnumtv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.zuback = Utils.findRequiredViewAsType(source, R.id.zuback, "field 'zuback'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrowseActivity target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deletBtn = null;
    target.editBtn = null;
    target.zuRv = null;
    target.allc = null;
    target.allnumtv = null;
    target.bottomLayout = null;
    target.zuback = null;

    super.unbind();
  }
}
