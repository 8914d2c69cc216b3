/*
 * Shows the notification settings screen. It only supplies its layout and applies the standard
 * white header with a title and back icon, with no click handling or data loading.
 */
package com.telrinix.jiancai.activity;

import android.view.View;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

/**
 * description :   设置消息提醒
 */
public class SettingNotificationActivity extends BaseActivity{

    @Override
    protected int getContentViewResId() {
        return R.layout.setting_notification_layout;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("消息提醒设置",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
    }
}
