/*
 * Drives the withdrawal form through shared fields and one click handler. The view fields bound in
 * onCreate are used by initView to style the title bar, draw the three account panels from the
 * single isBind flag and register this activity as listener. Tab clicks only restyle the tabs,
 * swap the visible panel and set payType. Nothing is sent until confirm passes a non-empty amount
 * to applyToCash, whose Retrofit callback opens the progress screen on code 0 and otherwise shows
 * a toast.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Withdrawal form. The user picks one of three payout tabs, enters an amount and submits it
 * through applyToCash. After a successful reply it shows the progress screen and closes.
 */
public class MyMoneyWithDrawActivity extends BaseActivity {


    /**
     * MyMoneyWithDrawActivity_ViewBinding assigns every field below from the view id in its
     * annotation, which is why none of them is private.
     */
    @BindView(R.id.yinhanka_layou)
    RelativeLayout yinhankaLayou;
    @BindView(R.id.left_zhifubao)
    TextView leftZhifubao;
    @BindView(R.id.zhifubao_layout)
    RelativeLayout zhifubaoLayout;
    @BindView(R.id.weixin_layout)
    RelativeLayout weixinLayout;
    @BindView(R.id.yinhanka_btn)
    TextView yinhankaBtn;
    @BindView(R.id.zhifubao_btn)
    TextView zhifubaoBtn;
    @BindView(R.id.weixin_btn)
    TextView weixinBtn;
    @BindView(R.id.yinhan_text)
    TextView yinhanText;
    @BindView(R.id.add_yinhan)
    TextView addYinhan;
    @BindView(R.id.yinhan_text_detail)
    LinearLayout yinhanTextDetail;
    @BindView(R.id.yinhan_text_right)
    TextView yinhanTextRight;
    @BindView(R.id.zhifu_text)
    TextView zhifuText;
    @BindView(R.id.zhifu_text_name)
    TextView zhifuTextName;
    @BindView(R.id.zhifubao_modify_btn)
    TextView zhifubaoModifyBtn;
    @BindView(R.id.weixinname)
    TextView weixinname;
    @BindView(R.id.weixin_modify_btn)
    TextView weixinModifyBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.money)
    EditText money;

    /**
     * initView passes this one flag to all three panel setters, so the panels start in the same
     * state; with the default false, each starts unbound.
     */
    boolean isBind = false;

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_money_withdraw_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("余额提现", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        setViewYinhang(isBind);
        setViewZhifubao(isBind);
        setViewWinXin(isBind);
        // All four buttons share this activity as listener and onClick tells them apart by id, so
        // a new button needs both a listener here and a case there.
        yinhankaBtn.setOnClickListener(this);
        zhifubaoBtn.setOnClickListener(this);
        weixinBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in the activity window, so the layout must already be set when
        // this runs; any listed id that is missing makes the binding throw.
        ButterKnife.bind(this);
    }

    // 0 = bank card, 1 = Alipay, 2 = WeChat
    int payType = 0;

    /**
     * Only the confirm case talks to the server. Example: tapping the second tab sets payType to
     * 1, which applyToCash later sends as "1" and the progress screen receives as withDrawType 2.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yinhanka_btn:
                setChooseView(true, yinhankaBtn);
                setChooseView(false, zhifubaoBtn);
                setChooseView(false, weixinBtn);
                yinhankaLayou.setVisibility(View.VISIBLE);
                zhifubaoLayout.setVisibility(View.GONE);
                weixinLayout.setVisibility(View.GONE);
                payType = 0;
                break;
            case R.id.zhifubao_btn:
                setChooseView(false, yinhankaBtn);
                setChooseView(true, zhifubaoBtn);
                setChooseView(false, weixinBtn);
                yinhankaLayou.setVisibility(View.GONE);
                zhifubaoLayout.setVisibility(View.VISIBLE);
                weixinLayout.setVisibility(View.GONE);
                payType = 1;
                break;
            case R.id.weixin_btn:
                setChooseView(false, yinhankaBtn);
                setChooseView(false, zhifubaoBtn);
                setChooseView(true, weixinBtn);
                yinhankaLayou.setVisibility(View.GONE);
                zhifubaoLayout.setVisibility(View.GONE);
                weixinLayout.setVisibility(View.VISIBLE);
                payType = 2;
                break;
            case R.id.confirm_btn:
                // The text is sent as typed; only emptiness is checked, and the number is not
                // parsed.
                String applyMoney = money.getText().toString();
                if (StringUtils.isEmpty(applyMoney)) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_LONG).show();
                } else {
                    // A null bankCardId makes applyToCash leave that key out of the request.
                    applyToCash(payType, null, applyMoney);
                }
                break;
        }
    }

    /**
     * Selected tabs get white text on the rounded blue drawable and unselected ones get the title
     * colour on plain white, so each tab case calls this for all three tabs.
     */
    void setChooseView(boolean choose, TextView selectText) {
        if (choose) {
            selectText.setTextColor(getResources().getColor(R.color.white));
            selectText.setBackgroundResource(R.drawable.buttonround_blue);
        } else {
            selectText.setTextColor(getResources().getColor(R.color.button_onclick_text));
            selectText.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Unbound hides the detail row with GONE but the two texts with INVISIBLE, so those two still
     * take up their space in the layout.
     */
    void setViewYinhang(boolean isBind) {
        if (isBind) {
            yinhanText.setVisibility(View.VISIBLE);
            yinhanTextDetail.setVisibility(View.VISIBLE);
            yinhanTextRight.setVisibility(View.VISIBLE);
            addYinhan.setVisibility(View.GONE);
        } else {
            yinhanText.setVisibility(View.INVISIBLE);
            yinhanTextDetail.setVisibility(View.GONE);
            yinhanTextRight.setVisibility(View.INVISIBLE);
            addYinhan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The modify button stays visible in both states; only its wording changes, between modify and
     * bind.
     */
    void setViewZhifubao(boolean isBind) {
        if (isBind) {
            zhifuText.setVisibility(View.VISIBLE);
            zhifuTextName.setVisibility(View.VISIBLE);
            zhifubaoModifyBtn.setText("修改");
        } else {
            zhifuText.setVisibility(View.GONE);
            zhifuTextName.setVisibility(View.GONE);
            zhifubaoModifyBtn.setText("去绑定");
        }
    }

    void setViewWinXin(boolean isBind) {
        if (isBind) {
            weixinname.setVisibility(View.VISIBLE);
            weixinModifyBtn.setText("修改");
        } else {
            weixinname.setVisibility(View.GONE);
            weixinModifyBtn.setText("去绑定");
        }
    }

    /**
     * The same map goes to NetUtils.getRetrofit and to applyExtract, with payType as a decimal
     * string, bankCardId only when non-empty and applyMoney as passed. enqueue returns at once,
     * and on Android Retrofit delivers the callbacks on the main thread, which the toasts and
     * startActivity inside rely on.
     */
    void applyToCash(int payType, String bankCardId, String applyMoney) {
        Map<String, String> pramas = new HashMap<String, String>();
        pramas.put("payType", "" + payType);
        if (!StringUtils.isEmpty(bankCardId))
            pramas.put("bankCardId", bankCardId);
        pramas.put("applyMoney", applyMoney);
        Retrofit retrofit = NetUtils.getRetrofit(pramas);
        PostRequest_Interface service = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = service.applyExtract(pramas);
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                // A null result and any code other than 0 both lead to the failure toast.
                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, MyMoneyWithDrawActivity.this, "");
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(MyMoneyWithDrawActivity.this, "提交申请成功！", Toast.LENGTH_LONG).show();
                    // The progress screen numbers channels from 1, so payType 0, 1, 2 becomes 1,
                    // 2, 3. This payType is the method parameter, so a tab change after submitting
                    // does not alter it.
                    startActivity(new Intent(MyMoneyWithDrawActivity.this, MyMoneyWithDrawProcessActivity.class)
                            .putExtra("withDrawType", payType + 1));
                    // Finishing removes the form from the back stack, so going back from the
                    // progress screen skips it.
                    finish();
                } else {
                    Toast.makeText(MyMoneyWithDrawActivity.this, "提交申请失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                // Network and conversion failures show the same toast as a rejected request, and
                // the form stays open for another try.
                Toast.makeText(MyMoneyWithDrawActivity.this, "提交申请失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

}
