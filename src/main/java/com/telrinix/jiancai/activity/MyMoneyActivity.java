/*
 * Shows the account balance screen with two rows: tixian_layout opens MyMoneyWithDrawActivity and
 * money_detail_layout opens MyMoneyDetailActivity. initView styles a white title bar with a back
 * icon and sets this activity as the click listener for both rows. onClick lets the base class
 * handle the click first and then routes it by view id.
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

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.tixian_layout)
    LinearLayout tixianLayout;
    @BindView(R.id.money_detail_layout)
    LinearLayout moneyDetailLayout;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("账户余额", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Both rows share this activity as their listener, so onClick tells them apart by id, and
        // any other id falls through to the default case.
        tixianLayout.setOnClickListener(this);
        moneyDetailLayout.setOnClickListener(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_money_actvity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tixian_layout:
                Intent intent = new Intent(MyMoneyActivity.this, MyMoneyWithDrawActivity.class);
                startActivity(intent);
                break;
            case R.id.money_detail_layout:
                // This reuses the intent variable declared in the case above, because all cases of
                // a switch share one scope.
                intent = new Intent(MyMoneyActivity.this, MyMoneyDetailActivity.class);
                startActivity(intent);
                break;
            default:break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
