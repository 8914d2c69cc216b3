/*
 * Looks up the six row layouts of FixtureCaculateIndexActivity inside a source view, assigns them
 * to its fields, and nulls them on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class FixtureCaculateIndexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FixtureCaculateIndexActivity target;

  @UiThread
  public FixtureCaculateIndexActivity_ViewBinding(FixtureCaculateIndexActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixtureCaculateIndexActivity_ViewBinding(FixtureCaculateIndexActivity target,
      View source) {
    // Base-class bindings are set up before this class's rows.
    super(target, source);

    this.target = target;

    // Each row must exist and be a LinearLayout, or the lookup throws an error naming the field.
    target.qianzhuanLayout = Utils.findRequiredViewAsType(source, R.id.qianzhuan_layout, "field 'qianzhuanLayout'", LinearLayout.class);
    target.dizhuanLayout = Utils.findRequiredViewAsType(source, R.id.dizhuan_layout, "field 'dizhuanLayout'", LinearLayout.class);
    target.dibanLayout = Utils.findRequiredViewAsType(source, R.id.diban_layout, "field 'dibanLayout'", LinearLayout.class);
    target.bizhiLayout = Utils.findRequiredViewAsType(source, R.id.bizhi_layout, "field 'bizhiLayout'", LinearLayout.class);
    target.tuliaoLayout = Utils.findRequiredViewAsType(source, R.id.tuliao_layout, "field 'tuliaoLayout'", LinearLayout.class);
    target.chuanlianLayout = Utils.findRequiredViewAsType(source, R.id.chuanlian_layout, "field 'chuanlianLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FixtureCaculateIndexActivity target = this.target;
    // Unbinding again after target is cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qianzhuanLayout = null;
    target.dizhuanLayout = null;
    target.dibanLayout = null;
    target.bizhiLayout = null;
    target.tuliaoLayout = null;
    target.chuanlianLayout = null;

    // Base-class bindings are cleared after this class's rows.
    super.unbind();
  }
}
