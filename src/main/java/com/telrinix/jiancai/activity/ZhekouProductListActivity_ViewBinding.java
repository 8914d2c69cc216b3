/*
 * Wires the back image, title, more button and list of a ZhekouProductListActivity into its fields
 * after the base binding runs, and nulls them on unbind. Each lookup is required and typed, so an
 * absent id or a view of the wrong class fails at bind time, naming the field in the message.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ZhekouProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhekouProductListActivity target;

  @UiThread
  public ZhekouProductListActivity_ViewBinding(ZhekouProductListActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhekouProductListActivity_ViewBinding(ZhekouProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhekouProductListActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;

    // The base binding is unbound only after this class's four fields are released.
    super.unbind();
  }
}
