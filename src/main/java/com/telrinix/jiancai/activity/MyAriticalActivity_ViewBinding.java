/*
 * Binds MyAriticalActivity's RecyclerView, edit button and add-article layout to its annotated
 * fields by id, and nulls them again on unbind. Binding throws if any view is missing or of
 * another type. The one-argument constructor uses the window's decor view as the root.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyAriticalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAriticalActivity target;

  @UiThread
  public MyAriticalActivity_ViewBinding(MyAriticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAriticalActivity_ViewBinding(MyAriticalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.communityArticalRv = Utils.findRequiredViewAsType(source, R.id.community_artical_rv, "field 'communityArticalRv'", RecyclerView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
    target.addArtical = Utils.findRequiredViewAsType(source, R.id.add_artical, "field 'addArtical'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAriticalActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time; the base binding is
    // released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityArticalRv = null;
    target.editBtn = null;
    target.addArtical = null;

    super.unbind();
  }
}
