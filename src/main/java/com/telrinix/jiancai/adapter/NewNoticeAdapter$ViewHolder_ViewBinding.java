/*
 * Connects the title, time and content views of NewNoticeAdapter.ViewHolder to the row and later
 * disconnects them. The constructor fills the three fields, and unbind, allowed once, sets them
 * back to null.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

/**
 * Assigns the notice row fields from new_notice_adapter_item by id.
 */
public class NewNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewNoticeAdapter.ViewHolder target;

  @UiThread
  public NewNoticeAdapter$ViewHolder_ViewBinding(NewNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoticeAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
  }
}
