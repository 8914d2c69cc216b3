/*
 * Binds MyMoneyDetailActivity's RecyclerView from the source view after the base binding runs.
 * unbind clears it and then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyMoneyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMoneyDetailActivity target;

  @UiThread
  public MyMoneyDetailActivity_ViewBinding(MyMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyDetailActivity_ViewBinding(MyMoneyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, with the field named, if the id is missing or the view is not a RecyclerView.
    target.myMoneyDetailList = Utils.findRequiredViewAsType(source, R.id.my_money_detail_list, "field 'myMoneyDetailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMoneyDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMoneyDetailList = null;

    super.unbind();
  }
}
