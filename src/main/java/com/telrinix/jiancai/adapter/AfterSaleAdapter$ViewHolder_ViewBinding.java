/*
 * Connects an AfterSaleAdapter.ViewHolder to the fifteen views of one after-sale row. The
 * constructor looks each one up by id in the given row view and stores it in the matching holder
 * field, and unbind sets every field back to null. The holder has to go through this constructor
 * before any field is read, and unbind may run only once per binding.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleAdapter.ViewHolder target;

  @UiThread
  public AfterSaleAdapter$ViewHolder_ViewBinding(AfterSaleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.typestr = Utils.findRequiredViewAsType(source, R.id.typestr, "field 'typestr'", TextView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.productname2 = Utils.findRequiredViewAsType(source, R.id.productname2, "field 'productname2'", TextView.class);
    target.spename = Utils.findRequiredViewAsType(source, R.id.spename, "field 'spename'", TextView.class);
    target.numbertv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'numbertv'", TextView.class);
    target.retbtn = Utils.findRequiredViewAsType(source, R.id.retbtn, "field 'retbtn'", TextView.class);
    // The field detailbtn is bound to the id detail, so a rename on either side must keep this
    // pairing. The quoted name in the error message follows the field, not the id.
    target.detailbtn = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailbtn'", TextView.class);
    target.returnStatusTxt = Utils.findRequiredViewAsType(source, R.id.return_status_txt, "field 'returnStatusTxt'", TextView.class);
    // Both money views are looked up here even though the adapter hides them for most rows. A
    // lookup fails whenever its id is missing from the layout, whether the view is later hidden or
    // not.
    target.retunMoneyText = Utils.findRequiredViewAsType(source, R.id.retun_money_text, "field 'retunMoneyText'", TextView.class);
    target.retunMoney = Utils.findRequiredViewAsType(source, R.id.retun_money, "field 'retunMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.shopname = null;
    target.tab = null;
    target.status = null;
    target.leftIv = null;
    target.typestr = null;
    target.productname = null;
    target.productname2 = null;
    target.spename = null;
    target.numbertv = null;
    target.retbtn = null;
    target.detailbtn = null;
    target.returnStatusTxt = null;
    target.retunMoneyText = null;
    target.retunMoney = null;
  }
}
