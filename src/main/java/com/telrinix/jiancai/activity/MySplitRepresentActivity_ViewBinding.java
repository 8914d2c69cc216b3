/*
 * Connects MySplitRepresentActivity's @BindView fields to views found by id under a root view, and
 * nulls them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The base binding is set up first and torn down last.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MySplitRepresentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySplitRepresentActivity target;

  @UiThread
  public MySplitRepresentActivity_ViewBinding(MySplitRepresentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySplitRepresentActivity_ViewBinding(MySplitRepresentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if an id is absent. The AsType variant also casts to the stated
    // class, so a view of another type at that id fails here rather than at first use.
    target.productView = Utils.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.prodictLayout = Utils.findRequiredViewAsType(source, R.id.prodict_layout, "field 'prodictLayout'", LinearLayout.class);
    target.shopView = Utils.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    target.productShopLayout = Utils.findRequiredViewAsType(source, R.id.product_shop_layout, "field 'productShopLayout'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.myRepresentRv = Utils.findRequiredViewAsType(source, R.id.my_represent_rv, "field 'myRepresentRv'", RecyclerView.class);
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'searchKeyword'", EditText.class);
  }

  @Override
  public void unbind() {
    MySplitRepresentActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled before super.unbind, so the base binding clears its own fields after
    // these.
    target.productView = null;
    target.prodictLayout = null;
    target.shopView = null;
    target.shopLayout = null;
    target.productShopLayout = null;
    target.frameLayout = null;
    target.myRepresentRv = null;
    target.searchKeyword = null;

    super.unbind();
  }
}
