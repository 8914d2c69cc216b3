/*
 * Binds MyMoneyActivity's two LinearLayout rows from the source view after the base binding runs.
 * unbind clears them and then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMoneyActivity target;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, with the field named, if the id is missing or the view is not a LinearLayout.
    target.tixianLayout = Utils.findRequiredViewAsType(source, R.id.tixian_layout, "field 'tixianLayout'", LinearLayout.class);
    target.moneyDetailLayout = Utils.findRequiredViewAsType(source, R.id.money_detail_layout, "field 'moneyDetailLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tixianLayout = null;
    target.moneyDetailLayout = null;

    super.unbind();
  }
}
