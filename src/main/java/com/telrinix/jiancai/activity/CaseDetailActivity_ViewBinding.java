/*
 * Binds nine view fields of CaseDetailActivity (a title, a designer image, several text views and
 * a content WebView) from the layout, after the base binding has done its part, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class CaseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaseDetailActivity target;

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name appears in the error raised if the view is missing or has another type.
    target.caseTitle = Utils.findRequiredViewAsType(source, R.id.case_title, "field 'caseTitle'", TextView.class);
    target.designerIv = Utils.findRequiredViewAsType(source, R.id.designer_iv, "field 'designerIv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.contentWb = Utils.findRequiredViewAsType(source, R.id.content_wb, "field 'contentWb'", WebView.class);
  }

  @Override
  public void unbind() {
    CaseDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseTitle = null;
    target.designerIv = null;
    target.name = null;
    target.level = null;
    target.time = null;
    target.focus = null;
    target.houseType = null;
    target.money = null;
    target.contentWb = null;

    // This class clears its own fields first, then the base binding releases its own.
    super.unbind();
  }
}
