/*
 * Connects the views of ServerApplyTwoActivity's layout to its fields and detaches them again. The
 * constructor first lets the base binding handle the inherited views, then looks up each view by
 * resource id in the source tree and stores it in the matching activity field. unbind clears those
 * fields and then hands off to the base unbind. The target reference doubles as the "still bound"
 * flag, so a binding can be unbound only once.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerApplyTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is held only so unbind can clear them, and it is set to
   * null once that has happened.
   */
  private ServerApplyTwoActivity target;

  @UiThread
  public ServerApplyTwoActivity_ViewBinding(ServerApplyTwoActivity target) {
    // Uses the window's decor view as the search root, so this has to run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerApplyTwoActivity_ViewBinding(ServerApplyTwoActivity target, View source) {
    // The base binding runs first, so fields declared in the parent activity are bound before this
    // subclass's own fields.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted description
    // only builds the error thrown when the id is absent or the view has another type, so one
    // missing view aborts the whole binding.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.shopTypeTv = Utils.findRequiredViewAsType(source, R.id.shop_type_tv, "field 'shopTypeTv'", TextView.class);
    target.shopTypeChoose = Utils.findRequiredViewAsType(source, R.id.shop_type_choose, "field 'shopTypeChoose'", RelativeLayout.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    target.shopiconNext = Utils.findRequiredViewAsType(source, R.id.shopicon_next, "field 'shopiconNext'", TextView.class);
    target.shopIvLayout = Utils.findRequiredViewAsType(source, R.id.shop_iv_layout, "field 'shopIvLayout'", RelativeLayout.class);
    target.sname = Utils.findRequiredViewAsType(source, R.id.sname, "field 'sname'", TextView.class);
    // Input fields are bound as EditText while their labels are TextView. If a view's type changes
    // in the layout, the class here must change with it.
    target.compayName = Utils.findRequiredViewAsType(source, R.id.compay_name, "field 'compayName'", EditText.class);
    target.sphone = Utils.findRequiredViewAsType(source, R.id.sphone, "field 'sphone'", TextView.class);
    target.serverTel = Utils.findRequiredViewAsType(source, R.id.server_tel, "field 'serverTel'", EditText.class);
    target.chooseArea = Utils.findRequiredViewAsType(source, R.id.choose_area, "field 'chooseArea'", TextView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.compayAddress = Utils.findRequiredViewAsType(source, R.id.compay_address, "field 'compayAddress'", EditText.class);
    target.faname = Utils.findRequiredViewAsType(source, R.id.faname, "field 'faname'", TextView.class);
    target.farenname = Utils.findRequiredViewAsType(source, R.id.farenname, "field 'farenname'", EditText.class);
    target.idcardNo = Utils.findRequiredViewAsType(source, R.id.idcard_no, "field 'idcardNo'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    target.yingyeTypeTv = Utils.findRequiredViewAsType(source, R.id.yingye_type_tv, "field 'yingyeTypeTv'", TextView.class);
    target.chooseYingyeType = Utils.findRequiredViewAsType(source, R.id.choose_yingye_type, "field 'chooseYingyeType'", RelativeLayout.class);
    target.yingye = Utils.findRequiredViewAsType(source, R.id.yingye, "field 'yingye'", TextView.class);
    target.yingyeNo = Utils.findRequiredViewAsType(source, R.id.yingye_no, "field 'yingyeNo'", EditText.class);
    target.companyViewLayout = Utils.findRequiredViewAsType(source, R.id.company_view_layout, "field 'companyViewLayout'", LinearLayout.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.contName = Utils.findRequiredViewAsType(source, R.id.cont_name, "field 'contName'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.contPhone = Utils.findRequiredViewAsType(source, R.id.cont_phone, "field 'contPhone'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerApplyTwoActivity target = this.target;
    // A second unbind finds target already null and fails loudly instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping the view references keeps the activity from holding the view tree after unbinding.
    // Each field assigned in the constructor has a matching null here.
    target.typeName = null;
    target.shopTypeTv = null;
    target.shopTypeChoose = null;
    target.shopIv = null;
    target.shopiconNext = null;
    target.shopIvLayout = null;
    target.sname = null;
    target.compayName = null;
    target.sphone = null;
    target.serverTel = null;
    target.chooseArea = null;
    target.areaLayout = null;
    target.compayAddress = null;
    target.faname = null;
    target.farenname = null;
    target.idcardNo = null;
    target.idcard = null;
    target.yingyeTypeTv = null;
    target.chooseYingyeType = null;
    target.yingye = null;
    target.yingyeNo = null;
    target.companyViewLayout = null;
    target.contactName = null;
    target.contName = null;
    target.contactPhone = null;
    target.contPhone = null;
    target.nextBtn = null;

    // Parent bindings are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
