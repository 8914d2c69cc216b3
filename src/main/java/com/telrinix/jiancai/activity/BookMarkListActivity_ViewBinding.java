/*
 * Looks up the list screen's RecyclerView and add button by id when binding, and sets both back to
 * null on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class BookMarkListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookMarkListActivity target;

  /**
   * Searches from the activity's decor view, so both views must be somewhere in its layout.
   */
  @UiThread
  public BookMarkListActivity_ViewBinding(BookMarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkListActivity_ViewBinding(BookMarkListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bookMarkList = Utils.findRequiredViewAsType(source, R.id.book_mark_list, "field 'bookMarkList'", RecyclerView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  /**
   * Throws if called twice; otherwise it drops both views and then lets the base binding clear its
   * own fields.
   */
  @Override
  public void unbind() {
    BookMarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookMarkList = null;
    target.addLayout = null;

    super.unbind();
  }
}
