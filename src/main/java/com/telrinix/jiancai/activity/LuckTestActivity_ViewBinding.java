/*
 * Binds LuckTestActivity's rules TextView and bg6 ImageView by id from the given root, each a
 * required view of a fixed type; unbind nulls both before the parent binding releases its own
 * views.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class LuckTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LuckTestActivity target;

  @UiThread
  public LuckTestActivity_ViewBinding(LuckTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckTestActivity_ViewBinding(LuckTestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
    target.bg6 = Utils.findRequiredViewAsType(source, R.id.bg6, "field 'bg6'", ImageView.class);
  }

  @Override
  public void unbind() {
    LuckTestActivity target = this.target;
    // Calling unbind a second time throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rules = null;
    target.bg6 = null;

    super.unbind();
  }
}
