/*
 * Binds MakeAppointmentActivity's annotated view fields. After the base binding runs, the
 * constructor finds each one by id in the given root view and checks its type. unbind clears those
 * fields and then the base ones.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MakeAppointmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MakeAppointmentActivity target;

  @UiThread
  public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different view type; the quoted
    // field name goes into that error message.
    target.desiginerIv = Utils.findRequiredViewAsType(source, R.id.desiginer_iv, "field 'desiginerIv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'positionName'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.makeAppointmentBtn = Utils.findRequiredViewAsType(source, R.id.make_appointment_btn, "field 'makeAppointmentBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeAppointmentActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desiginerIv = null;
    target.name = null;
    target.level = null;
    target.positionName = null;
    target.customName = null;
    target.phone = null;
    target.makeAppointmentBtn = null;

    // Fields of this subclass are nulled first, then the base class clears its own.
    super.unbind();
  }
}
