/*
 * Binds CommentActivity's review RecyclerView from the layout after the base binding runs, and
 * nulls it on unbind. A second unbind throws because the stored target is already cleared.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming productCommentRv if the layout has no such view or it is not a
    // RecyclerView.
    target.productCommentRv = Utils.findRequiredViewAsType(source, R.id.product_comment_rv, "field 'productCommentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCommentRv = null;

    super.unbind();
  }
}
