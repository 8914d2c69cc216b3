/*
 * Assigns ServiceCatoFragement's four bound fields from its inflated layout and sets them to null
 * on unbind. The fields are assigned directly, so the fragment must declare them with at least
 * package access.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyGridView;

public class ServiceCatoFragement_ViewBinding implements Unbinder {
  private ServiceCatoFragement target;

  @UiThread
  public ServiceCatoFragement_ViewBinding(ServiceCatoFragement target, View source) {
    this.target = target;

    // Each view is looked up by id under source; a missing view or a wrong class ends in an
    // exception whose message uses the quoted field name.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.catogeryMenu = Utils.findRequiredViewAsType(source, R.id.menu_lv, "field 'catogeryMenu'", ListView.class);
    target.catogeryContentlv = Utils.findRequiredViewAsType(source, R.id.catogery_content, "field 'catogeryContentlv'", MyGridView.class);
    target.rootlayoutSc = Utils.findRequiredViewAsType(source, R.id.rootlayout_sc, "field 'rootlayoutSc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCatoFragement target = this.target;
    // The stored target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order.
    target.leftiv = null;
    target.catogeryMenu = null;
    target.catogeryContentlv = null;
    target.rootlayoutSc = null;
  }
}
