/*
 * General settings menu with two rows, each opening a sub-screen. initView registers the activity
 * as the click listener for both rows, and onClick picks the target by the clicked view's id:
 * notification settings or personal information settings. ButterKnife.bind in onCreate fills the
 * two row fields.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

/**
 * description :   通用设置
 */
public class SettingOrdinaryActivity extends BaseActivity{

    @BindView(R.id.notification_layout)
    RelativeLayout notificationLayout;
    @BindView(R.id.personal_layout)
    RelativeLayout personalLayout;

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_ordinary_layout;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("通用设置",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);

        notificationLayout.setOnClickListener(this);//消息提醒
        personalLayout.setOnClickListener(this);//个人信息设置
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own ids first; the switch below covers only the two rows.
        super.onClick(v);
        switch (v.getId()){
            case R.id.notification_layout:
                startActivity(new Intent(SettingOrdinaryActivity.this,SettingNotificationActivity.class));
                break;
            case R.id.personal_layout:
                startActivity(new Intent(SettingOrdinaryActivity.this,SettingPersonalActivity.class));
                break;
            // Clicks from any other view start nothing here.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the generated SettingOrdinaryActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
