/*
 * Binds MyExchangeBillActivity's exchange_rv RecyclerView from the given view tree after the base
 * binding runs. unbind clears that field before calling the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyExchangeBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyExchangeBillActivity target;

  @UiThread
  public MyExchangeBillActivity_ViewBinding(MyExchangeBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExchangeBillActivity_ViewBinding(MyExchangeBillActivity target, View source) {
    super(target, source);

    this.target = target;

    target.exchangeRv = Utils.findRequiredViewAsType(source, R.id.exchange_rv, "field 'exchangeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyExchangeBillActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRv = null;

    super.unbind();
  }
}
