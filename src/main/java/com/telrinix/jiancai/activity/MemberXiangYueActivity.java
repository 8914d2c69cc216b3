/*
 * Shows a fixed explanation page whose title and labels are all built around a name read from
 * shared preferences. initView reads that name, sets up the title bar and status bar, fills five
 * text views with text that embeds the name, and registers the four bottom layouts with this
 * activity as their click listener. Only the back button is handled here; other clicks go to the
 * base class.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;

public class MemberXiangYueActivity extends BaseActivity {
    String yangqiName;
    @BindView(R.id.yqi_name)
    TextView yqiName;
    @BindView(R.id.yqi_name1)
    TextView yqiName1;
    @BindView(R.id.yqi_name2)
    TextView yqiName2;
    @BindView(R.id.yqi_name3)
    TextView yqiName3;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.member_index_layout)
    LinearLayout memberIndexLayout;
    @BindView(R.id.super_layout)
    LinearLayout superLayout;
    @BindView(R.id.market_name_tv1)
    TextView marketNameTv1;

    @BindView(R.id.gold_center_layout)
    LinearLayout goldCenterLayout;
    @BindView(R.id.market_name_tv2)
    TextView marketNameTv2;

    @BindView(R.id.gold_layout)
    LinearLayout goldMallLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.yqi_name4)
    TextView yqiName4;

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
    protected void initView(View view) {
        // Read each time initView runs; if it is null, concatenation puts the text null into the
        // title and all five labels.
        yangqiName = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.YANG_QI_ZHI);
        String titleName = yangqiName + "详情";

        changeColor(R.color.white, null);
        editeTitleAndColor(titleName, R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        yqiName.setText(yangqiName + "说明");
        yqiName1.setText(yangqiName + "解读");
        // The two descriptive paragraphs vary only in the embedded name; the rest of their wording
        // is fixed in code.
        yqiName2.setText(yangqiName + "是根据用户近12个月在青木商城的账户信息、消费金额、活跃互动等方面行为，综合算出的分值。分值每天更新，每月7日结算最近12个月分值");
        yqiName3.setText("在青木商城的消费行为，包括金额（实际支付金额）、频次（天数）等。消费越多，" + yangqiName + "提升越快。");
        yqiName4.setText("本期" + yangqiName);


        // Clicks on these layouts are passed to onClick, which matches only set_back, so they are
        // handled only by super.onClick.
        superLayout.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        memberIndexLayout.setOnClickListener(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.member_xiangyue_layout;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.set_back:
                finish();
                break;
        }
    }
}
