/*
 * Looks up the title-bar views and the list of a FenqiProductListActivity inside a source view,
 * stores them in the activity's fields, and clears them again on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FenqiProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FenqiProductListActivity target;

  @UiThread
  public FenqiProductListActivity_ViewBinding(FenqiProductListActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenqiProductListActivity_ViewBinding(FenqiProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the ID is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FenqiProductListActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;

    super.unbind();
  }
}
