/*
 * Looks up the name, account and bind button views under the given root and stores them in the
 * activity's fields, failing if any is missing or is not a TextView. unbind clears those fields
 * and then the base bindings.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ZhifubaoViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhifubaoViewActivity target;

  @UiThread
  public ZhifubaoViewActivity_ViewBinding(ZhifubaoViewActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhifubaoViewActivity_ViewBinding(ZhifubaoViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bindBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhifubaoViewActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.account = null;
    target.bindBtn = null;

    super.unbind();
  }
}
