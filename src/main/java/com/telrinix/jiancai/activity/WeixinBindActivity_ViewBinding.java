/*
 * Connects WeixinBindActivity to its layout. The constructor looks up save_tv and
 * xiaochengxu_barcode under the given root and stores them in saveTv and xiaochengxuBarcode. It
 * fails with a message naming the field if either view is absent or has the wrong type. unbind
 * clears both fields and the target.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class WeixinBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeixinBindActivity target;

  @UiThread
  public WeixinBindActivity_ViewBinding(WeixinBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeixinBindActivity_ViewBinding(WeixinBindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
    target.xiaochengxuBarcode = Utils.findRequiredViewAsType(source, R.id.xiaochengxu_barcode, "field 'xiaochengxuBarcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeixinBindActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveTv = null;
    target.xiaochengxuBarcode = null;

    super.unbind();
  }
}
