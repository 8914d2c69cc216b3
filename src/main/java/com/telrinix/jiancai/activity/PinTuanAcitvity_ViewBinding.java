/*
 * Binds the tab screen's container, three radio buttons, radio group and bottom layout into a
 * PinTuanAcitvity. unbind clears them before releasing the parent binding, and a repeated unbind
 * throws.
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

public class PinTuanAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private PinTuanAcitvity target;

  @UiThread
  public PinTuanAcitvity_ViewBinding(PinTuanAcitvity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTuanAcitvity_ViewBinding(PinTuanAcitvity target, View source) {
    super(target, source);
    this.target = target;

    // The container must be the project's WindowInsetsFrameLayout, since the activity adds its tab
    // fragments into shop_frameLayout.
    target.shopFrameLayout = Utils.findRequiredViewAsType(source, R.id.shop_frameLayout, "field 'shopFrameLayout'", WindowInsetsFrameLayout.class);
    target.hdzyBtn = Utils.findRequiredViewAsType(source, R.id.hdzy_btn, "field 'hdzyBtn'", RadioButton.class);
    target.yymsBtn = Utils.findRequiredViewAsType(source, R.id.yyms_btn, "field 'yymsBtn'", RadioButton.class);
    target.wdyyBtn = Utils.findRequiredViewAsType(source, R.id.wdyy_btn, "field 'wdyyBtn'", RadioButton.class);
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is of the wrong class.
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PinTuanAcitvity target = this.target;
    // A null target means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopFrameLayout = null;
    target.hdzyBtn = null;
    target.yymsBtn = null;
    target.wdyyBtn = null;
    target.radioGp = null;
    target.bottomLayout = null;

    // Parent cleanup runs after this class's fields are cleared.
    super.unbind();
  }
}
