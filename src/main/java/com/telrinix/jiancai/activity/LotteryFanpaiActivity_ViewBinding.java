/*
 * Looks up each view of LotteryFanpaiActivity by id inside a given root view, casts it to the type
 * its field declares and stores it on the activity; unbind later sets those same fields back to
 * null. The parent binding is built first and released last, so the base activity's views outlive
 * this class's own during unbinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.MyGridView;

public class LotteryFanpaiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LotteryFanpaiActivity target;

  @UiThread
  public LotteryFanpaiActivity_ViewBinding(LotteryFanpaiActivity target) {
    // With no root passed in, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryFanpaiActivity_ViewBinding(LotteryFanpaiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view there is not of
    // the given class, rather than leaving the field null.
    target.cardGv = Utils.findRequiredViewAsType(source, R.id.card_gv, "field 'cardGv'", MyGridView.class);
    target.goback = Utils.findRequiredViewAsType(source, R.id.goback, "field 'goback'", ImageView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.canUseYdd = Utils.findRequiredViewAsType(source, R.id.can_use_ydd, "field 'canUseYdd'", TextView.class);
    target.oneTimeUse = Utils.findRequiredViewAsType(source, R.id.one_time_use, "field 'oneTimeUse'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryFanpaiActivity target = this.target;
    // Unbinding twice fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardGv = null;
    target.goback = null;
    target.record = null;
    target.name = null;
    target.canUseYdd = null;
    target.oneTimeUse = null;
    target.detail = null;

    super.unbind();
  }
}
