/*
 * Connects ApplyAfterSaleActivity's annotated fields to the views in its content layout and later
 * disconnects them. The constructor looks up each of the twenty views by id under a root view and
 * assigns it to the matching field. unbind clears those fields and the stored target. The base
 * binding runs first when binding and last when unbinding, so inherited fields are set before this
 * class's own fields and cleared after them.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class ApplyAfterSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only between construction and unbind; a null value afterwards marks the binding as
     * cleared.
     */
    private ApplyAfterSaleActivity target;

    @UiThread
    public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore breaks binding as soon as the activity binds.
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
        target.typestr = Utils.findRequiredViewAsType(source, R.id.typestr, "field 'typestr'", TextView.class);
        target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
        target.productname2 = Utils.findRequiredViewAsType(source, R.id.productname2, "field 'productname2'", TextView.class);
        target.spename = Utils.findRequiredViewAsType(source, R.id.spename, "field 'spename'", TextView.class);
        target.numbertv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'numbertv'", TextView.class);
        target.topTv1 = Utils.findRequiredViewAsType(source, R.id.top_tv1, "field 'topTv1'", TextView.class);
        target.topTv2 = Utils.findRequiredViewAsType(source, R.id.top_tv2, "field 'topTv2'", TextView.class);
        target.topTv3 = Utils.findRequiredViewAsType(source, R.id.top_tv3, "field 'topTv3'", TextView.class);
        target.topTv4 = Utils.findRequiredViewAsType(source, R.id.top_tv4, "field 'topTv4'", TextView.class);
        target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
        target.coupusPrice = Utils.findRequiredViewAsType(source, R.id.coupus_price, "field 'coupusPrice'", TextView.class);
        target.fraightFee = Utils.findRequiredViewAsType(source, R.id.fraight_fee, "field 'fraightFee'", TextView.class);
        target.autalPrice = Utils.findRequiredViewAsType(source, R.id.autal_price, "field 'autalPrice'", TextView.class);
        target.tuikuanLayout = Utils.findRequiredViewAsType(source, R.id.tuikuan_layout, "field 'tuikuanLayout'", RelativeLayout.class);
        target.tuikuanButuihuo = Utils.findRequiredViewAsType(source, R.id.tuikuan_butuihuo, "field 'tuikuanButuihuo'", RelativeLayout.class);
        target.tuikuanTuihuo = Utils.findRequiredViewAsType(source, R.id.tuikuan_tuihuo, "field 'tuikuanTuihuo'", RelativeLayout.class);
        target.huanhuo = Utils.findRequiredViewAsType(source, R.id.huanhuo, "field 'huanhuo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ApplyAfterSaleActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the activity from keeping its view tree reachable after
        // unbind.
        target.leftIcon = null;
        target.shopname = null;
        target.leftIv = null;
        target.typestr = null;
        target.productname = null;
        target.productname2 = null;
        target.spename = null;
        target.numbertv = null;
        target.topTv1 = null;
        target.topTv2 = null;
        target.topTv3 = null;
        target.topTv4 = null;
        target.allPrice = null;
        target.coupusPrice = null;
        target.fraightFee = null;
        target.autalPrice = null;
        target.tuikuanLayout = null;
        target.tuikuanButuihuo = null;
        target.tuikuanTuihuo = null;
        target.huanhuo = null;

        // The base class clears its own bindings last, the reverse of the constructor's order.
        super.unbind();
    }
}
