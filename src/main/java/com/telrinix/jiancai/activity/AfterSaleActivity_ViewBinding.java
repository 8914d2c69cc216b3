/*
 * Binds the activity's my_order_rv view into its myOrderRv field and clears it again, building on
 * the base activity's bindings through the super calls.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class AfterSaleActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AfterSaleActivity target;
    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
        super(target, source);
        this.target = target;
        target.myOrderRv = Utils.findRequiredViewAsType(source, R.id.my_order_rv, "field 'myOrderRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AfterSaleActivity target = this.target;
        // unbind may run only once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myOrderRv = null;
        super.unbind();
    }
}
