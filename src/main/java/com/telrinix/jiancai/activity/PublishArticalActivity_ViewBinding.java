/*
 * Connects the activity's four view fields to views in its layout. The constructor finds each view
 * by id in the given root and assigns it with a type check. unbind clears the fields again and
 * then lets the base class release its own bindings.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class PublishArticalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishArticalActivity target;

  @UiThread
  public PublishArticalActivity_ViewBinding(PublishArticalActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishArticalActivity_ViewBinding(PublishArticalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.articalTitle = Utils.findRequiredViewAsType(source, R.id.artical_title, "field 'articalTitle'", EditText.class);
    target.onUpload = Utils.findRequiredViewAsType(source, R.id.on_upload, "field 'onUpload'", TextView.class);
    target.articalContent = Utils.findRequiredViewAsType(source, R.id.artical_content, "field 'articalContent'", EditText.class);
    target.onloadView = Utils.findRequiredViewAsType(source, R.id.onload_view, "field 'onloadView'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishArticalActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articalTitle = null;
    target.onUpload = null;
    target.articalContent = null;
    target.onloadView = null;

    super.unbind();
  }
}
