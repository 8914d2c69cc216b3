/*
 * Looks up MyFocuseActivity's seven bound views by id in the source view, on top of what the base
 * binding does. unbind sets each one to null and then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.FocusChooseBar;
import com.telrinix.jiancai.widget.MyNetScollview;

public class MyFocuseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFocuseActivity target;

  @UiThread
  public MyFocuseActivity_ViewBinding(MyFocuseActivity target) {
    // The window's decor view is used as the source, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocuseActivity_ViewBinding(MyFocuseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // Utils.findRequiredViewAsType throw with the field named in its message.
    target.setBack = Utils.findRequiredViewAsType(source, R.id.set_back, "field 'setBack'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.naviMore = Utils.findRequiredViewAsType(source, R.id.navi_more, "field 'naviMore'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", FrameLayout.class);
    target.tabFramelayout = Utils.findRequiredViewAsType(source, R.id.tab_framelayout, "field 'tabFramelayout'", FrameLayout.class);
    target.myTabs = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTabs'", FocusChooseBar.class);
    target.myFocusSv = Utils.findRequiredViewAsType(source, R.id.my_focus_sv, "field 'myFocusSv'", MyNetScollview.class);
  }

  @Override
  public void unbind() {
    MyFocuseActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setBack = null;
    target.titleText = null;
    target.naviMore = null;
    target.moreLayout = null;
    target.tabFramelayout = null;
    target.myTabs = null;
    target.myFocusSv = null;

    super.unbind();
  }
}
