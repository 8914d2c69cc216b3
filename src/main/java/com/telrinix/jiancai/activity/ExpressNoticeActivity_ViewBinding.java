/*
 * Binds the single notice RecyclerView of ExpressNoticeActivity by id after the base binding runs,
 * and nulls it again in unbind before calling the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ExpressNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExpressNoticeActivity target;

  @UiThread
  public ExpressNoticeActivity_ViewBinding(ExpressNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressNoticeActivity_ViewBinding(ExpressNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required: a missing id or a view that is not a RecyclerView fails with an error naming
    // noticeRv.
    target.noticeRv = Utils.findRequiredViewAsType(source, R.id.notice_rv, "field 'noticeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressNoticeActivity target = this.target;
    // Throws if bindings were already cleared, so a double unbind is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRv = null;

    super.unbind();
  }
}
