/*
 * Shows the shop application screen titled 小店申请, with a white status bar and a back icon; its
 * commit button opens SplitSaleCenterActivity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class MyShopApplySucessActivity extends BaseActivity {
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("小店申请",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        // Each tap starts a new SplitSaleCenterActivity, and this screen stays on the back stack
        // beneath it.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyShopApplySucessActivity.this,SplitSaleCenterActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.my_shop_apply;
    }

    /**
     * Returning true asks the base activity to show its more button.
     */
    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
