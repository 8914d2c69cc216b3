/*
 * Binds DecorateCaculatePriceActivity's four view fields by id under the source view. unbind()
 * nulls them before releasing the base binding and throws if called again.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class DecorateCaculatePriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DecorateCaculatePriceActivity target;

  @UiThread
  public DecorateCaculatePriceActivity_ViewBinding(DecorateCaculatePriceActivity target) {
    // Searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateCaculatePriceActivity_ViewBinding(DecorateCaculatePriceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.chooseCity = Utils.findRequiredViewAsType(source, R.id.choose_city, "field 'chooseCity'", RelativeLayout.class);
    // roomArea must be an EditText, because the activity reads the entered area from it.
    target.roomArea = Utils.findRequiredViewAsType(source, R.id.room_area, "field 'roomArea'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.chooseArea = Utils.findRequiredViewAsType(source, R.id.choose_area, "field 'chooseArea'", TextView.class);
  }

  @Override
  public void unbind() {
    DecorateCaculatePriceActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCity = null;
    target.roomArea = null;
    target.nextBtn = null;
    target.chooseArea = null;

    super.unbind();
  }
}
