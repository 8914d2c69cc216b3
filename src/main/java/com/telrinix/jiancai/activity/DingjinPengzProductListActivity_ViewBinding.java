/*
 * Binds the back button, title, more button and RecyclerView of DingjinPengzProductListActivity
 * and releases them. The constructor runs the base binding, records the target, and fills each
 * field by id. unbind nulls the fields through that target, then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class DingjinPengzProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DingjinPengzProductListActivity target;

  @UiThread
  public DingjinPengzProductListActivity_ViewBinding(DingjinPengzProductListActivity target) {
    // Resolves ids against the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingjinPengzProductListActivity_ViewBinding(DingjinPengzProductListActivity target,
      View source) {
    // Base views are bound first, so superclass fields are ready before these.
    super(target, source);

    this.target = target;

    // A required lookup: a missing id or a wrong view type fails with an error naming the field.
    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DingjinPengzProductListActivity target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;

    // Base fields are released after this class's fields.
    super.unbind();
  }
}
