/*
 * Binds the notice activity's RecyclerView field by id and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so the content layout must already be set when it
 * runs.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ActivityNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityNoticeActivity target;

  @UiThread
  public ActivityNoticeActivity_ViewBinding(ActivityNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNoticeActivity_ViewBinding(ActivityNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.noticeRv = Utils.findRequiredViewAsType(source, R.id.notice_rv, "field 'noticeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityNoticeActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeRv = null;

    super.unbind();
  }
}
