/*
 * Binds the four text views of a bookmark row holder to views found by id in the row layout,
 * failing at once if any id is missing or has another widget class. unbind clears the target
 * before nulling the fields, so it can run only once and throws if called again.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BookMarkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookMarkListAdapter.ViewHolder target;

  @UiThread
  public BookMarkListAdapter$ViewHolder_ViewBinding(BookMarkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.brank = Utils.findRequiredViewAsType(source, R.id.brank, "field 'brank'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.brank = null;
    target.money = null;
    target.date = null;
  }
}
