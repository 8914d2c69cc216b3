/*
 * Binds AddressChooseActivity's fields to views looked up by id after the base binding has run,
 * and clears those same fields on unbind. The two constructors differ only in where the views are
 * searched.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class AddressChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressChooseActivity target;

  @UiThread
  public AddressChooseActivity_ViewBinding(AddressChooseActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseActivity_ViewBinding(AddressChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is "required": ButterKnife fails at bind time when the id is absent or the view
    // has a different type, instead of leaving the field null.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.searchEditext, "field 'searchEditext'", ClearEditText.class);
    target.moreFramelayout = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'moreFramelayout'", FrameLayout.class);
    target.indexlv = Utils.findRequiredViewAsType(source, R.id.indexlv, "field 'indexlv'", ListView.class);
    target.currentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'currentCity'", TextView.class);
    target.hotgv = Utils.findRequiredViewAsType(source, R.id.hotgv, "field 'hotgv'", GridView.class);
    target.choosetv = Utils.findRequiredViewAsType(source, R.id.choosetv, "field 'choosetv'", TextView.class);
    target.citylv = Utils.findRequiredViewAsType(source, R.id.citylv, "field 'citylv'", ListView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressChooseActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.searchEditext = null;
    target.moreFramelayout = null;
    target.indexlv = null;
    target.currentCity = null;
    target.hotgv = null;
    target.choosetv = null;
    target.citylv = null;
    target.content = null;

    // The base class clears its own bindings after this class's fields are released.
    super.unbind();
  }
}
