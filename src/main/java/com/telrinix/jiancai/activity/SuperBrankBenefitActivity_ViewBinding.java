/*
 * Binds the banner ImageView and the brand GridView of SuperBrankBenefitActivity by id after the
 * base binding. On unbind it clears the target and both fields before the base fields, and throws
 * if the bindings were already cleared.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SuperBrankBenefitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuperBrankBenefitActivity target;

  @UiThread
  public SuperBrankBenefitActivity_ViewBinding(SuperBrankBenefitActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperBrankBenefitActivity_ViewBinding(SuperBrankBenefitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    // Throws with a message naming 'blanks' if the id is missing or the view is not a GridView.
    target.blanks = Utils.findRequiredViewAsType(source, R.id.blanks, "field 'blanks'", GridView.class);
  }

  @Override
  public void unbind() {
    SuperBrankBenefitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.blanks = null;

    super.unbind();
  }
}
