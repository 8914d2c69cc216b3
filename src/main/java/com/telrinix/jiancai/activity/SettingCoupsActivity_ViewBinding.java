/*
 * Fills the eight view fields of SettingCoupsActivity from a root view by id and clears them on
 * unbind. The base class binding handles the views declared on BaseActivity.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingCoupsActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held so that unbind can clear the fields. It is set to null by unbind, so a second unbind
     * throws.
     */
    private SettingCoupsActivity target;

    @UiThread
    public SettingCoupsActivity_ViewBinding(SettingCoupsActivity target) {
        // With no root given, the window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingCoupsActivity_ViewBinding(SettingCoupsActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a wrong view type raises an exception here, so no field is left null
        // after construction.
        target.company=Utils.findRequiredViewAsType(source,R.id.company,"field 'company'", EditText.class);
        target.creditCode=Utils.findRequiredViewAsType(source,R.id.creditCode,"field 'creditCode'", EditText.class);
        target.registerAddress=Utils.findRequiredViewAsType(source,R.id.registerAddress,"field 'registerAddress'", EditText.class);
        target.registerMobile=Utils.findRequiredViewAsType(source,R.id.registerMobile,"field 'registerMobile'", EditText.class);
        target.bankName=Utils.findRequiredViewAsType(source,R.id.bankName,"field 'bankName'", EditText.class);
        target.bankAccount=Utils.findRequiredViewAsType(source,R.id.bankAccount,"field 'bankAccount'", EditText.class);
        target.checkBox=Utils.findRequiredViewAsType(source,R.id.check_box,"field 'checkBox'", CheckBox.class);
        target.confirm=Utils.findRequiredViewAsType(source,R.id.confirm,"field 'confirm'", TextView.class);

    }

    @Override
    public void unbind() {
        SettingCoupsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind fails the check above.
        this.target = null;
        target.company = null;
        target.creditCode = null;
        target.registerAddress = null;
        target.registerMobile = null;
        target.bankName = null;
        target.bankAccount = null;
        target.checkBox = null;
        target.confirm = null;

        // Base bindings are released after this class's own fields.
        super.unbind();
    }

}
