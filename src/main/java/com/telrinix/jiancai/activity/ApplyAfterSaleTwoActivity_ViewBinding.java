/*
 * Binds ApplyAfterSaleTwoActivity's seventeen view fields by id and releases them in unbind,
 * following the same protocol as ApplyAfterSaleActivity_ViewBinding. Besides the shared header and
 * price views, it binds the reason and refundPrice EditTexts, the picRv RecyclerView and the
 * moneyLayout container. Of the top_tv views it binds only top_tv2.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ApplyAfterSaleTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value makes any further unbind throw.
     */
    private ApplyAfterSaleTwoActivity target;

    @UiThread
    public ApplyAfterSaleTwoActivity_ViewBinding(ApplyAfterSaleTwoActivity target) {
        // Searches the whole window's decor view for the ids below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAfterSaleTwoActivity_ViewBinding(ApplyAfterSaleTwoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or belongs to a view of another
        // class. The layout for ApplyAfterSaleTwoActivity must therefore keep all seventeen ids
        // with these types.
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
        target.typestr = Utils.findRequiredViewAsType(source, R.id.typestr, "field 'typestr'", TextView.class);
        target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
        target.productname2 = Utils.findRequiredViewAsType(source, R.id.productname2, "field 'productname2'", TextView.class);
        target.spename = Utils.findRequiredViewAsType(source, R.id.spename, "field 'spename'", TextView.class);
        target.numbertv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'numbertv'", TextView.class);
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
        target.coupusPrice = Utils.findRequiredViewAsType(source, R.id.coupus_price, "field 'coupusPrice'", TextView.class);
        target.fraightFee = Utils.findRequiredViewAsType(source, R.id.fraight_fee, "field 'fraightFee'", TextView.class);
        target.autalPrice = Utils.findRequiredViewAsType(source, R.id.autal_price, "field 'autalPrice'", TextView.class);
        target.topTv2 = Utils.findRequiredViewAsType(source, R.id.top_tv2, "field 'topTv2'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
        target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
        target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", EditText.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ApplyAfterSaleTwoActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, so the activity holds no
        // references to these views after unbind.
        target.leftIcon = null;
        target.shopname = null;
        target.leftIv = null;
        target.typestr = null;
        target.productname = null;
        target.productname2 = null;
        target.spename = null;
        target.numbertv = null;
        target.allPrice = null;
        target.coupusPrice = null;
        target.fraightFee = null;
        target.autalPrice = null;
        target.topTv2 = null;
        target.reason = null;
        target.picRv = null;
        target.refundPrice = null;
        target.moneyLayout = null;

        // Base bindings are released after this class's own, the reverse of construction.
        super.unbind();
    }
}
