/*
 * Wires the sixteen views that ArticalDetailActivity declares with @BindView into its fields by
 * looking each one up by id in a root view, and clears them again in unbind. The base binding is
 * set up first and released last.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class ArticalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only while bound; a null value marks that unbind has already run.
   */
  private ArticalDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ArticalDetailActivity_ViewBinding(ArticalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticalDetailActivity_ViewBinding(ArticalDetailActivity target, View source) {
    // The base binding is created before any field here is assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another class. This makes a layout mismatch fail at bind time.
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.articalTitle = Utils.findRequiredViewAsType(source, R.id.artical_title, "field 'articalTitle'", TextView.class);
    target.peopleIv = Utils.findRequiredViewAsType(source, R.id.people_iv, "field 'peopleIv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.contentPic = Utils.findRequiredViewAsType(source, R.id.content_pic, "field 'contentPic'", ImageView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.commentNetscollview = Utils.findRequiredViewAsType(source, R.id.comment_netscollview, "field 'commentNetscollview'", MyNetScollview.class);
    target.writeText = Utils.findRequiredViewAsType(source, R.id.write_text, "field 'writeText'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.write_layout, "field 'writeLayout'", RelativeLayout.class);
    target.addcomment = Utils.findRequiredViewAsType(source, R.id.addcomment, "field 'addcomment'", TextView.class);
    target.addLikeIv = Utils.findRequiredViewAsType(source, R.id.add_like_iv, "field 'addLikeIv'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticalDetailActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity stops referencing the old views.
    target.commentRv = null;
    target.articalTitle = null;
    target.peopleIv = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.contentPic = null;
    target.read = null;
    target.commentNum = null;
    target.commentNetscollview = null;
    target.writeText = null;
    target.sure = null;
    target.writeLayout = null;
    target.addcomment = null;
    target.addLikeIv = null;
    target.like = null;

    // Parent cleanup runs after this class's fields are cleared, the reverse of the constructor
    // order.
    super.unbind();
  }
}
