/*
 * Connects the detail activity's layout views to its fields through ButterKnife, after the
 * base-class binding has run. The one-argument constructor searches from the window's decor view.
 * The two-argument constructor looks up each id and fails, naming the field, when a view is
 * missing or of the wrong type. unbind nulls every field set here, then delegates to the base
 * unbind, and can succeed only once.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MaketProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MaketProductDetailActivity target;

  @UiThread
  public MaketProductDetailActivity_ViewBinding(MaketProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaketProductDetailActivity_ViewBinding(MaketProductDetailActivity target, View source) {
    // Base bindings run first, so inherited fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // Each id, field description and expected class must match the layout; a mismatch throws while
    // binding, before the activity uses the field.
    target.viewpagerParent = Utils.findRequiredViewAsType(source, R.id.viewpager_parent, "field 'viewpagerParent'", LinearLayout.class);
    target.picnum = Utils.findRequiredViewAsType(source, R.id.picnum, "field 'picnum'", TextView.class);
    target.itemview1 = Utils.findRequiredViewAsType(source, R.id.itemview1, "field 'itemview1'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.descritionText = Utils.findRequiredViewAsType(source, R.id.descrition_text, "field 'descritionText'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.song = Utils.findRequiredViewAsType(source, R.id.song, "field 'song'", TextView.class);
    target.poIv = Utils.findRequiredViewAsType(source, R.id.po_iv, "field 'poIv'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.poNext = Utils.findRequiredViewAsType(source, R.id.po_next, "field 'poNext'", ImageView.class);
    target.itemview8 = Utils.findRequiredViewAsType(source, R.id.itemview8, "field 'itemview8'", LinearLayout.class);
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view9, "field 'view9'", WebView.class);
    target.topSv = Utils.findRequiredViewAsType(source, R.id.top_sv, "field 'topSv'", ScrollView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.tiLayout = Utils.findRequiredViewAsType(source, R.id.ti_layout, "field 'tiLayout'", LinearLayout.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaketProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    target.viewpagerParent = null;
    target.picnum = null;
    target.itemview1 = null;
    target.name = null;
    target.descritionText = null;
    target.tips = null;
    target.song = null;
    target.poIv = null;
    target.address = null;
    target.time = null;
    target.poNext = null;
    target.itemview8 = null;
    target.view9 = null;
    target.topSv = null;
    target.back = null;
    target.share = null;
    target.more = null;
    target.rightLayout = null;
    target.tiLayout = null;
    target.change = null;
    target.price = null;
    target.addressRl = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
