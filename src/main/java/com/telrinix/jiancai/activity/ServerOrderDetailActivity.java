/*
 * Loads one service order by the id passed in the launching intent, shows it, and offers the next
 * actions for its state: cancel, pay, request a deposit refund, or leave a comment. initView
 * registers with EventBus, reads the "id" extra and calls getData. getData's callback stores the
 * bean in orderDetailBean and then calls setData, which fills the texts, decides which sections
 * and rows are visible from the integer state, and wires both buttons. A successful cancleOrder
 * fetches the detail again and posts UpdateServerOrderEven. This activity also receives that
 * event, which triggers one more getData(id). The register in initView is balanced by the
 * unregister in onDestroy.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerOrderDetailBean;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ServerOrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.customer)
    TextView customer;
    @BindView(R.id.customer_phone)
    TextView customerPhone;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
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
    @BindView(R.id.server_order_real_money)
    TextView serverOrderRealMoney;
    @BindView(R.id.server_order_time)
    TextView serverOrderTime;
    @BindView(R.id.service_detail_layout)
    LinearLayout serviceDetailLayout;
    /**
     * The pay type, number, money and time views ending in 1 show the deposit trade. setData only
     * ever sets their text, apart from the time row, whose container is weikuanLayout1.
     */
    @BindView(R.id.server_order_pay_type1)
    TextView serverOrderPayType1;
    @BindView(R.id.server_order_pay_no1)
    TextView serverOrderPayNo1;
    @BindView(R.id.server_order_pay_money1)
    TextView serverOrderPayMoney1;
    @BindView(R.id.server_order_pay_time1)
    TextView serverOrderPayTime1;
    /**
     * setData shows each weikuanLayout only when its field is non-empty: 1 for the deposit time, 2
     * for the balance type, 3 for the balance number, 4 for the balance money and 5 for the
     * balance time.
     */
    @BindView(R.id.weikuan_layout1)
    LinearLayout weikuanLayout1;
    @BindView(R.id.server_order_pay_type2)
    TextView serverOrderPayType2;
    @BindView(R.id.server_order_pay_no2)
    TextView serverOrderPayNo2;
    @BindView(R.id.weikuan_layout2)
    LinearLayout weikuanLayout2;
    @BindView(R.id.weikuan_layout3)
    LinearLayout weikuanLayout3;

    @BindView(R.id.server_order_pay_money2)
    TextView serverOrderPayMoney2;
    @BindView(R.id.weikuan_layout4)
    LinearLayout weikuanLayout4;
    @BindView(R.id.server_order_pay_time2)
    TextView serverOrderPayTime2;
    @BindView(R.id.weikuan_layout5)
    LinearLayout weikuanLayout5;
    @BindView(R.id.trade_detail_layout)
    LinearLayout tradeDetailLayout;
    @BindView(R.id.top_layout)
    ScrollView topLayout;
    /**
     * The labels, visibility and click handlers of btn1 and btn2 are chosen in setData from the
     * order state.
     */
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Order id from the "id" extra. It keys the fetch and the cancel, and it is sent as orderId to
     * the pay and comment screens. It stays null when the extra is absent, yet
     * updateAfterOrderDetail still passes it to getData.
     */
    String id;
    /**
     * Holds the last fetched detail and is null until the first successful response. setData reads
     * it without a null check, so setData may run only after this field has been assigned.
     */
    ServerOrderDetailBean orderDetailBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.server_order_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The one-argument binding searches the window's decor view, so the layout must already be
        // in place when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View rootView) {
        // EventBus rejects a second registration of the same subscriber, so initView must run only
        // once per instance.
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("服务订单详情", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        id = getIntent().getStringExtra("id");
        // Without an id no request is made, and the views keep their layout defaults.
        if (!StringUtils.isEmpty(id)) {
            getData(id);
        }
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }


    /**
     * Lays out the screen for orderDetailBean.getState(). States 0, 2 and 4 hide both the service
     * section and the trade section. State 1 shows only the service section. Any other state shows
     * both. For example, state 3 shows both sections, fills the trade rows, then hides rows 1 to
     * 3, so only the balance money and time rows can remain. Each text is set only when non-empty,
     * so an empty value leaves whatever the view showed before, such as text from an earlier
     * fetch.
     */
    void setData() {
        int state = orderDetailBean.getState();//状态
        String state2 = orderDetailBean.getState2();
        String name = orderDetailBean.getName();
        String phone = orderDetailBean.getPhone();
        String time = orderDetailBean.getTime();
        String orderNo = orderDetailBean.getOrderNo();
        String serviceName = orderDetailBean.getServiceName();
        String serviceType = orderDetailBean.getServiceType();
        String serviceContent = orderDetailBean.getServiceContent();
        String serviceAddress = orderDetailBean.getServiceAddress();
        String serviceOriginalPrice = orderDetailBean.getServiceOriginalPrice();
        String serviceRealPay = orderDetailBean.getServiceRealPay();
        String serviceTime = orderDetailBean.getServiceTime();
        String tradingTypeByDeposit = orderDetailBean.getTradingTypeByDeposit();
        String tradingNoByDeposit = orderDetailBean.getTradingNoByDeposit();
        String tradingMoneyByDeposit = orderDetailBean.getTradingMoneyByDeposit();
        String tradingTimeByDeposit = orderDetailBean.getTradingTimeByDeposit();
        String tradingTypeByBalancePayment = orderDetailBean.getTradingTypeByBalancePayment();
        String tradingNoByBalancePayment = orderDetailBean.getTradingNoByBalancePayment();
        String tradingMoneyByBalancePayment = orderDetailBean.getTradingMoneyByBalancePayment();
        String tradingTimeByBalancePayment = orderDetailBean.getTradingTimeByBalancePayment();
        String supplierId = orderDetailBean.getSupplierId();
        double refundableAmount = orderDetailBean.getRefundableAmount();
        if (!StringUtils.isEmpty(state2)) {
            orderStatus.setText(state2);
        }
        if (!StringUtils.isEmpty(name)) {
            customer.setText(name+"");
        }
        if (!StringUtils.isEmpty(phone)) {
            customerPhone.setText(phone+"");
        }
        if (!StringUtils.isEmpty(time)) {
            orderCreateTime.setText(time+"");
        }
        if (!StringUtils.isEmpty(orderNo)) {
            serverOrderNo.setText(orderNo+"");
        }
        if (!StringUtils.isEmpty(serviceName)) {
            serverOrderCompany.setText(serviceName+"");
        }
        if (!StringUtils.isEmpty(serviceType)) {
            serverOrderType.setText(serviceType+"");
        }
        // Service fields are filled only when the section is shown. In states 0, 2 and 4 the views
        // keep their earlier text, just hidden.
        if (state == 2 || state == 4 || state == 0) {
            serviceDetailLayout.setVisibility(View.GONE);
        } else {
            serviceDetailLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(serviceContent)) {
                serverOrderContent.setText(serviceContent);
            }
            if (!StringUtils.isEmpty(serviceAddress)) {
                serverOrderAddress.setText(serviceAddress+"");
            }
            if (!StringUtils.isEmpty(serviceOriginalPrice)) {
                serverOrderMoney.setText(serviceOriginalPrice+"");
            }
            if (!StringUtils.isEmpty(serviceRealPay)) {
                serverOrderRealMoney.setText(serviceRealPay+"");
            }
            if (!StringUtils.isEmpty(serviceTime)) {
                serverOrderTime.setText(serviceTime+"");
            }
        }
        // This chain sets serviceDetailLayout again to the same value and is the single place
        // where tradeDetailLayout is hidden for states 0, 1, 2 and 4.
        if (state == 2 || state == 4 || state == 0) {
            serviceDetailLayout.setVisibility(View.GONE);
            tradeDetailLayout.setVisibility(View.GONE);
        } else if (state == 1) {
            serviceDetailLayout.setVisibility(View.VISIBLE);
            tradeDetailLayout.setVisibility(View.GONE);
        } else {
            serviceDetailLayout.setVisibility(View.VISIBLE);
            tradeDetailLayout.setVisibility(View.VISIBLE);
        }
        // The empty branch covers states 0, 1, 2 and 4, whose trade section was hidden above.
        // Every other state fills the deposit texts and shows or hides each trade row by whether
        // its value is empty.
        if (state == 2 || state == 4 || state == 0||  state== 1) {

        } else {
            tradeDetailLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(tradingTypeByDeposit)) {
                serverOrderPayType1.setText(tradingTypeByDeposit+"");
            }
            if (!StringUtils.isEmpty(tradingNoByDeposit)) {
                serverOrderPayNo1.setText(tradingNoByDeposit+"");
            }
            if (!StringUtils.isEmpty(tradingMoneyByDeposit)) {
                serverOrderPayMoney1.setText(tradingMoneyByDeposit+"");
            }
            if (!StringUtils.isEmpty(tradingTimeByDeposit)) {
                weikuanLayout1.setVisibility(View.VISIBLE);
                serverOrderPayTime1.setText(tradingTimeByDeposit+"");
            } else {
                weikuanLayout1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(tradingTypeByBalancePayment)) {
                weikuanLayout2.setVisibility(View.VISIBLE);
                serverOrderPayType2.setText(tradingTypeByBalancePayment+"");
            } else {
                weikuanLayout2.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(tradingNoByBalancePayment)) {
                weikuanLayout3.setVisibility(View.VISIBLE);
                serverOrderPayNo2.setText(tradingNoByBalancePayment+"");
            } else {
                weikuanLayout3.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(tradingMoneyByBalancePayment)) {
                weikuanLayout4.setVisibility(View.VISIBLE);
                serverOrderPayMoney2.setText(tradingMoneyByBalancePayment+"");
            } else {
                weikuanLayout4.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(tradingTimeByBalancePayment)) {
                weikuanLayout5.setVisibility(View.VISIBLE);
                serverOrderPayTime2.setText(tradingTimeByBalancePayment+"");
            } else {
                weikuanLayout5.setVisibility(View.GONE);
            }
        }
        // This runs after the trade block, so for state 3 it overrides rows 1 to 3 whatever their
        // values. Rows 4 and 5 keep the visibility set above.
        if(state == 3){//待付尾款
            weikuanLayout1.setVisibility(View.GONE);
            weikuanLayout2.setVisibility(View.GONE);
            weikuanLayout3.setVisibility(View.GONE);
        }

        // Button table: state 0 shows btn1 alone, states 1 and 3 show both, state 5 shows btn1
        // alone, and any other state hides both. The label shown for each state must match the
        // branch its click handler takes below.
        if (state == 0) {
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("取消预约");
            btn2.setVisibility(View.GONE);
        } else if (state == 1) {
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("取消预约");
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("交定金");
        } else if (state == 3) {
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("申请退还定金");
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("付尾款");
        }else if (state == 5) {
            btn1.setVisibility(View.VISIBLE);
            btn1.setText("去评价");
            btn2.setVisibility(View.GONE);
        } else {
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
        }
        // The handlers capture state, supplierId and refundableAmount from this call as
        // effectively final locals. Every setData replaces the listeners, so a refetch also
        // refreshes what a click does. For states 0 and 1 the cancel request is sent at once, with
        // no confirmation dialog.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state == 0 || state == 1) {
                    cancleOrder(id);
                } else if (state == 3) {
                    Intent intent = new Intent(ServerOrderDetailActivity.this, ApplyAfterServerOrderActivity.class);
                    // putExtra accepts an object only as Serializable or Parcelable, so
                    // ServerOrderDetailBean must be one of those for this line to compile.
                    intent.putExtra("orderDetailBean", orderDetailBean);
                    startActivity(intent);
                } else if (state == 5) {
                    Intent intent = new Intent(ServerOrderDetailActivity.this, ServerOrderCommentActivity.class);
                    intent.putExtra("orderId", id);
                    // The order's supplierId is passed under the key "designerId".
                    intent.putExtra("designerId", supplierId);
                    startActivity(intent);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 1 pays the deposit as type 3, with refundableAmount as the total. State 3
                // pays the balance as type 4, with a total of 0. For any other state the click
                // does nothing.
                if (state == 1) {
                    Intent intent = new Intent(ServerOrderDetailActivity.this, PayChooseActivity.class);
                    intent.putExtra("title", "付定金");
                    intent.putExtra("type", 3);
                    intent.putExtra("orderId", id);
                    intent.putExtra("totalMoney", refundableAmount);
                    startActivity(intent);
                } else if (state == 3) {
                    Intent intent = new Intent(ServerOrderDetailActivity.this, PayChooseActivity.class);
                    intent.putExtra("title", "付尾款");
                    intent.putExtra("type", 4);
                    intent.putExtra("orderId", id);
                    intent.putExtra("totalMoney", 0);
                    startActivity(intent);
                }
            }
        });
    }

    //    确定对话框
    void setDialog(String orderId) {
        // Inflates confirm_order_dialog and sets its message. The cancel button only dismisses the
        // dialog. The confirm button starts cancleOrder and dismisses at once, without waiting for
        // the asynchronous result.
        View view = getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);
        TextView cancleBtn = view.findViewById(R.id.cancle_btn);
        TextView sureBtn = view.findViewById(R.id.sure_btn);
        TextView dialog_text = view.findViewById(R.id.dialog_text);
        dialog_text.setText("确认取消预约");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // WRAP_CONTENT in both directions sizes the dialog window to its inflated layout.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder(orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the order detail and renders it. The same map is handed to NetUtils.getRetrofit and
     * sent as query parameters. A network failure shows a toast and leaves the current content on
     * screen.
     */
    void getData(String id) {
        Map<String, String> params = new HashMap<>();
        // "id" is the only key; getData sends no other parameter.
        params.put("id", id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface http = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<ServerOrderDetailBean>> call = http.getServiceOrderDetail(params);
        call.enqueue(new Callback<BaseBean<ServerOrderDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ServerOrderDetailBean>> call, Response<BaseBean<ServerOrderDetailBean>> response) {
                BaseBean<ServerOrderDetailBean> mBasebean = NetUtils.parseData(response, ServerOrderDetailActivity.this , "");
                // When parseData returns null, or a bean without data, this callback does nothing
                // more and the screen keeps its previous content.
                if (mBasebean != null && mBasebean.getData() != null) {
                    // The field is assigned before setData because setData reads it, not the local
                    // variable.
                    orderDetailBean = mBasebean.getData();
                    setData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ServerOrderDetailBean>> call, Throwable t) {
                Toast.makeText(ServerOrderDetailActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Cancels the booking for orderId. A response with code 0 counts as success, and anything
     * else, including a null parse result, shows a toast. Network failure shows the same toast.
     */
    void cancleOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        // Only the key "orderId" is sent to cancleAppointment.
        params.put("orderId", orderId);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface http = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = http.cancleAppointment(params);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> mBasebean = NetUtils.parseDataAddCode(response, ServerOrderDetailActivity.this , "");
                if (mBasebean != null && mBasebean.getCode() == 0) {
                    // The refetch uses orderId, the argument, rather than the id field. The posted
                    // event tells other subscribers to reload. This activity subscribes too, so
                    // updateAfterOrderDetail then calls getData(id) once more.
                    getData(orderId);
                    EventBus.getDefault().post(new UpdateServerOrderEven());
                } else {
                    Toast.makeText(ServerOrderDetailActivity.this, "取消失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                Toast.makeText(ServerOrderDetailActivity.this, "取消失败！", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView. Without it, EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订单状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAfterOrderDetail(UpdateServerOrderEven even) {
        // Reloads with the id field from the intent. ThreadMode.MAIN delivers this on the main
        // thread, where setData can touch the views.
        getData(id);
    }
}
