/*
 * Wires the four header and list views of a YushouProductListActivity into its fields after the
 * base binding has run, and clears them again on unbind. Each lookup is the required, typed form,
 * so a missing id or a view of another widget class fails at bind time with the quoted field name
 * in the message.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class YushouProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YushouProductListActivity target;

  @UiThread
  public YushouProductListActivity_ViewBinding(YushouProductListActivity target) {
    // With no source view given, the search root is the window's decor view, so the activity's
    // content must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YushouProductListActivity_ViewBinding(YushouProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.msIvback = Utils.findRequiredViewAsType(source, R.id.ms_ivback, "field 'msIvback'", ImageView.class);
    target.msTitle = Utils.findRequiredViewAsType(source, R.id.ms_title, "field 'msTitle'", TextView.class);
    target.msNaviMore = Utils.findRequiredViewAsType(source, R.id.ms_navi_more, "field 'msNaviMore'", ImageView.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YushouProductListActivity target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msIvback = null;
    target.msTitle = null;
    target.msNaviMore = null;
    target.myRv = null;

    // The subclass fields are released first and the base binding's own views last.
    super.unbind();
  }
}
