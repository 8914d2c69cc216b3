/*
 * Binds seven views of MemberISuperFragment by resource id through ButterKnife's Utils, stores
 * them in the fragment's fields, and sets those fields back to null in unbind. The constructor
 * must run while the inflated layout is the source, and unbind can then run once.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MemberISuperFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as cleared.
   */
  private MemberISuperFragment target;

  /**
   * Each lookup throws, naming the field, if the id is absent from source or the view is not of
   * the requested class, so the layout must contain all seven ids.
   */
  @UiThread
  public MemberISuperFragment_ViewBinding(MemberISuperFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.openSuperBtn = Utils.findRequiredViewAsType(source, R.id.open_super_btn, "field 'openSuperBtn'", LinearLayout.class);
    target.openText = Utils.findRequiredViewAsType(source, R.id.open_text, "field 'openText'", TextView.class);
    target.valieDate = Utils.findRequiredViewAsType(source, R.id.valie_date, "field 'valieDate'", TextView.class);
    target.superImg = Utils.findRequiredViewAsType(source, R.id.super_img, "field 'superImg'", ImageView.class);
    target.oriPrice = Utils.findRequiredViewAsType(source, R.id.ori_price, "field 'oriPrice'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberISuperFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.openSuperBtn = null;
    target.openText = null;
    target.valieDate = null;
    target.superImg = null;
    target.oriPrice = null;
    target.contentLayout = null;
  }
}
