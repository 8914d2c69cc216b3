/*
 * Binds commitBtn for MyShopApplySucessActivity by id under the given root, or under the window
 * decor view, after the base binding. unbind clears it before the base unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyShopApplySucessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyShopApplySucessActivity target;

  @UiThread
  public MyShopApplySucessActivity_ViewBinding(MyShopApplySucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopApplySucessActivity_ViewBinding(MyShopApplySucessActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing commit_btn, or a view that is not a TextView, raises an error naming the field.
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShopApplySucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitBtn = null;

    super.unbind();
  }
}
