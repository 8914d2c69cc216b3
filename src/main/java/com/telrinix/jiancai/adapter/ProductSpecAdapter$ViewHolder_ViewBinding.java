/*
 * Binds the spec row holder's name text and its nested CustomListView to the views with those ids
 * in a row, and nulls both on unbind. Unbinding a second time throws IllegalStateException because
 * target is cleared first. A missing view or a wrong type fails the lookup, with the field name in
 * the error.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.CustomListView;

public class ProductSpecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSpecAdapter.ViewHolder target;

  @UiThread
  public ProductSpecAdapter$ViewHolder_ViewBinding(ProductSpecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mySubSpeGv = Utils.findRequiredViewAsType(source, R.id.mySubSpe_gv, "field 'mySubSpeGv'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mySubSpeGv = null;
  }
}
