/*
 * Looks up eight views of ShopApplyPartTwoActivity by resource id and stores them in its fields,
 * then clears those fields again on unbind. The constructor lets the BaseActivity_ViewBinding
 * superclass bind first and then records the target. unbind drops the target reference before
 * nulling the fields and calls the superclass last, so a second unbind throws.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopApplyPartTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopApplyPartTwoActivity target;

  @UiThread
  public ShopApplyPartTwoActivity_ViewBinding(ShopApplyPartTwoActivity target) {
    // With no explicit root, the activity window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyPartTwoActivity_ViewBinding(ShopApplyPartTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // is not of the given type, so a layout change breaks binding at once rather than leaving a
    // null field.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.idcard1 = Utils.findRequiredViewAsType(source, R.id.idcard1, "field 'idcard1'", ImageView.class);
    target.idcard2 = Utils.findRequiredViewAsType(source, R.id.idcard2, "field 'idcard2'", ImageView.class);
    target.idcard3 = Utils.findRequiredViewAsType(source, R.id.idcard3, "field 'idcard3'", ImageView.class);
    target.idcard4 = Utils.findRequiredViewAsType(source, R.id.idcard4, "field 'idcard4'", ImageView.class);
    target.taxNoEd = Utils.findRequiredViewAsType(source, R.id.tax_no_ed, "field 'taxNoEd'", EditText.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.tax_layout, "field 'taxLayout'", LinearLayout.class);
    target.taxTextview = Utils.findRequiredViewAsType(source, R.id.tax_textview, "field 'taxTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopApplyPartTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextBtn = null;
    target.idcard1 = null;
    target.idcard2 = null;
    target.idcard3 = null;
    target.idcard4 = null;
    target.taxNoEd = null;
    target.taxLayout = null;
    target.taxTextview = null;

    super.unbind();
  }
}
