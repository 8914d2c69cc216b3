/*
 * Looks up the six views FitUpActivity declares with @BindView inside a source view, assigns them
 * to its fields, and nulls them again on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ChooseDesignerTypeBar;

public class FitUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FitUpActivity target;

  @UiThread
  public FitUpActivity_ViewBinding(FitUpActivity target) {
    // Uses the decor view as the root, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitUpActivity_ViewBinding(FitUpActivity target, View source) {
    // Base-class views are bound first, before this class's own fields.
    super(target, source);

    this.target = target;

    target.positionview = Utils.findRequiredViewAsType(source, R.id.positionview, "field 'positionview'", TextView.class);
    target.belowIv = Utils.findRequiredViewAsType(source, R.id.below_iv, "field 'belowIv'", ImageView.class);
    target.viewpagerParent = Utils.findRequiredViewAsType(source, R.id.viewpager_parent, "field 'viewpagerParent'", FrameLayout.class);
    // The view with ID choose_shop_type must be a ChooseDesignerTypeBar, or the lookup throws an
    // error naming field 'chooseDesignerTypeBar'.
    target.chooseDesignerTypeBar = Utils.findRequiredViewAsType(source, R.id.choose_shop_type, "field 'chooseDesignerTypeBar'", ChooseDesignerTypeBar.class);
    target.shaiBtn = Utils.findRequiredViewAsType(source, R.id.shai_btn, "field 'shaiBtn'", LinearLayout.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FitUpActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionview = null;
    target.belowIv = null;
    target.viewpagerParent = null;
    target.chooseDesignerTypeBar = null;
    target.shaiBtn = null;
    target.myRv = null;

    // Base-class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
