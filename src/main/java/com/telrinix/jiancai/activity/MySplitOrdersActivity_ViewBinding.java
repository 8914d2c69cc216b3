/*
 * Looks up MySplitOrdersActivity's back icon, search field, frame layout, list and choose bar by
 * id and assigns them to its fields. unbind nulls them again before BaseActivity_ViewBinding
 * clears the base class fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ChooseSplitOrderBar;
import com.telrinix.jiancai.widget.ClearEditText;

public class MySplitOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySplitOrdersActivity target;

  @UiThread
  public MySplitOrdersActivity_ViewBinding(MySplitOrdersActivity target) {
    // Without an explicit root the window's decor view is searched, so every bound id must exist
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySplitOrdersActivity_ViewBinding(MySplitOrdersActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing or the view's type differs, so a layout change
    // shows up at binding time.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.searchEditext, "field 'searchEditext'", ClearEditText.class);
    target.moreFramelayout = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'moreFramelayout'", FrameLayout.class);
    target.myRv = Utils.findRequiredViewAsType(source, R.id.my_rv, "field 'myRv'", RecyclerView.class);
    target.chooseBar = Utils.findRequiredViewAsType(source, R.id.choose_bar, "field 'chooseBar'", ChooseSplitOrderBar.class);
  }

  @Override
  public void unbind() {
    MySplitOrdersActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.leftiv = null;
    target.searchEditext = null;
    target.moreFramelayout = null;
    target.myRv = null;
    target.chooseBar = null;

    super.unbind();
  }
}
