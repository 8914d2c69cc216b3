/*
 * A test screen that shows a fixed layout under a title bar, with a gradient background and a set
 * title. setFullWindow switches between drawing content under a transparent status bar and a
 * normal coloured status bar, on Lollipop and later.
 */
package com.telrinix.jiancai.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.telrinix.jiancai.R;

public class TestActivity extends BaseActivity {


    @Override
    protected void initView(View base) {
        changeColor(R.drawable.gradienttest,null);
        editeTitle("测试页面");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.ying_xiao_adapter_item;
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On API levels below Lollipop neither branch changes anything. Turning fullscreen off keeps
     * LAYOUT_STABLE, drops LAYOUT_FULLSCREEN and paints the status bar colorPrimary.
     */
    void setFullWindow(boolean fullscreen) {
        if (fullscreen) {     // 全屏显示，状态栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE
                // keeps the insets fixed as the system bars show or hide.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {    // 退出全屏显示

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }
}
