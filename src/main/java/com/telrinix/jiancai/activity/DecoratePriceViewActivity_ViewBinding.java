/*
 * Binds the seven price text views of DecoratePriceViewActivity and releases them again. The
 * constructor lets the base binding run first, records the target, and then fills each field by
 * resource id. unbind nulls those same fields through the recorded target before calling the base
 * unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class DecoratePriceViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set during construction and cleared on unbind; null here means the bindings have been
   * released.
   */
  private DecoratePriceViewActivity target;

  @UiThread
  public DecoratePriceViewActivity_ViewBinding(DecoratePriceViewActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecoratePriceViewActivity_ViewBinding(DecoratePriceViewActivity target, View source) {
    // Superclass views are bound before this class's fields are filled.
    super(target, source);

    this.target = target;

    // A required lookup: if the id is absent or is not a TextView, binding fails with an error
    // that names the field.
    target.preDecorateAllPrice = Utils.findRequiredViewAsType(source, R.id.pre_decorate_all_price, "field 'preDecorateAllPrice'", TextView.class);
    target.woshiPrice = Utils.findRequiredViewAsType(source, R.id.woshi_price, "field 'woshiPrice'", TextView.class);
    target.ketingPrice = Utils.findRequiredViewAsType(source, R.id.keting_price, "field 'ketingPrice'", TextView.class);
    target.weishengjianPrice = Utils.findRequiredViewAsType(source, R.id.weishengjian_price, "field 'weishengjianPrice'", TextView.class);
    target.chufangPrice = Utils.findRequiredViewAsType(source, R.id.chufang_price, "field 'chufangPrice'", TextView.class);
    target.cantingPrice = Utils.findRequiredViewAsType(source, R.id.canting_price, "field 'cantingPrice'", TextView.class);
    target.otherPrice = Utils.findRequiredViewAsType(source, R.id.other_price, "field 'otherPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DecoratePriceViewActivity target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preDecorateAllPrice = null;
    target.woshiPrice = null;
    target.ketingPrice = null;
    target.weishengjianPrice = null;
    target.chufangPrice = null;
    target.cantingPrice = null;
    target.otherPrice = null;

    // The base binding's fields are cleared only after this class's fields.
    super.unbind();
  }
}
