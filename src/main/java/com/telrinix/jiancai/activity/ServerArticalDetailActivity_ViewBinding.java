/*
 * Binds the eight views of ServerArticalDetailActivity's layout to the activity's fields and
 * releases them on unbind. They are the title, level, time, WebView body, like icon and count, and
 * read label and count. The base binding is set up first and released last. The target reference
 * acts as the bound flag, so a second unbind throws.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerArticalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServerArticalDetailActivity target;

  @UiThread
  public ServerArticalDetailActivity_ViewBinding(ServerArticalDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerArticalDetailActivity_ViewBinding(ServerArticalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.articeTitle = Utils.findRequiredViewAsType(source, R.id.artice_title, "field 'articeTitle'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Bound as WebView because the activity loads the article HTML into it; any other view type
    // under this id makes the lookup throw.
    target.contentWbview = Utils.findRequiredViewAsType(source, R.id.content_wbview, "field 'contentWbview'", WebView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerArticalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articeTitle = null;
    target.level = null;
    target.time = null;
    target.contentWbview = null;
    target.like = null;
    target.likeNum = null;
    target.read = null;
    target.readNum = null;

    super.unbind();
  }
}
