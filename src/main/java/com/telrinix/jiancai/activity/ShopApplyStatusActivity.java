/*
 * Shows the outcome of a merchant onboarding application passed in through the "shopInfor" intent
 * extra. initView reads the MyShopInforBean and takes its state code. It then picks one of five
 * display branches for the status picture, headline, failure-reason text and confirm button. Only
 * the rejected state sets a click handler, which reopens the first application step with the same
 * bean so the form can be submitted again.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

public class ShopApplyStatusActivity extends BaseActivity {
    @BindView(R.id.status_pic)
    ImageView statusPic;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.fail_reason_text)
    TextView failReasonText;
    @BindView(R.id.state_text)
    TextView stateText;
    MyShopInforBean shopInforBean;
    /**
     * Stays 0 when no bean arrives, so a missing extra shows the same pending-review screen as
     * state 0.
     */
    int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("商家入驻申请", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        shopInforBean = (MyShopInforBean) getIntent().getSerializableExtra("shopInfor");
        if (shopInforBean != null) {
            // Code 0 is pending, 1 approved, 2 rejected and 3 frozen; any other value falls into
            // the final else and shows pending again.
            state = shopInforBean.getState();
        }
        if (state == 0) {
            statusPic.setImageResource(R.mipmap.apply_ing);
            stateText.setText("商家入驻申请待审核");
            failReasonText.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
        } else if (state == 1) {
            statusPic.setImageResource(R.mipmap.sendpix6);
            stateText.setText("商家入驻申请成功");
            failReasonText.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setText("立即管理我的店铺");
        } else if (state == 2) {//失败，可重新申请 跳转至申请第一步信息
            stateText.setText("商家入驻申请审核失败");
            statusPic.setImageResource(R.mipmap.apply_fail);
            // shopInforBean is non-null here because state can only become 2 when it was read from
            // the bean.
            String refuseReason = shopInforBean.getRefuseReason();
            // With an empty reason the text view's visibility is left untouched, keeping whatever
            // the layout gives it.
            if (!StringUtils.isEmpty(refuseReason)) {
                failReasonText.setVisibility(View.VISIBLE);
                failReasonText.setText("失败原因：" + refuseReason);
            }
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setText("重新申请");
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //重新申请
                    Intent intentApplyNew = new Intent(ShopApplyStatusActivity.this, ShopApplyPartOneActivity.class);
                    // The bean goes back under the same "shopInfor" key this screen itself reads.
                    intentApplyNew.putExtra("shopInfor", shopInforBean);
                    startActivity(intentApplyNew);
                }
            });

        } else if (state == 3) {
            statusPic.setImageResource(R.mipmap.apply_ing);
            stateText.setText("商家被冻结");
            failReasonText.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);

        } else {
            statusPic.setImageResource(R.mipmap.apply_ing);
            stateText.setText("商家入驻申请待审核");
            failReasonText.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_apply_status;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        // Answers true to the base class hook, unlike ShopDetailInforActivity, which answers
        // false.
        return true;
    }
}
