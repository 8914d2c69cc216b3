/*
 * Connects each view field of a comment-row holder to its view in the inflated row layout, and
 * later detaches those fields again. The constructor looks up each view by resource id inside the
 * source view and casts it to the field's type. The layout must therefore contain all eight ids,
 * each with a matching widget class. unbind can run only once: it clears the target reference
 * first, so a second call throws instead of nulling the fields twice.
 */
package com.telrinix.jiancai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ArticalCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticalCommentAdapter.ViewHolder target;

  @UiThread
  public ArticalCommentAdapter$ViewHolder_ViewBinding(ArticalCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws rather than returning null when the id is missing or the widget
    // class differs, so the holder is never left half bound.
    target.piv = Utils.findRequiredViewAsType(source, R.id.piv, "field 'piv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.repley = Utils.findRequiredViewAsType(source, R.id.repley, "field 'repley'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.replayRv = Utils.findRequiredViewAsType(source, R.id.replay_rv, "field 'replayRv'", RecyclerView.class);
    target.replyNum = Utils.findRequiredViewAsType(source, R.id.reply_num, "field 'replyNum'", TextView.class);
    target.extendLayout = Utils.findRequiredViewAsType(source, R.id.extend_layout, "field 'extendLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticalCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piv = null;
    target.name = null;
    target.repley = null;
    target.time = null;
    target.content = null;
    target.replayRv = null;
    target.replyNum = null;
    target.extendLayout = null;
  }
}
