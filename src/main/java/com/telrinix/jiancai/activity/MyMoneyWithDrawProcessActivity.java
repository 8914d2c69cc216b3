/*
 * Shows the withdrawal progress screen that the form opens after a successful request. initView
 * styles the title bar, reads the channel from the withDrawType extra and lets setWithDrawType
 * fill the account type and name texts for it.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class MyMoneyWithDrawProcessActivity extends BaseActivity {


    /**
     * MyMoneyWithDrawProcessActivity_ViewBinding fills these from the ids in their annotations,
     * hence they are not private.
     */
    @BindView(R.id.text_top)
    TextView textTop;
    @BindView(R.id.text_top_time)
    TextView textTopTime;
    @BindView(R.id.text_center)
    TextView textCenter;
    @BindView(R.id.text_center_time)
    TextView textCenterTime;
    @BindView(R.id.text_bottom)
    TextView textBottom;
    @BindView(R.id.money_amount)
    TextView moneyAmount;
    @BindView(R.id.account_type)
    TextView accountType;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.server_fee)
    TextView serverFee;

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_money_withdraw_process_activtiy;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("余额提现", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Without the extra the value is 1, which gives the bank card texts.
        withDrawType = getIntent().getIntExtra("withDrawType", 1);
        setWithDrawType();
    }

    // 1 = bank card, 2 = Alipay, 3 = WeChat
    int withDrawType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Values 1 to 3 each set both texts; any other value leaves them as the layout defines them.
     * Example: withDrawType 2, sent for payType 1, selects the second branch.
     */
    void setWithDrawType() {
        if (withDrawType == 1) {
            accountType.setText("到帐银行卡");
            accountName.setText("招商银行 尾号2894");
        } else if (withDrawType == 2) {
            accountType.setText("到帐支付宝");
            accountName.setText("支付宝账户 2894");
        } else if (withDrawType == 3) {
            accountType.setText("到帐微信");
            accountName.setText("微信号 2894");
        }
    }
}
