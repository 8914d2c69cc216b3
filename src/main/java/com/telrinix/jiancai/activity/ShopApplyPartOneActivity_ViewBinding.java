/*
 * Links each @BindView field of ShopApplyPartOneActivity to its view in the layout, then clears
 * those references again on unbind. The one-argument constructor uses the window's decor view as
 * the search root and hands off to the two-argument constructor, which does the lookups after the
 * base class has bound its own views. unbind releases the base bindings last, after this class has
 * cleared its own fields.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ShopApplyPartOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so that unbind can clear the fields; it is set to null on the first unbind.
   */
  private ShopApplyPartOneActivity target;

  @UiThread
  public ShopApplyPartOneActivity_ViewBinding(ShopApplyPartOneActivity target) {
    // Uses the decor view so that lookups search the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyPartOneActivity_ViewBinding(ShopApplyPartOneActivity target, View source) {
    // The base class binds its own views first, before the fields of this class are set.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the requested class. The quoted field
    // description goes into the exception message if the view is missing or has the wrong type.
    target.shoppkeeperName = Utils.findRequiredViewAsType(source, R.id.shoppkeeper_name, "field 'shoppkeeperName'", TextView.class);
    target.sname = Utils.findRequiredViewAsType(source, R.id.sname, "field 'sname'", TextView.class);
    target.faname = Utils.findRequiredViewAsType(source, R.id.faname, "field 'faname'", TextView.class);
    target.idcardNo = Utils.findRequiredViewAsType(source, R.id.idcard_no, "field 'idcardNo'", TextView.class);
    target.catogeyname = Utils.findRequiredViewAsType(source, R.id.catogeyname, "field 'catogeyname'", TextView.class);
    target.yingye = Utils.findRequiredViewAsType(source, R.id.yingye, "field 'yingye'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.compayName = Utils.findRequiredViewAsType(source, R.id.compay_name, "field 'compayName'", EditText.class);
    target.compayAddress = Utils.findRequiredViewAsType(source, R.id.compay_address, "field 'compayAddress'", EditText.class);
    target.farenname = Utils.findRequiredViewAsType(source, R.id.farenname, "field 'farenname'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    target.jngyingCatogery = Utils.findRequiredViewAsType(source, R.id.jngying_catogery, "field 'jngyingCatogery'", EditText.class);
    target.yingyeNo = Utils.findRequiredViewAsType(source, R.id.yingye_no, "field 'yingyeNo'", EditText.class);
    target.contPhone = Utils.findRequiredViewAsType(source, R.id.cont_phone, "field 'contPhone'", EditText.class);
    target.contName = Utils.findRequiredViewAsType(source, R.id.cont_name, "field 'contName'", EditText.class);
    target.shopTypeChoose = Utils.findRequiredViewAsType(source, R.id.shop_type_choose, "field 'shopTypeChoose'", RelativeLayout.class);
    target.chooseYingyeType = Utils.findRequiredViewAsType(source, R.id.choose_yingye_type, "field 'chooseYingyeType'", RelativeLayout.class);
    target.shopTypeTv = Utils.findRequiredViewAsType(source, R.id.shop_type_tv, "field 'shopTypeTv'", TextView.class);
    target.yingyeTypeTv = Utils.findRequiredViewAsType(source, R.id.yingye_type_tv, "field 'yingyeTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopApplyPartOneActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so this binding no longer holds the activity.
    this.target = null;

    target.shoppkeeperName = null;
    target.sname = null;
    target.faname = null;
    target.idcardNo = null;
    target.catogeyname = null;
    target.yingye = null;
    target.contactName = null;
    target.contactPhone = null;
    target.nextBtn = null;
    target.compayName = null;
    target.compayAddress = null;
    target.farenname = null;
    target.idcard = null;
    target.jngyingCatogery = null;
    target.yingyeNo = null;
    target.contPhone = null;
    target.contName = null;
    target.shopTypeChoose = null;
    target.chooseYingyeType = null;
    target.shopTypeTv = null;
    target.yingyeTypeTv = null;

    // Called after this class's fields are cleared, so the base class releases its views last.
    super.unbind();
  }
}
