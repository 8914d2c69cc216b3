/*
 * Binds five views of a BcMapActivity (the map, the back row and three text views) into the
 * activity's fields and nulls them again on unbind. The superclass binding runs first when binding
 * and last when unbinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telrinix.jiancai.R;

public class BcMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BcMapActivity target;

  @UiThread
  public BcMapActivity_ViewBinding(BcMapActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BcMapActivity_ViewBinding(BcMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used only in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.daohang = Utils.findRequiredViewAsType(source, R.id.daohang, "field 'daohang'", TextView.class);
  }

  @Override
  public void unbind() {
    BcMapActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.back = null;
    target.shopname = null;
    target.address = null;
    target.daohang = null;

    super.unbind();
  }
}
