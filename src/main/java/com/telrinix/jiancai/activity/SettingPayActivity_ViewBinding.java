/*
 * Fills the four row fields of SettingPayActivity by id from a root view and clears them on
 * unbind. It chains to BaseActivity_ViewBinding for the base class's views.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SettingPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingPayActivity target;

    @UiThread
    public SettingPayActivity_ViewBinding(SettingPayActivity target) {
        // Uses the activity window's decor view as the root when none is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayActivity_ViewBinding(SettingPayActivity target, View source) {
        super(target, source);

        this.target=target;

        // A missing id or a wrong view type fails here with an exception instead of leaving a null
        // field.
        target.payPasswordLayout=Utils.findRequiredViewAsType(source,R.id.pay_password_layout,"field 'payPasswordLayout'", RelativeLayout.class);
        target.zhiwenRl=Utils.findRequiredViewAsType(source,R.id.zhiwen_rl,"field 'zhiwenRl'", RelativeLayout.class);
        target.xiaoeRl=Utils.findRequiredViewAsType(source,R.id.xiaoe_rl,"field 'xiaoeRl'", RelativeLayout.class);
        target.yinhankaRl=Utils.findRequiredViewAsType(source,R.id.yinhanka_rl,"field 'yinhankaRl'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        SettingPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind hits the check above; the
        // base bindings are released last.
        this.target = null;
        target.payPasswordLayout = null;
        target.zhiwenRl = null;
        target.xiaoeRl = null;
        target.yinhankaRl = null;

        super.unbind();
    }
}
