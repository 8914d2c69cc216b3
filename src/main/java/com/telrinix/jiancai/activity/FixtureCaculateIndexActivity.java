/*
 * Presents six entry rows and opens FixtureInforCaculateActivity with a numeric type for whichever
 * row is tapped. initView styles the title and status bars and registers this activity as the
 * click listener for every row. onClick maps each row ID to a type from 1 to 6, and gotoCaculate
 * carries it as the "type" extra.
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

/**
 * 装修计算器首页
 */
public class FixtureCaculateIndexActivity extends BaseActivity {

    @BindView(R.id.qianzhuan_layout)
    LinearLayout qianzhuanLayout;
    @BindView(R.id.dizhuan_layout)
    LinearLayout dizhuanLayout;
    @BindView(R.id.diban_layout)
    LinearLayout dibanLayout;
    @BindView(R.id.bizhi_layout)
    LinearLayout bizhiLayout;
    @BindView(R.id.tuliao_layout)
    LinearLayout tuliaoLayout;
    @BindView(R.id.chuanlian_layout)
    LinearLayout chuanlianLayout;

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fixture_caculete_index_activity;
    }

    @Override
    protected void initView( View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("装修计算器", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        qianzhuanLayout.setOnClickListener(this);
        dizhuanLayout.setOnClickListener(this);
        dibanLayout.setOnClickListener(this);
        bizhiLayout.setOnClickListener(this);
        tuliaoLayout.setOnClickListener(this);
        chuanlianLayout.setOnClickListener(this);
    }

    @Override
    public void onClick( View v) {
        super.onClick(v);
        // A click on any other view leaves type at 0 and starts nothing.
        int type = 0;
        switch (v.getId()) {
            case R.id.qianzhuan_layout:
                // Codes follow the row order in initView: qianzhuanLayout gives 1, through to
                // chuanlianLayout, which gives 6.
                type = 1;
                gotoCaculate(type);
                break;
            case R.id.dizhuan_layout:
                type = 2;
                gotoCaculate(type);
                break;
            case R.id.diban_layout:
                type = 3;
                gotoCaculate(type);
                break;
            case R.id.bizhi_layout:
                type = 4;
                gotoCaculate(type);
                break;
            case R.id.tuliao_layout:
                type = 5;
                gotoCaculate(type);
                break;
            case R.id.chuanlian_layout:
                type = 6;
                gotoCaculate(type);
                break;
        }
    }

    void gotoCaculate(int type) {
        Intent intent = new Intent(this, FixtureInforCaculateActivity.class);
        // Sent as an int extra under the key "type".
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the six row fields through FixtureCaculateIndexActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
