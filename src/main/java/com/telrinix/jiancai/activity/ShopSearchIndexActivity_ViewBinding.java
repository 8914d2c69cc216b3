/*
 * Binds ShopSearchIndexActivity's views to its fields and later clears them, extending
 * BaseActivity_ViewBinding. The one-argument constructor searches the window's decor view. The
 * two-argument one binds the superclass's fields, then the back icon, both grids, the cancel text,
 * the search box and the delete-history icon. unbind may run only once; it nulls those fields
 * before the superclass clears its own.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class ShopSearchIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private ShopSearchIndexActivity target;

  @UiThread
  public ShopSearchIndexActivity_ViewBinding(ShopSearchIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchIndexActivity_ViewBinding(ShopSearchIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source view or has another view type.
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.historyGv = Utils.findRequiredViewAsType(source, R.id.history_gv, "field 'historyGv'", GridView.class);
    target.hotGv = Utils.findRequiredViewAsType(source, R.id.hot_gv, "field 'hotGv'", GridView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.search_editext, "field 'searchEditext'", ClearEditText.class);
    target.deletHistory = Utils.findRequiredViewAsType(source, R.id.delet_history, "field 'deletHistory'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopSearchIndexActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.historyGv = null;
    target.hotGv = null;
    target.cancleTv = null;
    target.searchEditext = null;
    target.deletHistory = null;

    // Called last so base fields are cleared after this class's fields.
    super.unbind();
  }
}
