/*
 * Ties MyMoneyWithDrawProcessActivity's nine annotated fields to views and releases them, in the
 * same pattern as the form's binding. Construction lets the base binding set the inherited fields
 * first. It then finds each required view by id, throwing if one is missing or of another type.
 * unbind nulls the target and the fields, then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyMoneyWithDrawProcessActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private MyMoneyWithDrawProcessActivity target;

    @UiThread
    public MyMoneyWithDrawProcessActivity_ViewBinding(MyMoneyWithDrawProcessActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMoneyWithDrawProcessActivity_ViewBinding(MyMoneyWithDrawProcessActivity target, View source) {
        super(target, source);

        this.target = target;

        // The quoted text names the field in the error raised when this id is missing from the
        // layout.
        target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
        target.textTopTime = Utils.findRequiredViewAsType(source, R.id.text_top_time, "field 'textTopTime'", TextView.class);
        target.textCenter = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'textCenter'", TextView.class);
        target.textCenterTime = Utils.findRequiredViewAsType(source, R.id.text_center_time, "field 'textCenterTime'", TextView.class);
        target.textBottom = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'textBottom'", TextView.class);
        target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", TextView.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
        target.serverFee = Utils.findRequiredViewAsType(source, R.id.server_fee, "field 'serverFee'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMoneyWithDrawProcessActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTop = null;
        target.textTopTime = null;
        target.textCenter = null;
        target.textCenterTime = null;
        target.textBottom = null;
        target.moneyAmount = null;
        target.accountType = null;
        target.accountName = null;
        target.serverFee = null;

        super.unbind();
    }
}
