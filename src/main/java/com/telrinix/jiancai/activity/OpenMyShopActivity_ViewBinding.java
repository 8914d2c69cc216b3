/*
 * Binds the shop-opening screen's four text views by resource id into the activity's fields and
 * clears them again on unbind. The base binding is set up first and released last.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class OpenMyShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenMyShopActivity target;

  @UiThread
  public OpenMyShopActivity_ViewBinding(OpenMyShopActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMyShopActivity_ViewBinding(OpenMyShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // is not a TextView.
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    target.shopNameText = Utils.findRequiredViewAsType(source, R.id.shop_name_text, "field 'shopNameText'", TextView.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'realNameText'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMyShopActivity target = this.target;
    // A second unbind call throws, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitBtn = null;
    target.shopNameText = null;
    target.realNameText = null;
    target.contactPhone = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
