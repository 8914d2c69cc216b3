/*
 * Binds the single RecyclerView of ServerArticalActivity after the base binding runs, and clears
 * it on unbind. A second unbind throws because the first one nulls the target reference.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerArticalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServerArticalActivity target;

  @UiThread
  public ServerArticalActivity_ViewBinding(ServerArticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerArticalActivity_ViewBinding(ServerArticalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.myArticalRv = Utils.findRequiredViewAsType(source, R.id.my_artical_rv, "field 'myArticalRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerArticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myArticalRv = null;

    super.unbind();
  }
}
