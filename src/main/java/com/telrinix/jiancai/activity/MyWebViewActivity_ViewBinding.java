/*
 * Connects MyWebViewActivity's single WebView field to the view with id my_webView, under the
 * decor view or a given root. Binding fails if that view is missing or not a WebView. unbind
 * clears the field, and a second unbind throws.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWebViewActivity target;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.my_webView, "field 'myWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;

    super.unbind();
  }
}
