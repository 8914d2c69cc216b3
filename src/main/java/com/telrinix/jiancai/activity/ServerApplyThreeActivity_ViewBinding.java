/*
 * Binds the seven annotated view fields of ServerApplyThreeActivity by view id after the base
 * binding handles inherited ones, and nulls them again on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerApplyThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServerApplyThreeActivity target;

  @UiThread
  public ServerApplyThreeActivity_ViewBinding(ServerApplyThreeActivity target) {
    // With no explicit root, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerApplyThreeActivity_ViewBinding(ServerApplyThreeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type; the quoted
    // field name appears in that message.
    target.idcard1 = Utils.findRequiredViewAsType(source, R.id.idcard1, "field 'idcard1'", ImageView.class);
    target.idcard2 = Utils.findRequiredViewAsType(source, R.id.idcard2, "field 'idcard2'", ImageView.class);
    target.idcard3 = Utils.findRequiredViewAsType(source, R.id.idcard3, "field 'idcard3'", ImageView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.companyViewLayout = Utils.findRequiredViewAsType(source, R.id.company_view_layout, "field 'companyViewLayout'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.schemLayout = Utils.findRequiredViewAsType(source, R.id.schem_layout, "field 'schemLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerApplyThreeActivity target = this.target;
    // A second unbind throws because target was cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcard1 = null;
    target.idcard2 = null;
    target.idcard3 = null;
    target.nextBtn = null;
    target.companyViewLayout = null;
    target.checkBox = null;
    target.schemLayout = null;

    super.unbind();
  }
}
