/*
 * Binds the eight benefit-detail views to SuperBenefitDetailActivity's fields, among them the
 * WebView and both RecyclerViews. Each lookup is required and type-checked, and runs after the
 * base binding. unbind clears the target, nulls each of those fields and then the base fields, and
 * throws if it is called a second time.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SuperBenefitDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuperBenefitDetailActivity target;

  @UiThread
  public SuperBenefitDetailActivity_ViewBinding(SuperBenefitDetailActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperBenefitDetailActivity_ViewBinding(SuperBenefitDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.benefitTitle = Utils.findRequiredViewAsType(source, R.id.benefit_title, "field 'benefitTitle'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.benefitDetail = Utils.findRequiredViewAsType(source, R.id.benefit_detail, "field 'benefitDetail'", TextView.class);
    target.titleViewLayout = Utils.findRequiredViewAsType(source, R.id.title_view_layout, "field 'titleViewLayout'", LinearLayout.class);
    target.allBlanks = Utils.findRequiredViewAsType(source, R.id.all_blanks, "field 'allBlanks'", TextView.class);
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ScrollView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    SuperBenefitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call hit the IllegalStateException above.
    this.target = null;

    target.benefitTitle = null;
    target.contentRv = null;
    target.benefitDetail = null;
    target.titleViewLayout = null;
    target.allBlanks = null;
    target.productRv = null;
    target.topLayout = null;
    // The activity's onDestroy also nulls webview, so the field ends up null whichever runs first.
    target.webview = null;

    super.unbind();
  }
}
