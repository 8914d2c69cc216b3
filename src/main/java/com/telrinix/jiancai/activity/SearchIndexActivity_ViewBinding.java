/*
 * Binds SearchIndexActivity's back icon, two grids, cancel text, ClearEditText search box and
 * delete-history icon by id under a root view, which defaults to the window's decor view. The
 * superclass binding runs first on construction. unbind sets the six fields to null before
 * delegating to it. Each lookup uses findRequiredViewAsType, which fails with the field name in
 * its message if the id is missing or the view has another type.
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

public class SearchIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchIndexActivity target;

  @UiThread
  public SearchIndexActivity_ViewBinding(SearchIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIndexActivity_ViewBinding(SearchIndexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.historyGv = Utils.findRequiredViewAsType(source, R.id.history_gv, "field 'historyGv'", GridView.class);
    target.hotGv = Utils.findRequiredViewAsType(source, R.id.hot_gv, "field 'hotGv'", GridView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.cancle_tv, "field 'cancleTv'", TextView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.search_editext, "field 'searchEditext'", ClearEditText.class);
    target.deletHistory = Utils.findRequiredViewAsType(source, R.id.delet_history, "field 'deletHistory'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchIndexActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftiv = null;
    target.historyGv = null;
    target.hotGv = null;
    target.cancleTv = null;
    target.searchEditext = null;
    target.deletHistory = null;

    super.unbind();
  }
}
