/*
 * Binds the four views of ServerMarketActivity by id into its fields and clears them again on
 * unbind. The one-argument constructor looks them up from the window's decor view. Unbinding twice
 * throws IllegalStateException, because target is nulled on the first call.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerMarketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServerMarketActivity target;

  @UiThread
  public ServerMarketActivity_ViewBinding(ServerMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerMarketActivity_ViewBinding(ServerMarketActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.avertiseTab = Utils.findRequiredViewAsType(source, R.id.avertise_tab, "field 'avertiseTab'", TextView.class);
    target.operateTab = Utils.findRequiredViewAsType(source, R.id.operate_tab, "field 'operateTab'", TextView.class);
    target.trainTab = Utils.findRequiredViewAsType(source, R.id.train_tab, "field 'trainTab'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    ServerMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avertiseTab = null;
    target.operateTab = null;
    target.trainTab = null;
    target.content = null;

    // The base class's views are released after this class's own.
    super.unbind();
  }
}
