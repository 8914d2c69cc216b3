/*
 * Binds the twenty-one views that ShopDetailInforActivity fills from its shop data and sets each
 * field back to null in unbind. These range from the logo image and five star images to the three
 * progress bars with their score labels and the phone, address and time text. The superclass
 * BaseActivity_ViewBinding binds first in the constructor and unbinds last, after this class has
 * released its own fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopDetailInforActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; its being null afterwards is what marks the bindings as
   * cleared.
   */
  private ShopDetailInforActivity target;

  @UiThread
  public ShopDetailInforActivity_ViewBinding(ShopDetailInforActivity target) {
    // Lookups search from the activity window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailInforActivity_ViewBinding(ShopDetailInforActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup throws, naming the quoted field, if the layout lacks the id or the view has
    // another type, so each of these ids must exist in the layout the activity inflates.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopLevel = Utils.findRequiredViewAsType(source, R.id.shop_level, "field 'shopLevel'", TextView.class);
    target.focusPeo = Utils.findRequiredViewAsType(source, R.id.focus_peo, "field 'focusPeo'", TextView.class);
    target.focusBtn = Utils.findRequiredViewAsType(source, R.id.focus_btn, "field 'focusBtn'", TextView.class);
    target.leftZonghe = Utils.findRequiredViewAsType(source, R.id.left_zonghe, "field 'leftZonghe'", TextView.class);
    // The five star views are bound separately so that setShopData can set each one filled or grey
    // on its own.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start5, "field 'start5'", ImageView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    // Each progress bar is paired with the score label bound right after it.
    target.pjProgressbar = Utils.findRequiredViewAsType(source, R.id.pj_progressbar, "field 'pjProgressbar'", ProgressBar.class);
    target.pjScore = Utils.findRequiredViewAsType(source, R.id.pj_score, "field 'pjScore'", TextView.class);
    target.mfProgressbar = Utils.findRequiredViewAsType(source, R.id.mf_progressbar, "field 'mfProgressbar'", ProgressBar.class);
    target.mfScore = Utils.findRequiredViewAsType(source, R.id.mf_score, "field 'mfScore'", TextView.class);
    target.sfProgressbar = Utils.findRequiredViewAsType(source, R.id.sf_progressbar, "field 'sfProgressbar'", ProgressBar.class);
    target.sfScore = Utils.findRequiredViewAsType(source, R.id.sf_score, "field 'sfScore'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing the field lets the method null the view fields
    // while this.target is already null. A second call then fails at the check instead of
    // repeating the work.
    ShopDetailInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIv = null;
    target.shopName = null;
    target.shopLevel = null;
    target.focusPeo = null;
    target.focusBtn = null;
    target.leftZonghe = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.rate = null;
    target.pjProgressbar = null;
    target.pjScore = null;
    target.mfProgressbar = null;
    target.mfScore = null;
    target.sfProgressbar = null;
    target.sfScore = null;
    target.tel = null;
    target.address = null;
    target.time = null;

    super.unbind();
  }
}
