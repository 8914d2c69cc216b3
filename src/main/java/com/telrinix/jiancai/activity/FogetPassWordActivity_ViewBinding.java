/*
 * Connects FogetPassWordActivity's @BindView fields to the views of its layout and clears them
 * again; ButterKnife.bind(this) in the activity's onCreate creates it. The one-argument
 * constructor searches the window's decor view. The two-argument one does the lookups, each
 * failing if the id is missing or the view has another type. unbind drops the target and all seven
 * fields, then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.widget.ClearEditText;

public class FogetPassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FogetPassWordActivity target;

  @UiThread
  public FogetPassWordActivity_ViewBinding(FogetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FogetPassWordActivity_ViewBinding(FogetPassWordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phoneEditext = Utils.findRequiredViewAsType(source, R.id.phone_editext, "field 'phoneEditext'", ClearEditText.class);
    target.letT1 = Utils.findRequiredViewAsType(source, R.id.let_t1, "field 'letT1'", TextView.class);
    target.inputVali = Utils.findRequiredViewAsType(source, R.id.input_vali, "field 'inputVali'", ClearEditText.class);
    target.getvaricode = Utils.findRequiredViewAsType(source, R.id.getvaricode, "field 'getvaricode'", TextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", ClearEditText.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.new_password2, "field 'newPassword2'", ClearEditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
    FogetPassWordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditext = null;
    target.letT1 = null;
    target.inputVali = null;
    target.getvaricode = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.sure = null;

    super.unbind();
  }
}
