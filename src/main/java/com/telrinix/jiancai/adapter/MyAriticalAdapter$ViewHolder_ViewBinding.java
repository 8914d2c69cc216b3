/*
 * Looks up the seven child views of one article row by resource id, including the bottom
 * LinearLayout. It stores each one, cast to its expected class, in the matching field of a
 * MyAriticalAdapter.ViewHolder. unbind sets them back to null. The constructor has to run before
 * the fields are read, and unbind succeeds only once.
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

public class MyAriticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is what detects a
   * repeated unbind.
   */
  private MyAriticalAdapter.ViewHolder target;

  @UiThread
  public MyAriticalAdapter$ViewHolder_ViewBinding(MyAriticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has a different
    // class, so a mismatched layout fails as soon as the row is built.
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.zixun = Utils.findRequiredViewAsType(source, R.id.zixun, "field 'zixun'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAriticalAdapter.ViewHolder target = this.target;
    // A second call throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankImg = null;
    target.titleName = null;
    target.zixun = null;
    target.delete = null;
    target.editBtn = null;
    target.comment = null;
    target.linearBottom = null;
  }
}
