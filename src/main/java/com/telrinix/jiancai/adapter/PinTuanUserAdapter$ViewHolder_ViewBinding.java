/*
 * Connects the five view fields of PinTuanUserAdapter.ViewHolder to children of the given source
 * view by resource id. unbind nulls them again and may be called only once for each instance.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class PinTuanUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PinTuanUserAdapter.ViewHolder target;

  @UiThread
  public PinTuanUserAdapter$ViewHolder_ViewBinding(PinTuanUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has a different class. The quoted
    // field name appears in that error.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.needPeople = Utils.findRequiredViewAsType(source, R.id.need_people, "field 'needPeople'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanUserAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind always fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.userLogo = null;
    target.userName = null;
    target.needPeople = null;
    target.time = null;
    target.income = null;
  }
}
