/*
 * Ties MyMoneyWithDrawActivity's annotated fields to views and later releases them. The
 * one-argument constructor searches the window's decor view. The two-argument one lets
 * BaseActivity_ViewBinding set the inherited fields, then looks up each id under source and casts
 * the view to the field's type. unbind works in the opposite order: it clears this class's fields,
 * then calls the base unbind.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

public class MyMoneyWithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only until unbind; null afterwards marks the binding as spent.
     */
    private MyMoneyWithDrawActivity target;

    @UiThread
    public MyMoneyWithDrawActivity_ViewBinding(MyMoneyWithDrawActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMoneyWithDrawActivity_ViewBinding(MyMoneyWithDrawActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup takes the id, a field description used in the error message and the expected
        // class. A missing view or a different widget type fails here at bind time rather than
        // later in the activity.
        target.yinhankaLayou = Utils.findRequiredViewAsType(source, R.id.yinhanka_layou, "field 'yinhankaLayou'", RelativeLayout.class);
        target.leftZhifubao = Utils.findRequiredViewAsType(source, R.id.left_zhifubao, "field 'leftZhifubao'", TextView.class);
        target.zhifubaoLayout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubaoLayout'", RelativeLayout.class);
        target.weixinLayout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixinLayout'", RelativeLayout.class);
        target.yinhankaBtn = Utils.findRequiredViewAsType(source, R.id.yinhanka_btn, "field 'yinhankaBtn'", TextView.class);
        target.zhifubaoBtn = Utils.findRequiredViewAsType(source, R.id.zhifubao_btn, "field 'zhifubaoBtn'", TextView.class);
        target.weixinBtn = Utils.findRequiredViewAsType(source, R.id.weixin_btn, "field 'weixinBtn'", TextView.class);
        target.yinhanText = Utils.findRequiredViewAsType(source, R.id.yinhan_text, "field 'yinhanText'", TextView.class);
        target.addYinhan = Utils.findRequiredViewAsType(source, R.id.add_yinhan, "field 'addYinhan'", TextView.class);
        target.yinhanTextDetail = Utils.findRequiredViewAsType(source, R.id.yinhan_text_detail, "field 'yinhanTextDetail'", LinearLayout.class);
        target.yinhanTextRight = Utils.findRequiredViewAsType(source, R.id.yinhan_text_right, "field 'yinhanTextRight'", TextView.class);
        target.zhifuText = Utils.findRequiredViewAsType(source, R.id.zhifu_text, "field 'zhifuText'", TextView.class);
        target.zhifuTextName = Utils.findRequiredViewAsType(source, R.id.zhifu_text_name, "field 'zhifuTextName'", TextView.class);
        target.zhifubaoModifyBtn = Utils.findRequiredViewAsType(source, R.id.zhifubao_modify_btn, "field 'zhifubaoModifyBtn'", TextView.class);
        target.weixinname = Utils.findRequiredViewAsType(source, R.id.weixinname, "field 'weixinname'", TextView.class);
        target.weixinModifyBtn = Utils.findRequiredViewAsType(source, R.id.weixin_modify_btn, "field 'weixinModifyBtn'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    }

    @Override
    public void unbind() {
        MyMoneyWithDrawActivity target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once unbinding is done.
        target.yinhankaLayou = null;
        target.leftZhifubao = null;
        target.zhifubaoLayout = null;
        target.weixinLayout = null;
        target.yinhankaBtn = null;
        target.zhifubaoBtn = null;
        target.weixinBtn = null;
        target.yinhanText = null;
        target.addYinhan = null;
        target.yinhanTextDetail = null;
        target.yinhanTextRight = null;
        target.zhifuText = null;
        target.zhifuTextName = null;
        target.zhifubaoModifyBtn = null;
        target.weixinname = null;
        target.weixinModifyBtn = null;
        target.confirmBtn = null;
        target.money = null;

        // Base fields are cleared after this class's own, the reverse of the binding order.
        super.unbind();
    }
}
