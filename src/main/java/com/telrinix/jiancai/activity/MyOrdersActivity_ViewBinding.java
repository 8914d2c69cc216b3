/*
 * Binds MyOrdersActivity's annotated fields to views by id and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor lets the base
 * binding run first, then looks up each id under source. findRequiredView raises an error naming
 * the field when an id is missing, and findRequiredViewAsType also casts the view to the field's
 * type. unbind nulls every field here and then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class MyOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private MyOrdersActivity target;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    // Base activity views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
    target.comTv = Utils.findRequiredViewAsType(source, R.id.com_tv, "field 'comTv'", TextView.class);
    target.leftiv = Utils.findRequiredViewAsType(source, R.id.leftiv, "field 'leftiv'", ImageView.class);
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.searchEditext, "field 'searchEditext'", ClearEditText.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more_framelayout, "field 'more'", FrameLayout.class);
    // The tab indicator views are bound as plain View with no cast, matching their field type.
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.payView = Utils.findRequiredView(source, R.id.pay_view, "field 'payView'");
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.sendView = Utils.findRequiredView(source, R.id.send_view, "field 'sendView'");
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendLayout'", LinearLayout.class);
    target.receiveView = Utils.findRequiredView(source, R.id.receive_view, "field 'receiveView'");
    target.receiveLayout = Utils.findRequiredViewAsType(source, R.id.receive_layout, "field 'receiveLayout'", LinearLayout.class);
    target.commentView = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'orderRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTv = null;
    target.payTv = null;
    target.sendTv = null;
    target.receiveTv = null;
    target.comTv = null;
    target.leftiv = null;
    target.searchEditext = null;
    target.more = null;
    target.allView = null;
    target.allLayout = null;
    target.payView = null;
    target.payLayout = null;
    target.sendView = null;
    target.sendLayout = null;
    target.receiveView = null;
    target.receiveLayout = null;
    target.commentView = null;
    target.commentLayout = null;
    target.orderRecyclerView = null;

    // The base class clears its own fields last.
    super.unbind();
  }
}
