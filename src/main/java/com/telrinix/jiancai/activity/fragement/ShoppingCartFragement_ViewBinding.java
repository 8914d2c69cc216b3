/*
 * Binds the fragment's view fields to views in its inflated layout and clears them again, as the
 * fragment's ButterKnife Unbinder. The constructor looks up each id under source and casts the
 * view to the field's type. unbind nulls every field once and refuses to run a second time.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class ShoppingCartFragement_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. Null afterwards marks the binding as cleared.
   */
  private ShoppingCartFragement target;

  @UiThread
  public ShoppingCartFragement_ViewBinding(ShoppingCartFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has a
    // different class. The quoted field name goes into that error.
    target.edite = Utils.findRequiredViewAsType(source, R.id.edite, "field 'edite'", TextView.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", TextView.class);
    target.allc = Utils.findRequiredViewAsType(source, R.id.allc, "field 'allc'", CheckBox.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.delet = Utils.findRequiredViewAsType(source, R.id.delet, "field 'delet'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_car_rv, "field 'recyclerView'", RecyclerView.class);
    target.shopCartFrameLayout = Utils.findRequiredViewAsType(source, R.id.shopCartFrameLayout, "field 'shopCartFrameLayout'", FrameLayout.class);
    target.myNetScollview = Utils.findRequiredViewAsType(source, R.id.myNetScollview, "field 'myNetScollview'", MyNetScollview.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
    target.caluelayout = Utils.findRequiredViewAsType(source, R.id.caluelayout, "field 'caluelayout'", LinearLayout.class);
    target.allpricetv = Utils.findRequiredViewAsType(source, R.id.allpricetv, "field 'allpricetv'", TextView.class);
    target.allnumtv = Utils.findRequiredViewAsType(source, R.id.allnumtv, "field 'allnumtv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragement target = this.target;
    // A second unbind stops here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no destroyed views. Code running after
    // onDestroyView must not use them.
    target.edite = null;
    target.naviMore = null;
    target.allc = null;
    target.store = null;
    target.delet = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.shopCartFrameLayout = null;
    target.myNetScollview = null;
    target.editlayout = null;
    target.caluelayout = null;
    target.allpricetv = null;
    target.allnumtv = null;
  }
}
