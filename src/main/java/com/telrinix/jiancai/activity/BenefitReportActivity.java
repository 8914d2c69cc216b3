/*
 * Shows an income summary. initView sets up the title bar, makes the activity the click listener
 * of the detail row and requests one MySpilitBenefitBean from the server. A successful response is
 * kept in bean and copied by setData into eleven text views. A failed request only shows a toast.
 * Tapping the detail row opens BenefitDetailActivity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MySpilitBenefitBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import retrofit2.Call;
import retrofit2.Response;

public class BenefitReportActivity extends BaseActivity {


    @Override
    protected int getContentViewResId() {
        return R.layout.benefit_report_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("我的收益", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // The activity itself handles the click; onClick dispatches by view id.
        detailLayout.setOnClickListener(this);
        getData();
    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs before this class's own id switch.
        super.onClick(v);
        switch (v.getId()) {
            // Only detail_layout is handled here; every other id gets just the base-class
            // handling.
            case R.id.detail_layout:
                startActivity(new Intent(this, BenefitDetailActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @BindView(R.id.my_all_benefits)
    TextView myAllBenefits;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.goto_cash)
    TextView gotoCash;
    @BindView(R.id.last_month_benefit)
    TextView lastMonthBenefit;
    @BindView(R.id.this_month_pre_benefit)
    TextView thisMonthPreBenefit;
    @BindView(R.id.last_month_pre_benefit)
    TextView lastMonthPreBenefit;
    @BindView(R.id.this_day_benefit)
    TextView thisDayBenefit;
    @BindView(R.id.this_day_orders)
    TextView thisDayOrders;
    @BindView(R.id.new_customer)
    TextView newCustomer;
    @BindView(R.id.yesterday_benefit)
    TextView yesterdayBenefit;
    @BindView(R.id.yesterday_orders)
    TextView yesterdayOrders;
    @BindView(R.id.yesterday_new_customer)
    TextView yesterdayNewCustomer;
    /**
     * Assigned only in the response callback, right before setData, which reads it without a null
     * check; setData must therefore not run before a response has arrived.
     */
    MySpilitBenefitBean bean;

    /**
     * Amounts get a ￥ prefix with Java's default double formatting, so 12.5 shows as "￥12.5" and
     * 100 as "￥100.0"; counts are shown as plain integers.
     */
    void setData() {
        double sumIncome = bean.getSumIncome();
        double balance = bean.getBalance();
        double lastMonSumIncome = bean.getLastMonSumIncome();
        double thisMonPreIncome = bean.getThisMonPreIncome();
        double lastMonPreIncome = bean.getLastMonPreIncome();
        double todayIncome = bean.getTodayIncome();
        int todayOrderNum = bean.getTodayOrderNum();
        int todayIncreaseAccountNum = bean.getTodayIncreaseAccountNum();
        double yesterdayIncome = bean.getYesterdayIncome();
        int yesterdayOrderNum = bean.getYesterdayOrderNum();
        int yesterdayIncreaseAccountNum = bean.getYesterdayIncreaseAccountNum();
        myAllBenefits.setText("￥" + sumIncome);
        myMoney.setText("￥" + balance);
        lastMonthBenefit.setText("￥" + lastMonSumIncome);
        thisMonthPreBenefit.setText("￥" + thisMonPreIncome);
        lastMonthPreBenefit.setText("￥" + lastMonPreIncome);
        thisDayBenefit.setText("￥" + todayIncome);
        thisDayOrders.setText(todayOrderNum + "");
        newCustomer.setText(todayIncreaseAccountNum + "");
        yesterdayBenefit.setText("￥" + yesterdayIncome);
        yesterdayOrders.setText(yesterdayOrderNum + "");
        yesterdayNewCustomer.setText(yesterdayIncreaseAccountNum + "");

    }

    void getData() {
        NetUtils.getRetrofit().create(GetRequest_Interface.class).getMySpilitBenefits()
                .enqueue(new retrofit2.Callback<BaseBean<MySpilitBenefitBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<MySpilitBenefitBean>> call, Response<BaseBean<MySpilitBenefitBean>> response) {
                        BaseBean<MySpilitBenefitBean> bean = NetUtils.parseData(response, BenefitReportActivity.this, "");
                        // Both the wrapper and its payload must be non-null, otherwise the text
                        // views keep whatever they already show.
                        if (bean != null && bean.getData() != null) {
                            // Qualified with the class name because the local variable bean
                            // shadows the field.
                            BenefitReportActivity.this.bean = bean.getData();
                            setData();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<MySpilitBenefitBean>> call, Throwable t) {
                        // Only a toast is shown; bean and the displayed values are left unchanged.
                        Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
