/*
 * Binds the views of the third shop-application screen to fields of ShopApplyPartThreeActivity and
 * releases them again. The base class binds its own fields first. The constructor then looks up
 * each view by id under the source view and casts it to the expected widget type. unbind nulls the
 * same fields and then calls the base unbind, so the two lists must be kept in step.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopApplyPartThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; null marks the bindings as already cleared.
   */
  private ShopApplyPartThreeActivity target;

  @UiThread
  public ShopApplyPartThreeActivity_ViewBinding(ShopApplyPartThreeActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyPartThreeActivity_ViewBinding(ShopApplyPartThreeActivity target, View source) {
    // The base bindings are made first, so the parent activity's fields are filled before this
    // screen's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.shopiconNext = Utils.findRequiredViewAsType(source, R.id.shopicon_next, "field 'shopiconNext'", TextView.class);
    target.sname = Utils.findRequiredViewAsType(source, R.id.sname, "field 'sname'", TextView.class);
    target.faname = Utils.findRequiredViewAsType(source, R.id.faname, "field 'faname'", TextView.class);
    target.idcardNo = Utils.findRequiredViewAsType(source, R.id.idcard_no, "field 'idcardNo'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.chooseArea = Utils.findRequiredViewAsType(source, R.id.choose_area, "field 'chooseArea'", TextView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopIvLayout = Utils.findRequiredViewAsType(source, R.id.shop_iv_layout, "field 'shopIvLayout'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
    target.shopTel = Utils.findRequiredViewAsType(source, R.id.shop_tel, "field 'shopTel'", EditText.class);
    target.shopDetailAddress = Utils.findRequiredViewAsType(source, R.id.shop_detail_address, "field 'shopDetailAddress'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.schemLayout = Utils.findRequiredViewAsType(source, R.id.schem_layout, "field 'schemLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopApplyPartThreeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.shopiconNext = null;
    target.sname = null;
    target.faname = null;
    target.idcardNo = null;
    target.nextBtn = null;
    target.areaLayout = null;
    target.chooseArea = null;
    target.shopIv = null;
    target.shopIvLayout = null;
    target.shopName = null;
    target.shopTel = null;
    target.shopDetailAddress = null;
    target.checkBox = null;
    target.schemLayout = null;

    // The base class is released last, the reverse of the constructor order.
    super.unbind();
  }
}
