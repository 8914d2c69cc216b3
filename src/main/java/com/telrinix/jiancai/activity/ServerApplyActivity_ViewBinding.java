/*
 * Connects ServerApplyActivity's annotated view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. The two-argument one lets the base class bind its own fields first, then looks up
 * each id with Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong
 * type. unbind works once per binding: it drops the target, nulls every field, then hands over to
 * the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ServerApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor; null after unbind, which marks the binding as cleared.
     */
    private ServerApplyActivity target;

    @UiThread
    public ServerApplyActivity_ViewBinding(ServerApplyActivity target) {
        // The decor view is the window's root, so every view in the activity's content can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerApplyActivity_ViewBinding(ServerApplyActivity target, View source) {
        // Base-class fields are bound before this class assigns its own.
        super(target, source);

        this.target = target;

        // The description string names the field in the error raised when the lookup fails.
        target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
        target.personText = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'personText'", TextView.class);
        target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", RelativeLayout.class);
        target.individualBusinessName = Utils.findRequiredViewAsType(source, R.id.individual_business_name, "field 'individualBusinessName'", TextView.class);
        target.individualBusinessText = Utils.findRequiredViewAsType(source, R.id.individual_business_text, "field 'individualBusinessText'", TextView.class);
        target.individualBusinessLayout = Utils.findRequiredViewAsType(source, R.id.individual_business_layout, "field 'individualBusinessLayout'", RelativeLayout.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyText'", TextView.class);
        target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerApplyActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personName = null;
        target.personText = null;
        target.personLayout = null;
        target.individualBusinessName = null;
        target.individualBusinessText = null;
        target.individualBusinessLayout = null;
        target.companyName = null;
        target.companyText = null;
        target.companyLayout = null;
        target.sureBtn = null;

        // This class clears its fields before the base class clears its own, the reverse of the
        // binding order.
        super.unbind();
    }
}
