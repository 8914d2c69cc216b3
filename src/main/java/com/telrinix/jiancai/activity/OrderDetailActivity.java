/*
 * Shows one order's details and, from its state, which action buttons appear and what they do.
 * initView reads an OderBean and an id (from an extra or a deep-link URI query), shows what the
 * bean already holds, and requests the full detail. Each successful getOrderDetail response
 * replaces orderDetailBean and reruns setData, which redraws status, buttons, address and amounts
 * and may start a TimeCount. Cancel, confirm, the countdown's end and UpdateOrderDetailEven all
 * lead back to getOrderDetail; the first three also post UpdateOrderEven. The timer is cancelled
 * on every exit path, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MyOrderDetailProductAdapter;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.OderBean;
import com.telrinix.jiancai.bean.OrderDetailBean;
import com.telrinix.jiancai.bean.OrderGoodBean;
import com.telrinix.jiancai.bean.ServerOtherParamsBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateOrderDetailEven;
import com.telrinix.jiancai.events.UpdateOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 名称：订单详情页
 */

public class OrderDetailActivity extends BaseActivity {

    /**
     * The views below are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.order_lv)
    CustomListView orderLv;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.re_name)
    TextView reName;
    @BindView(R.id.re_phone)
    TextView rePhone;
    @BindView(R.id.re_address)
    TextView reAddress;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.coupus_tv)
    TextView coupusTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.pay_text_tv)
    TextView payTextTv;
    @BindView(R.id.status_tv)
    TextView statusTv;

    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_icon)
    ImageView leftIcon;


    /**
     * This is the same list object the product adapter is given, so setData refills it in place
     * rather than replacing it.
     */
    List<OrderGoodBean> datas = new ArrayList<>();
    /**
     * Built either in initView from the intent's order or in setData from the first server
     * response, whichever comes first.
     */
    MyOrderDetailProductAdapter productAdapter;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn4)
    TextView btn4;

    /**
     * Starts as 0, is taken from the intent's order, and is then overwritten by each detail
     * response; a value of 1 makes the confirm-receipt button open setDialog2 instead of
     * setDialog.
     */
    int refundState = 0;


    /**
     * Order passed by the caller as a Serializable extra; it may be null when the page is opened
     * only by id. The button handlers read the order id and amounts from it, not from
     * orderDetailBean.
     */
    OderBean orderBean;
    /**
     * Taken from the "id" extra, then replaced by the URI's "id" query parameter whenever the
     * intent carries data.
     */
    String orderId = "";
    /**
     * Latest server response; null until the first successful getOrderDetail, so every reader
     * checks it or runs only from setData.
     */
    OrderDetailBean orderDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate so that the content view set up by the base class
        // exists to bind against.
        ButterKnife.bind(this);
    }

    @Override
    protected void onLeftClickAction() {
        // Cancels the countdown before closing so that its onFinish cannot start a detail request
        // for a page that is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        finish();
    }

    @Override
    protected void initView(View view) {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("支付订单", R.color.button_onclick_text);
        setisTranslucentStatus(false);

        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        orderBean = (OderBean) this.getIntent().getSerializableExtra("order");
        orderId = getIntent().getStringExtra("id");

        // A deep-link URI takes precedence over the "id" extra; if the URI has no "id" parameter,
        // orderId becomes null and the later empty check skips the request.
        Uri uri = getIntent().getData();
        if (uri != null) {
            orderId = uri.getQueryParameter("id");
        }
        // With an order in the intent, the shop name and goods are shown at once while the full
        // detail loads.
        if (orderBean != null) {
            refundState = orderBean.getRefundState();
            String shopNameStr = orderBean.getName();
            if (!StringUtils.isEmpty(shopNameStr)) {
                shopname.setText(shopNameStr);
            }

            // When both an order and an id are supplied, this request and the one below both run,
            // and each response reruns setData.
            getOrderDetail(orderBean.getOrderId());

            // A null goods list is swapped for an empty one so that the adapter always receives a
            // list.
            datas = orderBean.getGoodss();
            if (datas == null) {
                datas = new ArrayList<>();
            }
            productAdapter = new MyOrderDetailProductAdapter(OrderDetailActivity.this, datas, orderBean.getState());
            orderLv.setAdapter(productAdapter);
        }

        if (!StringUtils.isEmpty(orderId)) {
            getOrderDetail(orderId);
        }

        // The activity itself handles the click; onClick dispatches on the view id.
        copy.setOnClickListener(this);
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.order_detail_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.copy:
                // Before the first detail response arrives there is no order number, so tapping
                // copy does nothing.
                if (orderDetailBean != null && !StringUtils.isEmpty(orderDetailBean.getOrderNo())) {
                    copyText(orderDetailBean.getOrderNo());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timeCount != null) {
                timeCount.cancel();
            }
            finish();// finish当前activity
            return true;
        }
        // Returns true for the back key only; other keys reach the default handling. Back cancels
        // the countdown first, so onFinish cannot fire a request after the page closes.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Holds at most one running countdown; getOrderDetail cancels it before setData may start a
     * new one.
     */
    TimeCount timeCount;

    /**
     * Called only after orderDetailBean has been set to a non-null response, and may run several
     * times in one page's life. Each state branch shows or hides all four buttons, so a redraw
     * after a state change leaves no button from the previous state.
     */
    void setData() {
        refundState = orderDetailBean.getRefundState();
        int orderType = orderDetailBean.getOrderType();

        if (orderDetailBean.getSupplier() != null) {
            String shopNameStr = orderDetailBean.getSupplier().getName();
            if (!StringUtils.isEmpty(shopNameStr)) {
                shopname.setText(shopNameStr);
            }
        }

        List<OrderGoodBean> infos = orderDetailBean.getGoodss();
        if (infos != null && infos.size() > 0) {
            // Refill the list in place, because the adapter holds this same list object. Assigning
            // a new list would leave the adapter showing the old rows. If the server returns no
            // goods, the rows taken from the intent stay on screen. The adapter is built here when
            // initView had no order to build it from.
            datas.clear();
            datas.addAll(infos);
            if (productAdapter == null) {
                productAdapter = new MyOrderDetailProductAdapter(OrderDetailActivity.this, datas, orderDetailBean.getState());
                orderLv.setAdapter(productAdapter);
            } else {
                productAdapter.notifyDataSetChanged();
            }
        }

        // State and order type are captured as finals so that the click listeners set below act on
        // the values this redraw used; the next redraw installs new listeners.
        final int state = orderDetailBean.getState();

        final String stateText = orderDetailBean.getState2();

        // The branches are tried in order: unpaid (-1 or 0), cancelled (6), paid (2),
        // shipped/received/done (7, 8, 9), balance due (1 with order type 3 or 5), and a fallback
        // that hides every button.
        if (state == -1 || state == 0) {
            //未支付
            if (StringUtils.isEmpty(stateText)) {
                statusTv.setText("买家未付款");
            } else {
                statusTv.setText(stateText);
            }
            orderTime.setText("剩余时间");
            payTextTv.setText("需付款");

            // setBtnColor with false gives the grey style and with true the orange one; the pay
            // button is the only orange one in this state.
            setBtnColor(btn1, false, "取消订单");
            setBtnColor(btn2, false, "修改地址");
            setBtnColor(btn3, true, "去付款");
            setBtnIsView(btn4, false);

            long endTime = orderDetailBean.getEndTime2();
            long currentTime = System.currentTimeMillis();
            // The countdown runs from now to the order's end time, with one tick per minute. For
            // example, an end time 30 minutes ahead gives 1,800,000 ms and the first tick shows
            // 30. If the end time has already passed, no countdown is started.
            if (endTime > currentTime) {
                timeCount = new TimeCount(endTime - currentTime, 1000 * 60);
                timeCount.start();
            }
        } else if (state == 6) {
            //订单已取消
            setBtnIsView(btn1, false);
            // All four buttons are hidden, so the cancelled order has no actions.
            setBtnIsView(btn2, false);
            setBtnIsView(btn3, false);
            setBtnIsView(btn4, false);

            // GONE also removes the countdown label's space from the layout.
            orderTime.setVisibility(View.GONE);
            if (StringUtils.isEmpty(stateText)) {
                statusTv.setText("买家已取消");
            } else {
                statusTv.setText(stateText);
            }
            payTextTv.setText("需付款");
        } else if (state == 2) {
            //已付款
            orderTime.setVisibility(View.GONE);
            if (StringUtils.isEmpty(stateText)) {
                statusTv.setText("买家已付款");
            } else {
                statusTv.setText(stateText);
            }

            // From payment onwards the amount label reads as a total rather than an amount to pay.
            payTextTv.setText("总金额");
            setBtnIsView(btn1, false);
            setBtnColor(btn2, false, "联系商家");
            setBtnIsView(btn3, false);
            setBtnIsView(btn4, false);
        } else if (state == 7 || state == 8 || state == 9) {
            // States 8 and 9 share the same default label and differ only in the buttons set
            // below.
            if (state == 7) {
                if (StringUtils.isEmpty(stateText)) {
                    statusTv.setText("卖家已发货");
                } else {
                    statusTv.setText(stateText);
                }
            } else if (state == 9) {
                if (StringUtils.isEmpty(stateText)) {
                    statusTv.setText("交易成功");
                } else {
                    statusTv.setText(stateText);
                }
            } else if (state == 8) {
                if (StringUtils.isEmpty(stateText)) {
                    statusTv.setText("交易成功");
                } else {
                    statusTv.setText(stateText);
                }
            }

            orderTime.setVisibility(View.GONE);
            payTextTv.setText("总金额");
            if (state == 7) {
                //已发货
                setBtnColor(btn1, false, "联系商家");
                setBtnIsView(btn2, false);
                setBtnIsView(btn3, false);

                // A shipped order of type 6 still owes a balance, so the fourth button offers
                // payment instead of receipt confirmation.
                if (orderType == 6) {
                    setBtnColor(btn4, true, "去付尾款");
                } else {
                    setBtnColor(btn4, false, "确定收货");
                }

            } else if (state == 8) {
                //已收货
                setBtnColor(btn1, false, "联系商家");
                setBtnIsView(btn2, false);
                setBtnColor(btn3, true, "去评价");
                setBtnIsView(btn4, false);
            } else {
                //订单完成
                setBtnColor(btn1, false, "联系商家");
                setBtnIsView(btn2, false);
                setBtnIsView(btn3, false);
                setBtnIsView(btn4, false);
            }
        } else if (state == 1 && (orderType == 3 || orderType == 5)) {
            //待付尾款
            setBtnIsView(btn1, false);
            // This branch sets no status text and leaves the countdown label unchanged; only the
            // balance payment button is shown.
            setBtnIsView(btn2, false);
            setBtnIsView(btn3, false);
            setBtnColor(btn4, true, "去付尾款");

        } else {
            // For any other state the server's text is shown only when present, otherwise the
            // previous status text stays.
            if (!StringUtils.isEmpty(stateText)) {
                statusTv.setText(stateText);
            }
            orderTime.setVisibility(View.GONE);
            payTextTv.setText("总金额");
            setBtnIsView(btn1, false);
            setBtnIsView(btn2, false);
            setBtnIsView(btn3, false);
            setBtnIsView(btn4, false);
        }

        // Falls back to null when the page was opened by id only; gotoSever then opens its default
        // chat page.
        final String shopServer = orderBean != null ? orderBean.getServiceUrl() : null;
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing in states where the first button is hidden, since a GONE view
                // receives no clicks.
                if (state == -1 || state == 0) {
                    //取消订单
                    orderCancle(orderBean.getOrderId());
                } else if (state == 8 || state == 9 || state == 7) {
                    //联系商家
                    gotoSever(shopServer);
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the paid state labels the second button as contact; the unpaid state's
                // "修改地址" button has no action here.
                if (state == 2) {
                    gotoSever(shopServer);
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpaid orders go to payment with the full total; received orders (state 8) go to
                // the comment screen with the whole order.
                if (state == -1 || state == 0) {
                    Intent intent = new Intent(OrderDetailActivity.this, PayChooseActivity.class);
                    intent.putExtra("orderId", orderBean.getOrderId());
                    intent.putExtra("totalMoney", orderBean.getTotalPrice());
                    startActivity(intent);
                } else if (state == 8) {
                    Intent intent = new Intent(OrderDetailActivity.this, CommentActivity.class);
                    intent.putExtra("order", orderBean);
                    startActivity(intent);
                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance payments pass the balance amount and a type code chosen by order type: 3
                // sends 7, 5 sends 6, and a shipped type 6 order sends 5.
                if (state == 1) {
                    //支付剩余金额
                    if (orderType == 3) {
                        Intent intent = new Intent(OrderDetailActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderBean.getOrderId());
                        intent.putExtra("totalMoney", orderBean.getBalancePayment());
                        intent.putExtra("type", 7);
                        startActivity(intent);
                    } else if (orderType == 5) {
                        Intent intent = new Intent(OrderDetailActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderBean.getOrderId());
                        intent.putExtra("totalMoney", orderBean.getBalancePayment());
                        intent.putExtra("type", 6);
                        startActivity(intent);
                    }
                } else if (state == 7) {
                    if (orderType == 6) {
                        //支付尾款
                        Intent intent = new Intent(OrderDetailActivity.this, PayChooseActivity.class);
                        intent.putExtra("orderId", orderBean.getOrderId());
                        intent.putExtra("totalMoney", orderBean.getBalancePayment());
                        intent.putExtra("type", 5);
                        startActivity(intent);
                    } else {
                        //确认收货
                        if (refundState == 1) {
                            // Both dialogs end in the same confirmOrder call; only the dialog
                            // layout differs with the refund state.
                            setDialog2(orderDetailBean.getOrderId());
                        } else {
                            setDialog(orderDetailBean.getOrderId());
                        }
                    }
                }
            }
        });

        // Receiver fields are set only when non-empty, so missing values leave whatever text the
        // views already had.
        AddressBean bean = orderDetailBean.getAddress();
        if (bean != null) {
            String receiveNameStr = bean.getReceiveName();
            if (!StringUtils.isEmpty(receiveNameStr)) {
                reName.setText(receiveNameStr);
            }
            String receivePhoneStr = bean.getReceivePhone();
            if (!StringUtils.isEmpty(receivePhoneStr)) {
                rePhone.setText(receivePhoneStr);
            }

            // Address parts are joined with no separator and empty parts are skipped; with only a
            // province and a street, the text is those two run together.
            StringBuilder sb = new StringBuilder();
            String provinceStr = bean.getProvince();
            if (!StringUtils.isEmpty(provinceStr)) {
                sb.append(provinceStr);
            }
            String cityStr = bean.getCity();
            if (!StringUtils.isEmpty(cityStr)) {
                sb.append(cityStr);
            }
            String areaStr = bean.getArea();
            if (!StringUtils.isEmpty(areaStr)) {
                sb.append(areaStr);
            }
            String addressStr = bean.getAddress();
            if (!StringUtils.isEmpty(addressStr)) {
                sb.append(addressStr);
            }

            reAddress.setText(sb.toString());
        }

        // Runs after the guarded shop-name assignment above and sets the name again without the
        // empty check.
        ShopBean shopBean = orderDetailBean.getSupplier();
        if (shopBean != null) {
            shopname.setText(shopBean.getName());
        }

        // Amounts are concatenated as doubles, so 12.5 shows as "￥12.5" and 10 shows as "￥10.0".
        double priceTotal = orderDetailBean.getTotalPrice();
        totalPriceTv.setText("￥" + priceTotal);

        coupusTv.setText("￥" + orderDetailBean.getCouponPrice());
        freightTv.setText("￥" + orderDetailBean.getFreight());
        payPrice.setText("￥" + orderDetailBean.getMoney());


        // Order number and start time keep their previous text when the response leaves them
        // empty.
        if (!StringUtils.isEmpty(orderDetailBean.getOrderNo())) {
            orderNo.setText(orderDetailBean.getOrderNo());
        }
        if (!StringUtils.isEmpty(orderDetailBean.getStartTime())) {
            orderCreateTime.setText(orderDetailBean.getStartTime());
        }
    }

    /**
     * Counts down to the order's automatic close; an inner class so its callbacks can reach the
     * views and reload methods.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Uses the intent order's id when there is one, else the id from the extra or URI,
            // then tells any UpdateOrderEven subscribers that the order changed.
            getOrderDetail(orderBean != null ? orderBean.getOrderId() : orderId);
            EventBus.getDefault().post(new UpdateOrderEven());
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remainder to whole minutes, so 150,000 ms left shows 2.
            orderTime.setText("剩余" + millisUntilFinished / (1000 * 60) + "分钟自动关闭");
        }
    }

    /**
     * The id goes both into the parameter map handed to NetUtils.getRetrofit and into the request
     * itself.
     */
    void getOrderDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface myInterface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<OrderDetailBean>> detailCall = myInterface.getOrderDetail(id);
        detailCall.enqueue(new Callback<BaseBean<OrderDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<OrderDetailBean>> call, Response<BaseBean<OrderDetailBean>> response) {
                // A null result leaves the page as it is; on a non-null result with data the whole
                // screen is redrawn.
                BaseBean<OrderDetailBean> baseBean = NetUtils.parseData(response, OrderDetailActivity.this, "");
                if (baseBean != null) {
                    orderDetailBean = baseBean.getData();
                    if (orderDetailBean != null) {
                        // Cancelling first matters because setData may start a fresh countdown;
                        // two running timers would each call onFinish and reload twice.
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        setData();
                    }
                }
            }

            // A network failure is ignored: nothing is shown and no retry is made.
            @Override
            public void onFailure(Call<BaseBean<OrderDetailBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the id both as the "ids" parameter and in the call; success reloads the detail so the
     * cancelled state's buttons appear.
     */
    void orderCancle(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", orderId);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface myInterface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> cancelCall = myInterface.orderCancle(orderId);
        cancelCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // The empty message argument to parseData differs from confirmOrder, which passes
                // "确认收货".
                BaseBean baseBean = NetUtils.parseData(response, OrderDetailActivity.this, "");
                if (baseBean != null) {
                    getOrderDetail(orderBean.getOrderId());
                    EventBus.getDefault().post(new UpdateOrderEven());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }


    /**
     * Hiding uses GONE, so hidden buttons free their space in the bottom row.
     */
    void setBtnIsView(TextView textView, boolean isShow) {
        if (isShow) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Always makes the button visible, so every branch of setData that labels a button also shows
     * it.
     */
    void setBtnColor(TextView textView, boolean isSure, String str) {
        textView.setVisibility(View.VISIBLE);
        if (isSure) {
            textView.setTextColor(getResources().getColor(R.color.orange));
            textView.setBackgroundResource(R.drawable.buttonround_16dporig2);
        } else {
            textView.setTextColor(getResources().getColor(R.color.button_onclick_text));
            textView.setBackgroundResource(R.drawable.buttonround_16dpgreywhite2);
        }

        textView.setText(str);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here covers exits that bypass the back key and the title's back action.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirms receipt; on success it reloads the detail and posts UpdateOrderEven, the same
     * follow-up as cancelling.
     */
    void confirmOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", orderId);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface myInterface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> confirmCall = myInterface.orderConfirm(orderId);
        confirmCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // The message argument passed to parseData here is "确认收货"; orderCancle passes an
                // empty string.
                BaseBean baseBean = NetUtils.parseData(response, OrderDetailActivity.this, "确认收货");
                if (baseBean != null) {
                    getOrderDetail(orderBean.getOrderId());
                    EventBus.getDefault().post(new UpdateOrderEven());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a confirm dialog from its own layout each time it is opened; the order id is captured
     * for the confirm button.
     */
    void setDialog(final String orderId) {
        View dialogView = this.getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);
        TextView cancle_btn = dialogView.findViewById(R.id.cancle_btn);
        TextView sure_btn = dialogView.findViewById(R.id.sure_btn);
        final Dialog dialog = new Dialog(OrderDetailActivity.this);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();

        // Both dimensions are set to wrap content so the dialog is sized by its layout rather than
        // by the window defaults.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The request is sent before the dialog is dismissed; the dialog does not wait for the
        // response.
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as setDialog but with the layout used when refundState is 1.
     */
    void setDialog2(final String orderId) {
        View dialogView = this.getLayoutInflater().inflate(R.layout.confirm_order_dialog2, null);
        TextView cancle_btn = dialogView.findViewById(R.id.cancle_btn);
        TextView sure_btn = dialogView.findViewById(R.id.sure_btn);
        TextView dialog_text = dialogView.findViewById(R.id.dialog_text);
        final Dialog dialog = new Dialog(OrderDetailActivity.this);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Copies the given text to the system clipboard as plain text and confirms with a long toast.
     */
    void copyText(String textStr) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("copy from demo", textStr);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功!", Toast.LENGTH_LONG).show();
    }


    /**
     * Delivered on the main thread, so the reload it starts can lead straight into setData's view
     * updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAfterOrderDetail(UpdateOrderDetailEven even) {
        getOrderDetail(orderBean.getOrderId());
    }

    /**
     * Opens a chat page through CommonUtil.goToPage, identifying the user by the stored nickname
     * and user id, or by defaults when they are missing.
     */
    void gotoSever(String shopServer) {
        String nickName = "访客";
        // A missing stored nickname keeps the default "访客".
        String nickNameShare = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.NICKNAME);
        if (!StringUtils.isEmpty(nickNameShare)) {
            nickName = nickNameShare;
        }
        String user_id = SharedPreferencesUtil.getInstance(this).getString(SharedPreferencesUtil.USERID);
        if (StringUtils.isEmpty(user_id)) {
            // Math.random() is in [0, 1), so the value is in [1000, 9999]; for example 0.5 gives
            // 5.5 * 1000 = 5500 and the id "visitor_5500". A new id is drawn on every call.
            user_id = "visitor_" + ((int) (((Math.random() * 9) + 1) * 1000));
        }
        ServerOtherParamsBean bean = new ServerOtherParamsBean();
        bean.setNickName(nickName);
        // The nickname is wrapped in a JSON object and URI-encoded so that it can sit inside a
        // query parameter.
        String otherParams = Uri.encode(new Gson().toJson(bean));
        if (!StringUtils.isEmpty(shopServer)) {
            // The parameters are appended with "&", so they are added after the query the shop's
            // service URL already carries.
            String urlInfo = shopServer + "&otherParams=" + otherParams + "&clientId=" + user_id;
            CommonUtil.goToPage(OrderDetailActivity.this, 0, null, null, null, urlInfo);
        } else {
            // Without a shop URL, a fixed chat page is opened with the same otherParams and
            // clientId appended.
            String shopServerStr = "https://webchat.7moor.com/wapchat.html?accessId=" +
                    "YOUR_7MOOR_ACCESS_ID&fromUrl=&urlTitle=" +
                    "&otherParams=" + otherParams + "&clientId=" + user_id;
            CommonUtil.goToPage(OrderDetailActivity.this, 0, null, null, null, shopServerStr);
        }
    }


}
