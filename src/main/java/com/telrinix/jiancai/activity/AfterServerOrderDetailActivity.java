/*
 * Shows one after-sale service order, loaded by the orderId passed in the launching intent.
 * initView registers with EventBus, sets up the title bar and starts getData. The Retrofit
 * callback stores the returned bean and calls setData, which copies its fields into the bound
 * views and picks the header colour and right-hand label from the state. An UpdateServerOrderEven
 * reloads the same order, and onRightClickAction reads the last stored bean to decide whether to
 * open ApplyAfterServerOrderActivity.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddCommentAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerAfterOrderDetailBean;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class AfterServerOrderDetailActivity extends BaseActivity {
    @BindView(R.id.server_order_no)
    TextView serverOrderNo;
    @BindView(R.id.server_order_company)
    TextView serverOrderCompany;
    @BindView(R.id.server_order_type)
    TextView serverOrderType;
    @BindView(R.id.server_order_content)
    TextView serverOrderContent;
    @BindView(R.id.server_order_address)
    TextView serverOrderAddress;
    @BindView(R.id.server_order_money)
    TextView serverOrderMoney;
    @BindView(R.id.server_order_time)
    TextView serverOrderTime;
    @BindView(R.id.server_order_pay_type1)
    TextView serverOrderPayType1;
    @BindView(R.id.server_order_pay_no1)
    TextView serverOrderPayNo1;
    @BindView(R.id.server_order_pay_money1)
    TextView serverOrderPayMoney1;
    @BindView(R.id.server_order_pay_time1)
    TextView serverOrderPayTime1;
    @BindView(R.id.weikuan_layout1)
    LinearLayout weikuanLayout1;
    @BindView(R.id.trade_detail_layout)
    LinearLayout tradeDetailLayout;
    @BindView(R.id.top_tv2)
    TextView topTv2;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.after_sale_no)
    TextView afterSaleNo;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.after_order_status)
    TextView afterOrderStatus;
    @BindView(R.id.pross_time)
    TextView prossTime;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    //订单id
    String orderId;
    /**
     * Holds the last loaded order. It stays null until the first response that carries data, and
     * onRightClickAction checks for that.
     */
    ServerAfterOrderDetailBean serverAfterOrderDetailBean;

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy; without it, EventBus would keep a reference to
        // this activity and keep sending it reload events after it is destroyed.
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("定金退款申请", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Kept in a field because updateAfterOrderDetail reloads with it later. A missing extra
        // gives null, which is put into the request map as is.
        orderId = getIntent().getStringExtra("orderId");
        getData(orderId);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.after_server_order_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through AfterServerOrderDetailActivity_ViewBinding, which
        // throws if any listed id is missing from the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected void onRightClickAction() {
        super.onRightClickAction();
        // Acts only when a bean has loaded and its state is 4, the same state for which setData
        // shows the right-hand label. In any other state the click adds nothing beyond the base
        // handling.
        if (serverAfterOrderDetailBean != null && serverAfterOrderDetailBean.getState() == 4) {
            Intent intent = new Intent(this, ApplyAfterServerOrderActivity.class);
            // The order id comes from the loaded bean, not from the intent extra held in orderId.
            intent.putExtra("orderId", serverAfterOrderDetailBean.getOrderId());
            startActivity(intent);
        }
    }

    void setData() {
        int state = serverAfterOrderDetailBean.getState();
        String state2 = serverAfterOrderDetailBean.getState2();
        String serviceOrderNo = serverAfterOrderDetailBean.getServiceOrderNo();
        String serviceName = serverAfterOrderDetailBean.getServiceName();
        String serviceType2 = serverAfterOrderDetailBean.getServiceType2();
        String serviceContent = serverAfterOrderDetailBean.getServiceContent();
        String serviceAddress = serverAfterOrderDetailBean.getServiceAddress();
        String serviceOriginalPrice = serverAfterOrderDetailBean.getServiceOriginalPrice();
        String serviceTime = serverAfterOrderDetailBean.getServiceTime();
        String tradingType = serverAfterOrderDetailBean.getTradingType();
        String tradingNo = serverAfterOrderDetailBean.getTradingNo();
        String tradingMoney = serverAfterOrderDetailBean.getTradingMoney();
        String tradingTime = serverAfterOrderDetailBean.getTradingTime();
        String afterSaleMoney = serverAfterOrderDetailBean.getAfterSaleMoney();
        String reason = serverAfterOrderDetailBean.getReason();
        String afterSaleOrderNo = serverAfterOrderDetailBean.getAfterSaleOrderNo();
        List<String> images = serverAfterOrderDetailBean.getImages();
        // Set without an empty check, unlike the fields below, so a null state2 replaces the
        // previous status text.
        orderStatus.setText(state2);
        // State 4 shows the right-hand label and a grey header. Any other state blanks the label
        // and uses the title colour, so a reload that changes the state also switches the header
        // back.
        if (state == 4) {
            editRightColor("重新申请", R.color.blue_text2);
            topLayout.setBackgroundResource(R.color.grey_text_color);
        } else {
            editRightColor("", R.color.blue_text2);
            topLayout.setBackgroundResource(R.color.main_title_color);
        }
        // Each of these checks leaves the view's current text in place when StringUtils.isEmpty
        // reports the value empty. After a reload, an emptied field therefore still shows the old
        // value or the layout's default.
        if (!StringUtils.isEmpty(serviceOrderNo)) {
            serverOrderNo.setText(serviceOrderNo);
        }
        if (!StringUtils.isEmpty(serviceName)) {
            serverOrderCompany.setText(serviceName);
        }
        if (!StringUtils.isEmpty(serviceType2)) {
            serverOrderType.setText(serviceType2);
        }
        if (!StringUtils.isEmpty(serviceContent)) {
            serverOrderContent.setText(serviceContent);
        }
        if (!StringUtils.isEmpty(serviceAddress)) {
            serverOrderAddress.setText(serviceAddress);
        }

        if (!StringUtils.isEmpty(serviceOriginalPrice)) {
            serverOrderMoney.setText(serviceOriginalPrice);
        }
        if (!StringUtils.isEmpty(serviceTime)) {
            serverOrderTime.setText(serviceTime);
        }
        if (!StringUtils.isEmpty(tradingType)) {
            serverOrderPayType1.setText(tradingType);
        }
        if (!StringUtils.isEmpty(tradingNo)) {
            serverOrderPayNo1.setText(tradingNo);
        }
        if (!StringUtils.isEmpty(tradingMoney)) {
            serverOrderPayMoney1.setText(tradingMoney);
        }
        // The visibility of weikuanLayout1 depends only on tradingTime. The payment type, number
        // and money above are written whether or not this row ends up visible.
        if (!StringUtils.isEmpty(tradingTime)) {
            weikuanLayout1.setVisibility(View.VISIBLE);
            serverOrderPayTime1.setText(tradingTime);
        } else {
            weikuanLayout1.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(afterSaleMoney)) {
            refundPrice.setText(afterSaleMoney);
        }
        if (!StringUtils.isEmpty(reason)) {
            this.reason.setText(reason);
        }
        if (!StringUtils.isEmpty(afterSaleOrderNo)) {
            afterSaleNo.setText(afterSaleOrderNo);
        }
        if (!StringUtils.isEmpty(state2)) {
            afterOrderStatus.setText(state2);
        }
        // prossTime reuses serviceTime, the same value written to serverOrderTime above.
        if (!StringUtils.isEmpty(serviceTime)) {
            prossTime.setText(serviceTime);
        }

        // Attaches a new adapter and a horizontal layout manager on every load that has images. A
        // load with a null or empty list leaves any earlier adapter in place.
        if (images != null && images.size() > 0) {
            AddCommentAdapter adapter = new AddCommentAdapter(images, AfterServerOrderDetailActivity.this);
            LinearLayoutManager manager = new LinearLayoutManager(AfterServerOrderDetailActivity.this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picRv.setLayoutManager(manager);
            picRv.setAdapter(adapter);
        }
    }

    /**
     * 获取展示数据
     */
    void getData(String orderId) {
        // The same map is handed both to NetUtils.getRetrofit and to the request itself.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        GetRequest_Interface getRequest_Interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<ServerAfterOrderDetailBean>> call = getRequest_Interface.afterOrderDetail(map);
        // On Android, enqueue runs the request in the background and delivers the callbacks on the
        // main thread, so setData can touch views directly.
        call.enqueue(new retrofit2.Callback<BaseBean<ServerAfterOrderDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ServerAfterOrderDetailBean>> call, Response<BaseBean<ServerAfterOrderDetailBean>> response) {
                // parseData receives the activity and an empty string along with the response.
                BaseBean<ServerAfterOrderDetailBean> bean = NetUtils.parseData(response, AfterServerOrderDetailActivity.this, "");
                // Only a non-null bean with non-null data replaces the stored order; any other
                // result leaves the stored bean and the screen unchanged.
                if (bean != null && bean.getData() != null) {
                    serverAfterOrderDetailBean = bean.getData();
                    setData();
                }
            }

            // Network failures show a short message; the screen keeps whatever it showed last.
            @Override
            public void onFailure(Call<BaseBean<ServerAfterOrderDetailBean>> call, Throwable t) {
                Toast.makeText(AfterServerOrderDetailActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, like the first load. The handler ignores the event's contents
     * and reloads with the orderId field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAfterOrderDetail(UpdateServerOrderEven even) {
        getData(orderId);
    }
}
