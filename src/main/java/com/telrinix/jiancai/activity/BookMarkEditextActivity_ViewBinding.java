/*
 * Connects the eight view fields of the entry-edit screen to the views with matching ids, and sets
 * them back to null on unbind so the screen no longer holds those views.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BookMarkEditextActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound screen until unbind; being null afterwards marks this binding as already
   * cleared.
   */
  private BookMarkEditextActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public BookMarkEditextActivity_ViewBinding(BookMarkEditextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkEditextActivity_ViewBinding(BookMarkEditextActivity target, View source) {
    // The base-class binding runs first, and then each lookup below requires the view to exist and
    // to have the stated class, failing with an exception if it does not.
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", EditText.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", EditText.class);
    target.consumeMoney = Utils.findRequiredViewAsType(source, R.id.consume_money, "field 'consumeMoney'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.remarkNum = Utils.findRequiredViewAsType(source, R.id.remark_num, "field 'remarkNum'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Otherwise it clears the fields of this
   * class and then lets the base class clear its own.
   */
  @Override
  public void unbind() {
    BookMarkEditextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.brandName = null;
    target.productNum = null;
    target.consumeMoney = null;
    target.date = null;
    target.remark = null;
    target.nextBtn = null;
    target.remarkNum = null;

    super.unbind();
  }
}
