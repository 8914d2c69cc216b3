/*
 * Binds the views of ServerOrderCommentActivity by id into its fields and clears them on unbind.
 * The constructor looks up the designer header views, the three rows of five star images with a
 * score label for each, and the scroll view. The one-argument constructor uses the window's decor
 * view as the root, so ids anywhere in the window can be found. unbind nulls every field it set
 * and then lets the base class release its own views.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyNetScollview;

public class ServerOrderCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServerOrderCommentActivity target;

  @UiThread
  public ServerOrderCommentActivity_ViewBinding(ServerOrderCommentActivity target) {
    // The decor view is the root of the whole window, so views from the inflated layout lie inside
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderCommentActivity_ViewBinding(ServerOrderCommentActivity target, View source) {
    // The base class binds its own views first, before the fields below are set.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is not in the
    // layout or the view is not of the given type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.casenum = Utils.findRequiredViewAsType(source, R.id.casenum, "field 'casenum'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.designerIv = Utils.findRequiredViewAsType(source, R.id.designer_iv, "field 'designerIv'", ImageView.class);
    // First star row; productScore below holds its number.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.productScore = Utils.findRequiredViewAsType(source, R.id.product_score, "field 'productScore'", TextView.class);
    // Second star row, labelled by serverScore.
    target.serverStart1 = Utils.findRequiredViewAsType(source, R.id.server_start1, "field 'serverStart1'", ImageView.class);
    target.serverStart2 = Utils.findRequiredViewAsType(source, R.id.server_start2, "field 'serverStart2'", ImageView.class);
    target.serverStart3 = Utils.findRequiredViewAsType(source, R.id.server_start3, "field 'serverStart3'", ImageView.class);
    target.serverStart4 = Utils.findRequiredViewAsType(source, R.id.server_start4, "field 'serverStart4'", ImageView.class);
    target.serverStart5 = Utils.findRequiredViewAsType(source, R.id.server_start5, "field 'serverStart5'", ImageView.class);
    target.serverScore = Utils.findRequiredViewAsType(source, R.id.server_score, "field 'serverScore'", TextView.class);
    // Third star row, labelled by wuliuScore.
    target.goutongStart1 = Utils.findRequiredViewAsType(source, R.id.goutong_start1, "field 'goutongStart1'", ImageView.class);
    target.goutongStart2 = Utils.findRequiredViewAsType(source, R.id.goutong_start2, "field 'goutongStart2'", ImageView.class);
    target.goutongStart3 = Utils.findRequiredViewAsType(source, R.id.goutong_start3, "field 'goutongStart3'", ImageView.class);
    target.goutongStart4 = Utils.findRequiredViewAsType(source, R.id.goutong_start4, "field 'goutongStart4'", ImageView.class);
    target.goutongStart5 = Utils.findRequiredViewAsType(source, R.id.goutong_start5, "field 'goutongStart5'", ImageView.class);
    target.wuliuScore = Utils.findRequiredViewAsType(source, R.id.wuliu_score, "field 'wuliuScore'", TextView.class);
    // The scroll view is bound as MyNetScollview, so the layout's view with this id must be that
    // type or a subclass.
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestScrollview'", MyNetScollview.class);
  }

  @Override
  public void unbind() {
    ServerOrderCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so it does not hold them
    // after unbinding.
    target.name = null;
    target.level = null;
    target.positionName = null;
    target.casenum = null;
    target.focus = null;
    target.fans = null;
    target.designerIv = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.productScore = null;
    target.serverStart1 = null;
    target.serverStart2 = null;
    target.serverStart3 = null;
    target.serverStart4 = null;
    target.serverStart5 = null;
    target.serverScore = null;
    target.goutongStart1 = null;
    target.goutongStart2 = null;
    target.goutongStart3 = null;
    target.goutongStart4 = null;
    target.goutongStart5 = null;
    target.wuliuScore = null;
    target.nestScrollview = null;

    // The base class releases its own views last, after this class's fields are cleared.
    super.unbind();
  }
}
