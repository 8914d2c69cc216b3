/*
 * Binds the views of a HomeCommunityAdapter.ViewHolder to their ids in a given item view, and
 * later releases them. The constructor looks up each view and writes it into the holder's fields.
 * unbind nulls those same fields and can run only once per binding.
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

public class HomeCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCommunityAdapter.ViewHolder target;

  @UiThread
  public HomeCommunityAdapter$ViewHolder_ViewBinding(HomeCommunityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view there has a different type. So the item layout must contain every one of these
    // ids with a matching widget type.
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.zixun = Utils.findRequiredViewAsType(source, R.id.zixun, "field 'zixun'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.publishPeople = Utils.findRequiredViewAsType(source, R.id.publish_people, "field 'publishPeople'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommunityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check and throws,
    // instead of running again on a holder that is already cleared.
    this.target = null;

    target.bankImg = null;
    target.titleName = null;
    target.zixun = null;
    target.logoIv = null;
    target.like = null;
    target.read = null;
    target.comment = null;
    target.linearBottom = null;
    target.publishPeople = null;
    target.createTime = null;
  }
}
