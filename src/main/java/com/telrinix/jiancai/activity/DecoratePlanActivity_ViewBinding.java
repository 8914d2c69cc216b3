/*
 * Binds eight views from a DecoratePlanActivity layout onto the activity's fields and later clears
 * them. The constructor first lets the base binding handle the superclass's views, records the
 * target, and then looks up each view by resource id in the source view. unbind reverses this: it
 * uses the recorded target to null each field, then hands off to the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class DecoratePlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and reset to null by the first unbind, which uses null to tell that
   * bindings are already gone.
   */
  private DecoratePlanActivity target;

  @UiThread
  public DecoratePlanActivity_ViewBinding(DecoratePlanActivity target) {
    // The one-argument form searches the window's decor view, so ids anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecoratePlanActivity_ViewBinding(DecoratePlanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils fail with an
    // error naming the quoted field.
    target.catogeyRv = Utils.findRequiredViewAsType(source, R.id.catogey_rv, "field 'catogeyRv'", RecyclerView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", RelativeLayout.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", RelativeLayout.class);
    target.writeNums = Utils.findRequiredViewAsType(source, R.id.write_nums, "field 'writeNums'", TextView.class);
  }

  @Override
  public void unbind() {
    DecoratePlanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catogeyRv = null;
    target.startDate = null;
    target.endDate = null;
    target.content = null;
    target.imageRv = null;
    target.startLayout = null;
    target.endLayout = null;
    target.writeNums = null;

    // Subclass fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
