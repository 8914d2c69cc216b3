/*
 * Connects ProductCommentActivity's annotated view fields to views looked up by ID under a source
 * view, and clears them again on unbind. The superclass binding runs first on bind and last on
 * unbind, so it handles its own fields around these.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class ProductCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductCommentActivity target;

  /**
   * Searches the activity window's decor view, so any view in the activity's layout can be found.
   */
  @UiThread
  public ProductCommentActivity_ViewBinding(ProductCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCommentActivity_ViewBinding(ProductCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is missing or the
    // view has a different type. A layout without one of these IDs therefore fails at bind time
    // rather than later.
    target.setBack = Utils.findRequiredViewAsType(source, R.id.set_back, "field 'setBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", FrameLayout.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", TextView.class);
    target.picTab = Utils.findRequiredViewAsType(source, R.id.pic_tab, "field 'picTab'", TextView.class);
    target.goodTab = Utils.findRequiredViewAsType(source, R.id.good_tab, "field 'goodTab'", TextView.class);
    target.badTab = Utils.findRequiredViewAsType(source, R.id.bad_tab, "field 'badTab'", TextView.class);
    target.sortbytime = Utils.findRequiredViewAsType(source, R.id.sortbytime, "field 'sortbytime'", TextView.class);
    target.sortbydefault = Utils.findRequiredViewAsType(source, R.id.sortbydefault, "field 'sortbydefault'", TextView.class);
    target.myNetScollview = Utils.findRequiredViewAsType(source, R.id.myNetScollview, "field 'myNetScollview'", MyNetScollview.class);
  }

  /**
   * Nulls every view field so the activity no longer points at its views. A second call finds
   * target already null and throws.
   */
  @Override
  public void unbind() {
    ProductCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setBack = null;
    target.titleText = null;
    target.naviMore = null;
    target.moreLayout = null;
    target.commentRv = null;
    target.tabAll = null;
    target.picTab = null;
    target.goodTab = null;
    target.badTab = null;
    target.sortbytime = null;
    target.sortbydefault = null;
    target.myNetScollview = null;

    super.unbind();
  }
}
