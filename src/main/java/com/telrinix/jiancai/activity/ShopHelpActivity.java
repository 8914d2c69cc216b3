/*
 * Shows one supplier's dashboard: its logo, name, level, and order, visitor and profit counts.
 * initView reads "shopId" from the launching intent and, if it is non-empty, starts an
 * asynchronous fetch with it as "supplierId". The callback stores the result in bean and then
 * calls setData, which copies each figure into the bound views. The product and worker rows open
 * their management screens and pass the same shopId along. If the id is empty no request is made,
 * and the views keep whatever the layout defines.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopHelpIndexBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 商家助手首页
 */
public class ShopHelpActivity extends BaseActivity{
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.product_layout)
    LinearLayout productLayout;
    @BindView(R.id.worker_layout)
    LinearLayout workerLayout;
    @BindView(R.id.today_orders)
    TextView todayOrders;
    @BindView(R.id.all_orders)
    TextView allOrders;
    @BindView(R.id.daifahuo_orders)
    TextView daifahuoOrders;
    @BindView(R.id.daituikuan_orders)
    TextView daituikuanOrders;
    @BindView(R.id.today_visitors)
    TextView todayVisitors;
    @BindView(R.id.all_visitors)
    TextView allVisitors;
    @BindView(R.id.recent_seven_visitors)
    TextView recentSevenVisitors;
    @BindView(R.id.recent_15_visitors)
    TextView recent15Visitors;
    @BindView(R.id.today_benefit)
    TextView todayBenefit;
    @BindView(R.id.all_benefits)
    TextView allBenefits;
    @BindView(R.id.recent_seven_benefits)
    TextView recentSevenBenefits;
    @BindView(R.id.recent_15_benefits)
    TextView recent15Benefits;

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_help_activity;
    }

    String shopId;
    ShopHelpIndexBean bean;
    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("商家助手", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // The id arrives only through the intent extra, so a caller that omits it gets no fetch,
        // and null is forwarded to the sub-screens.
        shopId = getIntent().getStringExtra("shopId");
        // The fetch is skipped for an empty id, and nothing else ever loads data. bean therefore
        // stays null and setData is never reached on this path.
        if(!StringUtils.isEmpty(shopId)){
            getData(shopId);
        }

        productLayout.setOnClickListener(this);
        workerLayout.setOnClickListener(this);
    }

    /**
     * Both branches forward shopId unchanged, even when no data was loaded for it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.product_layout://商品管理
                Intent productIntent = new Intent(this, ShopHelpProductActivity.class);
                productIntent.putExtra("shopId", shopId);
                startActivity(productIntent);
                break;
            case R.id.worker_layout://店员管理
                Intent intent = new Intent(this, ShopHelpWorkerActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Needs bean to be non-null, which holds because it is called only right after the callback
     * assigns bean. Logo, name and level are applied only when non-empty, so an empty value keeps
     * the previous view content. Level gets a "v" prefix, so "3" shows as "v3".
     */
    void setData(){
        String name = bean.getSupplierName();
        String img = bean.getSupplierLogo();
        String levelStr = bean.getSupplierLevel();
        int todayOrderNum = bean.getTodayOrderNum();
        int totalOrderNum = bean.getTotalOrderNum();
        int waitDeliverGoodsNum = bean.getWaitDeliverGoodsNum();
        int waitRefundNum = bean.getWaitRefundNum();
        int todayVisitorsNum = bean.getTodayVisitorsNum();
        int totalVisitorsNum = bean.getTotalVisitorsNum();
        int sevenDayVisitorsNum =  bean.getSevenDayVisitorsNum();
        int fifteenDayVisitorsNum = bean.getFifteenDayVisitorsNum();
        double todayProfit = bean.getTodayProfit();
        double totalProfit =   bean.getTotalProfit();
        double sevenDayProfit = bean.getSevenDayProfit();
        double fifteenDayProfit = bean.getFifteenDayProfit();
        if(!StringUtils.isEmpty(img)){
            ImageLoader.getInstance().displayImage(img, shopIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
        if(!StringUtils.isEmpty(name)){
            shopName.setText(name);
        }
        if(!StringUtils.isEmpty(levelStr)){
            level.setText("v"+levelStr);
        }
        // Counts are applied without any check, so a missing count shows as its default number.
        // String concatenation turns an int 12 into "12".
        todayOrders.setText(""+todayOrderNum);
        allOrders.setText(""+totalOrderNum);
        daifahuoOrders.setText(""+waitDeliverGoodsNum);
        daituikuanOrders.setText(""+waitRefundNum);
        todayVisitors.setText(""+todayVisitorsNum);
        allVisitors.setText(""+totalVisitorsNum);
        recentSevenVisitors.setText(""+sevenDayVisitorsNum);
        recent15Visitors.setText(""+fifteenDayVisitorsNum);
        // Profits print with Java's double formatting. 12.5 shows "12.5", 100.0 shows "100.0", and
        // values of ten million or more switch to exponent form such as "1.0E7".
        todayBenefit.setText(""+todayProfit);
        allBenefits.setText(""+totalProfit);
        recentSevenBenefits.setText(""+sevenDayProfit);
        recent15Benefits.setText(""+fifteenDayProfit);
    }

    /**
     * The same map configures NetUtils.getRetrofit and is sent as the request parameters. A null
     * parsed body, null data or a failure leaves the views unchanged; a failure also shows a message.
     */
    void getData(String shopId){
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", shopId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ShopHelpIndexBean>> call = service.getShopHelpIndexInfo(map);
        call.enqueue(new Callback<BaseBean<ShopHelpIndexBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopHelpIndexBean>> call, Response<BaseBean<ShopHelpIndexBean>> response) {
                BaseBean<ShopHelpIndexBean> b = NetUtils.parseData(response, ShopHelpActivity.this, "");
                if(b != null){
                    if(b.getData() != null){
                        // bean must be assigned before setData runs, because setData reads the
                        // field and not the callback's local value.
                        bean = b.getData();
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ShopHelpIndexBean>> call, Throwable t) {
                Toast.makeText(ShopHelpActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
