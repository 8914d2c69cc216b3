/*
 * Binds the views of a MiaoShaAcitvity layout to its fields and releases them again. Construction
 * runs the base binding first, then looks up six required views by ID and assigns each to its
 * matching field. The root searched is either a given view or the window's decor view. unbind
 * clears the six fields before handing off to the base binding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.WindowInsetsFrameLayout;

public class MiaoShaAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as already
   * cleared.
   */
  private MiaoShaAcitvity target;

  @UiThread
  public MiaoShaAcitvity_ViewBinding(MiaoShaAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiaoShaAcitvity_ViewBinding(MiaoShaAcitvity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or holds another view
    // type, so the layout must contain all six views.
    target.shopFrameLayout = Utils.findRequiredViewAsType(source, R.id.shop_frameLayout, "field 'shopFrameLayout'", WindowInsetsFrameLayout.class);
    target.hdzyBtn = Utils.findRequiredViewAsType(source, R.id.hdzy_btn, "field 'hdzyBtn'", RadioButton.class);
    target.yymsBtn = Utils.findRequiredViewAsType(source, R.id.yyms_btn, "field 'yymsBtn'", RadioButton.class);
    target.wdyyBtn = Utils.findRequiredViewAsType(source, R.id.wdyy_btn, "field 'wdyyBtn'", RadioButton.class);
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MiaoShaAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopFrameLayout = null;
    target.hdzyBtn = null;
    target.yymsBtn = null;
    target.wdyyBtn = null;
    target.radioGp = null;
    target.bottomLayout = null;

    super.unbind();
  }
}
