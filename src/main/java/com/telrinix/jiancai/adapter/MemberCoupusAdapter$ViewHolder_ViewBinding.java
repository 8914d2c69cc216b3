/*
 * Binds the count and typeStr TextViews of a MemberCoupusAdapter row onto its holder. Binding
 * fails at construction if either id is missing or is not a TextView. unbind clears the target
 * reference and both fields, and it works only once: a second call throws IllegalStateException.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MemberCoupusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberCoupusAdapter.ViewHolder target;

  @UiThread
  public MemberCoupusAdapter$ViewHolder_ViewBinding(MemberCoupusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.typeStr = Utils.findRequiredViewAsType(source, R.id.type_str, "field 'typeStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCoupusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.typeStr = null;
  }
}
