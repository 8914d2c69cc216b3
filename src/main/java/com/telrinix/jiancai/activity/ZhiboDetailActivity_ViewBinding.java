/*
 * Binds the user icon, middle text container, like button and right-side back image of a
 * ZhiboDetailActivity to its fields, and clears them on unbind. Each lookup requires the id to
 * exist with the stated widget type and otherwise fails at bind time with the quoted field name.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ZhiboDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhiboDetailActivity target;

  @UiThread
  public ZhiboDetailActivity_ViewBinding(ZhiboDetailActivity target) {
    // With no source passed, the window's decor view is the root searched for the four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiboDetailActivity_ViewBinding(ZhiboDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.usrIcon = Utils.findRequiredViewAsType(source, R.id.usr_icon, "field 'usrIcon'", ImageView.class);
    target.midText = Utils.findRequiredViewAsType(source, R.id.mid_text, "field 'midText'", LinearLayout.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", TextView.class);
    target.rightBack = Utils.findRequiredViewAsType(source, R.id.right_back, "field 'rightBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhiboDetailActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usrIcon = null;
    target.midText = null;
    target.likeBtn = null;
    target.rightBack = null;

    // The base binding is released last, after this activity's own fields.
    super.unbind();
  }
}
