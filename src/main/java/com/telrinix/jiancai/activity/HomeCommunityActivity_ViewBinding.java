/*
 * Binds HomeCommunityActivity's three @BindView fields to views found by id under a root view,
 * after the base binding has run through super. unbind clears those fields, then the base ones,
 * and refuses to run twice.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class HomeCommunityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeCommunityActivity target;

  @UiThread
  public HomeCommunityActivity_ViewBinding(HomeCommunityActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCommunityActivity_ViewBinding(HomeCommunityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so it fails when no view with that id and type exists under source.
    target.communityArticalRv = Utils.findRequiredViewAsType(source, R.id.community_artical_rv, "field 'communityArticalRv'", RecyclerView.class);
    target.addArtical = Utils.findRequiredViewAsType(source, R.id.add_artical, "field 'addArtical'", LinearLayout.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCommunityActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityArticalRv = null;
    target.addArtical = null;
    target.editBtn = null;

    super.unbind();
  }
}
