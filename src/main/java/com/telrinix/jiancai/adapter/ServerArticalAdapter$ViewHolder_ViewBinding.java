/*
 * Binds the eight views of an article card holder (image, title, description, like and read labels
 * with their counts, and the bottom bar) by looking each one up in the card by resource id. Each
 * lookup fails at once if the id is absent or the view has another type, naming the field in the
 * error. unbind nulls all eight fields after clearing target, so a second call finds target null
 * and throws IllegalStateException.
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

public class ServerArticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerArticalAdapter.ViewHolder target;

  @UiThread
  public ServerArticalAdapter$ViewHolder_ViewBinding(ServerArticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNum'", TextView.class);
    // linearBottom is bound so the adapter can resize the bottom bar along with the image.
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerArticalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankImg = null;
    target.titleName = null;
    target.content = null;
    target.like = null;
    target.likeNum = null;
    target.read = null;
    target.readNum = null;
    target.linearBottom = null;
  }
}
