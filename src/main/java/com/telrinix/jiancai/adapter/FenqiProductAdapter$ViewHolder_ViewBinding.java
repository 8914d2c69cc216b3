/*
 * Assigns the seven views of an installment product row, including the RelativeLayout
 * comPriceLayout, to the matching FenqiProductAdapter.ViewHolder fields. Each
 * findRequiredViewAsType call checks both that the view exists and its type. A layout that drops
 * or retypes any of these ids therefore fails when the holder is created, not later at bind time.
 * unbind reverses the assignments once; it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FenqiProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenqiProductAdapter.ViewHolder target;

  @UiThread
  public FenqiProductAdapter$ViewHolder_ViewBinding(FenqiProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    // The only field that is neither a TextView nor an ImageView; the adapter hides it on every
    // bind.
    target.comPriceLayout = Utils.findRequiredViewAsType(source, R.id.com_price_layout, "field 'comPriceLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenqiProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.productName = null;
    target.shopName = null;
    target.price = null;
    target.endTime = null;
    target.income = null;
    target.comPriceLayout = null;
  }
}
