/*
 * Connects AllPictureFragement to its layout: the constructor finds one RecyclerView and seven
 * TextViews in the given root view by resource id and stores them in the fragment's fields, and
 * unbind later sets those same fields back to null. The constructor must run first, and unbind may
 * run only once per binding object.
 */
package com.telrinix.jiancai.activity.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AllPictureFragement_ViewBinding implements Unbinder {
  private AllPictureFragement target;

  @UiThread
  public AllPictureFragement_ViewBinding(AllPictureFragement target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another class, so a layout change fails here and not as a later null.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.zhongshiTv = Utils.findRequiredViewAsType(source, R.id.zhongshi_tv, "field 'zhongshiTv'", TextView.class);
    target.newZhongshiTv = Utils.findRequiredViewAsType(source, R.id.new_zhongshi_tv, "field 'newZhongshiTv'", TextView.class);
    target.beiouTv = Utils.findRequiredViewAsType(source, R.id.beiou_tv, "field 'beiouTv'", TextView.class);
    target.rishiTv = Utils.findRequiredViewAsType(source, R.id.rishi_tv, "field 'rishiTv'", TextView.class);
    target.dizhonghaiTv = Utils.findRequiredViewAsType(source, R.id.dizhonghai_tv, "field 'dizhonghaiTv'", TextView.class);
    target.meishiTv = Utils.findRequiredViewAsType(source, R.id.meishi_tv, "field 'meishiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPictureFragement target = this.target;
    // this.target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.allTv = null;
    target.zhongshiTv = null;
    target.newZhongshiTv = null;
    target.beiouTv = null;
    target.rishiTv = null;
    target.dizhonghaiTv = null;
    target.meishiTv = null;
  }
}
