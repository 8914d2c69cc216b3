/*
 * Fills a YddDetailAdapter row holder's name, time and value views from
 * lottery_record_adapter_item, and nulls them on unbind.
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
 * Assigns the bill row fields from lottery_record_adapter_item by id.
 */
public class YddDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YddDetailAdapter.ViewHolder target;

  @UiThread
  public YddDetailAdapter$ViewHolder_ViewBinding(YddDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a non-TextView throws, and the quoted text names the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YddDetailAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.value = null;
  }
}
