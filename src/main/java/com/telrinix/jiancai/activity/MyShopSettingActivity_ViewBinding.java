/*
 * Looks up MyShopSettingActivity's RecyclerView and search box by id and assigns them to its
 * fields, then nulls them on unbind before handing off to BaseActivity_ViewBinding for the base
 * fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyShopSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyShopSettingActivity target;

  @UiThread
  public MyShopSettingActivity_ViewBinding(MyShopSettingActivity target) {
    // With no explicit root the window's decor view is searched, so both views must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopSettingActivity_ViewBinding(MyShopSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails here instead of as a later null.
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'searchKeyword'", EditText.class);
  }

  @Override
  public void unbind() {
    MyShopSettingActivity target = this.target;
    // A second unbind fails fast because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRv = null;
    target.searchKeyword = null;

    super.unbind();
  }
}
