/*
 * Fills the two row fields of SettingOrdinaryActivity by id from a root view and clears them on
 * unbind. Its constructor and unbind chain to BaseActivity_ViewBinding.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingOrdinaryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingOrdinaryActivity target;

    @UiThread
    public SettingOrdinaryActivity_ViewBinding(SettingOrdinaryActivity target) {
        // With no root given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingOrdinaryActivity_ViewBinding(SettingOrdinaryActivity target, View source) {
        super(target, source);

        this.target=target;

        target.notificationLayout=Utils.findRequiredViewAsType(source,R.id.notification_layout,"field 'notificationLayout'", RelativeLayout.class);
        target.personalLayout=Utils.findRequiredViewAsType(source,R.id.personal_layout,"field 'personalLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingOrdinaryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind fail the check above.
        this.target = null;
        target.notificationLayout = null;
        target.personalLayout = null;

        super.unbind();
    }
}
