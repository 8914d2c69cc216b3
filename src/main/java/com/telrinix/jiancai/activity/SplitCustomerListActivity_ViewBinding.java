/*
 * Binds the three views of SplitCustomerListActivity's layout to its fields, after the base class
 * has bound its own, and clears them again on unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class SplitCustomerListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplitCustomerListActivity target;

    @UiThread
    public SplitCustomerListActivity_ViewBinding(SplitCustomerListActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplitCustomerListActivity_ViewBinding(SplitCustomerListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", TextView.class);
        target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerLayout'", TextView.class);
        target.customerRv = Utils.findRequiredViewAsType(source, R.id.customer_rv, "field 'customerRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SplitCustomerListActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.newLayout = null;
        target.customerLayout = null;
        target.customerRv = null;

        // This class's fields are cleared before the base class clears its own bindings.
        super.unbind();
    }
}
