/*
 * Entry screen offering two rows, change pay password and forgotten pay password, both handled by
 * one click listener. initView styles the title bar and registers the activity itself as the
 * listener for both rows. onClick first passes every click to the base class and then starts
 * SettingPayPasswordActivity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class ModifyPayPasswordIndexActivity extends BaseActivity {
    @BindView(R.id.modify_layout)
    LinearLayout modifyLayout;
    @BindView(R.id.foget_layout)
    LinearLayout fogetLayout;
    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("修改支付密码",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // The activity itself is the listener, so clicks on these rows are dispatched through the
        // onClick override below.
        modifyLayout.setOnClickListener(this);
        fogetLayout.setOnClickListener(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.modify_pay_password_actvity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Both rows start the same SettingPayPasswordActivity with a plain Intent carrying no
            // extras. Other view IDs fall to the empty default.
            case R.id.modify_layout://修改密码
                startActivity(new Intent(this, SettingPayPasswordActivity.class));
                break;
            case R.id.foget_layout://忘记密码
                startActivity(new Intent(this, SettingPayPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
