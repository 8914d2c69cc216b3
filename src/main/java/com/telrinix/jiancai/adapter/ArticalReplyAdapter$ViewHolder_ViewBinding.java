/*
 * Binds the replyContent TextView of an ArticalReplyAdapter row holder and sets it back to null on
 * unbind. The holder's constructor creates it through ButterKnife.bind.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ArticalReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticalReplyAdapter.ViewHolder target;

  @UiThread
  public ArticalReplyAdapter$ViewHolder_ViewBinding(ArticalReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming replyContent, if the row has no reply_content view or that view is not a
    // TextView.
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticalReplyAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first one nulls target before clearing replyContent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyContent = null;
  }
}
