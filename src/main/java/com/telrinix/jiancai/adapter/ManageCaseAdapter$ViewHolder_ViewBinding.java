/*
 * Attaches the picture, title, description and bottom bar views of a case row to
 * ManageCaseAdapter.ViewHolder by id. unbind detaches the holder first and then nulls all four
 * fields, so a second call throws instead of clearing them again.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ManageCaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageCaseAdapter.ViewHolder target;

  @UiThread
  public ManageCaseAdapter$ViewHolder_ViewBinding(ManageCaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.descrideText = Utils.findRequiredViewAsType(source, R.id.descride_text, "field 'descrideText'", TextView.class);
    // The bottom bar is bound because the adapter resizes it together with the picture.
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.descrideText = null;
    target.linearBottom = null;
  }
}
