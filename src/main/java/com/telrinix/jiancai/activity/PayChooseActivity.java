/*
 * Lets the user pay for orders with Alipay or WeChat Pay, choosing the backend request from a
 * numeric type taken from the launching Intent: 1 order, 2 super member, 3 deposit, and 4–7
 * balance payments for different product kinds. initView reads the Intent, fetches a ydd deduction
 * amount for types 1 and 4, and wires the two payment checkboxes so that checking one clears the
 * other. The confirm button then calls one of fourteen request methods, one per provider and type.
 * Each request returns either an Alipay "body" string, which zhifubaoPay runs on a worker thread
 * and whose result comes back through mHandler, or WeChat fields that startWechatPay turns into a
 * PayReq. The fields type, totalMoney, ydddikou and couponId carry state between the Intent, the
 * deduction fetch, the coupon dialog and the request builders.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.OrderCoupusListAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.constant.Constant;
import com.telrinix.jiancai.events.UpdateOrderEven;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.events.UpdateSuperPayEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.NumberUtil;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <p>选择支付方式页面</p>
 */
public class PayChooseActivity extends BaseActivity {
    /**
     * Default title only; initView always overwrites it with the "title" extra, which is null if
     * the caller did not supply one.
     */
    String title = "支付订单";
    /**
     * Drives three decisions: which request onClick sends, how mHandler reacts to an Alipay
     * result, and whether startWechatPay finishes the screen. Any value outside 1–7 makes the
     * confirm button do nothing for either provider.
     */
    int type = 1;//1.订单支付；2.超级会员支付,3.定金支付 4。预约尾款  5.分期支付尾款 6.预售支付尾款 7定金凭证尾款

    /**
     * Taken from the "orderId" extra. The type 1 requests send it under the key "orderIds" and the
     * others under "orderId". It is also used to look up the deduction and the coupons.
     */
    String orderIds;
    /**
     * Amount shown on the confirm button. For type 4 it is replaced by the server's balancePayment
     * once getYdddikou returns. If the extra is missing it stays 0.
     */
    double totalMoney;

    @BindView(R.id.zcheck)
    CheckBox zcheck;
    @BindView(R.id.wcheck)
    CheckBox wcheck;
    @BindView(R.id.ycheck)
    CheckBox ycheck;
    @BindView(R.id.confirm_money)
    TextView confirmMoney;
    @BindView(R.id.ydd_layout)
    LinearLayout yddLayout;
    @BindView(R.id.ydd_check)
    CheckBox yddCheck;
    @BindView(R.id.ydd_dikou)
    TextView yddDikou;
    /**
     * Stays 0 until a deduction fetch returns a non-empty amount, so toggling yddCheck before then
     * leaves the shown price unchanged.
     */
    double ydddikou = 0;//可抵扣羊豆豆金额
    @BindView(R.id.coupons_layout)
    RelativeLayout couponsLayout;
    @BindView(R.id.coupon_name)
    TextView couponName;
    /**
     * Set only by a tap in the coupon dialog. Only the two type 4 balance-payment requests read
     * it, and they add it when it is non-empty.
     */
    String  couponId=null;//优惠券id
    @BindView(R.id.left_icon1)
    ImageView leftIcon1;
    @BindView(R.id.left_icon2)
    ImageView leftIcon2;
    @BindView(R.id.left_icon3)
    ImageView leftIcon3;
    /**
     * A new adapter is created each time the coupon dialog opens.
     */
    OrderCoupusListAdapter coupusAdapter;

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // The extras are read first because every later step branches on type or uses orderIds.
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);
        orderIds = getIntent().getStringExtra("orderId");
        totalMoney = getIntent().getDoubleExtra("totalMoney", 0);
        // Records the type on the application singleton before any payment starts.
        MyApplication.getInstance().setCurrentPayType(type);
        // Only types 1 and 4 show the deduction row, and they call different endpoints. The type 4
        // endpoint also returns the balance to pay. The type 1 endpoint returns only the
        // deductible amount.
        if (type == 4) {//获取可抵扣金额
            yddLayout.setVisibility(View.VISIBLE);
            getYdddikou(orderIds);
        } else if (type == 1) {//获取羊豆豆抵扣金额
            yddLayout.setVisibility(View.VISIBLE);
            getYdddikouByOthers(orderIds);
        } else {
            yddLayout.setVisibility(View.GONE);
        }
        changeColor(R.color.white, null);
        editeTitleAndColor(title, R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // The double is concatenated as-is, so a totalMoney of 100 is shown as "确认支付￥100.0".
        confirmMoney.setText("确认支付￥" + totalMoney);
        confirmMoney.setOnClickListener(this);

        // Checking Alipay clears WeChat here, and the WeChat listener does the reverse. Unchecking
        // does nothing, so both boxes may be off, and onClick then answers with a toast.
        zcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (wcheck.isChecked()) {
                        wcheck.setChecked(false);
                    }
                }
            }
        });

        wcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (zcheck.isChecked()) {
                        zcheck.setChecked(false);
                    }
                }
            }
        });

        // Changes only the displayed amount. Each request adds the deduction itself when yddCheck
        // is checked. Example: totalMoney 100.0 and ydddikou 20.5 give "确认支付￥79.5", and unchecking
        // restores "确认支付￥100.0".
        yddCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {//抵扣
                    double newPrice = totalMoney - ydddikou;
                    confirmMoney.setText("确认支付￥" + newPrice);
                } else {
                    confirmMoney.setText("确认支付￥" + totalMoney);
                }
            }
        });

        // The coupon row is clickable for every type, but only the type 4 requests send the chosen
        // couponId.
        couponsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click before the ids handled below are dispatched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm_money://确认支付
                // Because the listeners keep at most one box checked, at most one provider branch
                // can match. Within each provider the type picks the endpoint.
                if (zcheck.isChecked()) {//使用支付宝
                    if (type == 1) {//订单支付
                        getZhifubaoOrderPay(orderIds);
                    } else if (type == 2) {//超级会员支付
                        openSuperZhifubao();
                    } else if (type == 3) {//定金支付
                        dingjingZhifubaoPay(orderIds);
                    } else if (type == 4) {//预约商品尾款支付
                        yuyueWeikuangZhifubaoPay(orderIds);
                    } else if (type == 5) {//分期支付尾款
                        fenqiWeikuanZhifubaoPay(orderIds);
                    } else if (type == 6) {//预售商品尾款支付
                        yushouWeikuanZhifubaoPay(orderIds);
                    } else if (type == 7) {//定金凭证商品尾款支付
                        dingjinPzWeikuanZhifubaoPay(orderIds);
                    }
                } else if (wcheck.isChecked()) {//使用微信支付
                    if (type == 1) {//订单支付
                        weixinPay(orderIds, "2");
                    } else if (type == 2) {//超级会员支付
                        openWeiXinSuperPay();
                    } else if (type == 3) {//定金支付
                        dingjingWinxinPay(orderIds);
                    } else if (type == 4) {//预约商品尾款支付
                        yuyueWeikuangWeixinPay(orderIds);
                    } else if (type == 5) {//分期支付尾款
                        fenqiWeiKuanWeixinPay(orderIds);
                    } else if (type == 6) {//预售商品尾款支付
                        yushouWeiKuanWeixinPay(orderIds);
                    } else if (type == 7) {//定金凭证商品尾款支付
                        dingjinPzWeiKuanWeixinPay(orderIds);
                    }
                } else {
                    Toast.makeText(this, "请选择其中一种支付方式！", Toast.LENGTH_LONG).show();
                }
                break;
            case  R.id.coupons_layout:
                // Fetches the coupons and opens the picker; a selection is stored in couponId for
                // the next confirm.
                getWeiKuanCoupons(orderIds);//获取可使用优惠券个数
                break;
        }

    }

    /**
     * 订单支付
     */
    void getZhifubaoOrderPay(String orderIds) {
        // Builds the parameter map with the deduction included when yddCheck is checked, and
        // passes it to NetUtils.getRetrofit. The zhifubaoPay call on the service receives only
        // orderIds.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderIds", orderIds);
        if (yddCheck.isChecked()) {
            map.put("deductibleAmount", ydddikou + "");
        }
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);

        Call<BaseBean<Map<String, String>>> call = service.zhifubaoPay(orderIds);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                // A null bean or null data ends the flow without any message. Otherwise the "body"
                // string is the order info handed to the Alipay SDK.
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null) {
                    Map<String, String> data = bean.getData();
                    if(data!=null)
                    {
                    String body = data.get("body");
                    zhifubaoPay(body);
                }
                }
            }

            // Network failures are ignored: no message is shown and the screen stays open, so the
            // user can press confirm again.
            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });

    }

    /**
     * 调用支付宝支付接口,支付接口准备
     */
    void zhifubaoPay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is sent back to the UI thread through mHandler, tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayChooseActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // obtainMessage reuses a pooled Message, and sendMessage queues it for
                // handleMessage on the handler's thread.
                Message msg = mHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued pay results so that handleMessage does not start activities or post events
        // for a screen that is already destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The only message code mHandler acts on; any other code falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument Handler constructor while the activity object is constructed,
     * so it uses that thread's looper, the main one. handleMessage therefore runs where toasts and
     * startActivity are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // The result map carries the keys "resultStatus", "result" and "memo"; only
                    // "resultStatus" decides the branch below.
                    Log.d("Licaiqiao", "支付结果状态码" + result.get("resultStatus"));
                    Log.d("Licaiqiao", "支付结果" + result.get("result"));
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = result.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus != null && resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (type == 1 || type == 5 || type == 6 || type == 7) {//订单支付
                            // Types 1, 5, 6 and 7 post UpdateOrderEven and open
                            // PayOrderSuccessActivity with sucess=true. Types 2, 3 and 4 only
                            // toast; type 2 then posts UpdateSuperPayEven(true), and types 3 and 4
                            // post UpdateServerOrderEven.
                            EventBus.getDefault().post(new UpdateOrderEven());
                            Logger.d("Test", "付款成功！");
                            Intent intent = new Intent(PayChooseActivity.this, PayOrderSuccessActivity.class);
                            intent.putExtra("sucess", true);
                            startActivity(intent);

                        } else if (type == 2 || type == 3 || type == 4) {//超级会员支付 成功
                            Toast.makeText(PayChooseActivity.this, "支付成功！", Toast.LENGTH_LONG).show();
                            if (type == 2) {//超级支付完后刷新数据
                                EventBus.getDefault().post(new UpdateSuperPayEven(true));
                            }else if(type ==3 ||type ==4){//刷新服务器订单列表
                                EventBus.getDefault().post(new UpdateServerOrderEven());
                            }
                        }
                        // Every success path closes this screen, whatever the type.
                        finish();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。

                        if (type == 1 || type == 5 || type == 6 || type == 7) {//订单支付
                            String resultDetail = "resultStatus={" + result.get("resultStatus") + "};" + "memo={"
                                    + result.get("memo") + "};" + "result={" + result.get("result") + "}";
                            // On failure, order types open the same result screen with
                            // sucess=false. This activity is not finished, so going back returns
                            // here for another try.
                            Intent intent = new Intent(PayChooseActivity.this, PayOrderSuccessActivity.class);
                            intent.putExtra("sucess", false);
                            startActivity(intent);

                        } else if (type == 2 || type == 3 || type == 4) {//超级会员支付
                            // Types 2–4 only toast on failure, and type 2 also posts
                            // UpdateSuperPayEven(false). Types 3 and 4 post no event and the
                            // screen stays open.
                            Toast.makeText(PayChooseActivity.this, "支付失败！", Toast.LENGTH_LONG).show();
                            if (type == 2) {//超级支付完后刷新数据
                                EventBus.getDefault().post(new UpdateSuperPayEven(false));
                           }
                        }
                    }

                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 调起微信支付
     */
    private void startWechatPay(Map<String, String> data) {
        // Registers with the WeChat app id from Constant, then fills the PayReq from server keys.
        // "package" becomes prepayId, "paySign" becomes sign, and "nonceStr", "timeStamp" and
        // "appId" map by name. packageValue is the fixed "Sign=WXPay".
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WxPayAppId);  //微信官方提供的api
        api.registerApp(Constant.WxPayAppId);
        PayReq request = new PayReq();
        request.appId = data.get("appId");
        request.partnerId = "YOUR_WX_PARTNER_ID";
        request.prepayId = data.get("package");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.get("nonceStr");
        request.timeStamp = data.get("timeStamp");
        request.sign = data.get("paySign");
        request.extData = "app data"; // optional
        //在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        api.sendReq(request);
        // Types 2–4 close right after handing off to WeChat, while types 1 and 5–7 leave this
        // screen open. sendReq only launches WeChat; this class receives no WeChat result.
        if (type == 2 || type == 3 || type == 4) {//超级会员支付
             finish();
        }
    }

    /**
     * 订单支付获取微信参数
     */
    void weixinPay(String orderId, String mTradeType) {
//        tradeType支付类型 :2微信支付
        Map<String, String> map = new HashMap<String, String>();
        // Unlike the other WeChat requests it uses the key "orderIds". The deduction is added only
        // when yddCheck is checked, which can only happen for types 1 and 4, where the row is
        // visible.
        map.put("orderIds", orderId);
        map.put("tradeType", mTradeType);
        if (yddCheck.isChecked()) {
            map.put("deductibleAmount", ydddikou + "");
        }

        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        // wxinPay takes the order id and trade type as direct arguments; the map goes only to
        // NetUtils.getRetrofit.
        Call<BaseBean<Map<String, String>>> call = service.wxinPay(orderId, mTradeType);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                // The last argument is "获取微信支付信息" here, where every other parseData call in this
                // class passes an empty string.
                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "获取微信支付信息");
                if (bean != null) {
                    Map<String, String> data = bean.getData();
                    if (data != null) startWechatPay(data);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }

        });
    }

    /**
     * 开通超级会员微信支付  获取微信参数
     */
    void openWeiXinSuperPay() {
        // Super member payment is not tied to an order, so only tradeType is sent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tradeType", "2");
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.openWeixinPay(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    startWechatPay(data);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });
    }

    /**
     * 开通超级会员支付宝支付
     */
    void openSuperZhifubao() {
        // No parameter map and no arguments are used. The returned "body" goes straight to
        // zhifubaoPay, whose result for type 2 posts UpdateSuperPayEven.
        NetUtils.getRetrofit().create(PostRequest_Interface.class).openZhifubaoPay().enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String body = data.get("body");
                    Logger.d("Test", "body" + body);
                    zhifubaoPay(body);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });
    }

    /***定金支付
     * @param orderId
     */
    void dingjingWinxinPay(String orderId) {
        // Deposit requests send only orderId and tradeType. A ydd deduction or a coupon is never
        // added, even if one was selected.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("tradeType", "2");
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.dingjinWeixin(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    startWechatPay(data);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***定金支付
     * @param orderId
     */
    void dingjingZhifubaoPay(String orderId) {
        // Same parameters as the WeChat deposit request but without tradeType. The response's
        // "body" starts the Alipay flow, and a success posts UpdateServerOrderEven.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);

        Call<BaseBean<Map<String, String>>> call = service.dingjinZhifubao(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String body = data.get("body");
                    Logger.d("Test", "body" + body);
                    zhifubaoPay(body);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***预约预售 商品 尾款支付 微信支付
     * @param orderId
     */
    void yuyueWeikuangWeixinPay(String orderId) {
        // Type 4 is the only type whose requests carry both the deduction and couponId. couponId
        // is skipped when it is null or empty, so no coupon key is sent until one is picked.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("tradeType", "2");
        if (yddCheck.isChecked()) {//是否抵扣
            map.put("deductibleAmount", ydddikou + "");
        }
        if(!StringUtils.isEmpty(couponId)){
            map.put("couponId",couponId);
        }
        // The map goes both to NetUtils.getRetrofit and to weikuanWeixin. A success for type 4
        // closes the screen in startWechatPay.
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.weikuanWeixin(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    startWechatPay(data);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***预约预售 商品 尾款支付支付宝支付
     * @param orderId
     */
    void yuyueWeikuangZhifubaoPay(String orderId) {
        // Alipay twin of the type 4 WeChat request: same orderId, optional deduction and optional
        // couponId, but no tradeType.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        if (yddCheck.isChecked()) {//是否抵扣
            map.put("deductibleAmount", ydddikou + "");
        }
        if(!StringUtils.isEmpty(couponId)){
            map.put("couponId",couponId);
        }
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        // A successful reply's "body" is passed to zhifubaoPay, and the result then reaches
        // mHandler under type 4.
        Call<BaseBean<Map<String, String>>> call = service.weikuanZhifubao(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String body = data.get("body");
                    Logger.d("Test", "body" + body);
                    zhifubaoPay(body);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***分期支付 尾款支付 微信支付
     * @param orderId
     */
    void fenqiWeiKuanWeixinPay(String orderId) {
        // Installment balance (type 5) sends only orderId and tradeType "2". The deduction row is
        // hidden for this type, and couponId is never added.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("tradeType", "2");
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.fenqiWeiKuanWeixin(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    startWechatPay(data);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***分期支付 尾款支付 支付宝支付
     * @param orderId
     */
    void fenqiWeikuanZhifubaoPay(String orderId) {
        // Installment balance through Alipay sends only orderId. A success opens
        // PayOrderSuccessActivity through mHandler.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.fenqiWeiKuanZhifubao(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String body = data.get("body");
                    Logger.d("Test", "body" + body);
                    zhifubaoPay(body);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***预售商品 尾款支付 微信支付
     * @param orderId
     */
    void yushouWeiKuanWeixinPay(String orderId) {
        // Pre-sale balance (type 6) sends only orderId and tradeType. startWechatPay keeps this
        // screen open for this type.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("tradeType", "2");
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.yushouWeiKuanWeixin(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    startWechatPay(data);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***预售商品 尾款支付 支付宝支付
     * @param orderId
     */
    void yushouWeikuanZhifubaoPay(String orderId) {
        // Pre-sale balance through Alipay sends only orderId, and its result is handled as an
        // order payment.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.yushouWeiKuanZhifubao(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String body = data.get("body");
                    Logger.d("Test", "body" + body);
                    zhifubaoPay(body);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }
    /***定金凭证商品 尾款支付 微信支付
     * @param orderId
     */
    void dingjinPzWeiKuanWeixinPay(String orderId) {
        // Deposit-voucher balance (type 7) uses the same parameters as the other balance WeChat
        // requests, but a dedicated endpoint.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("tradeType", "2");
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.dingjinPengZWeiKuanWeixin(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    startWechatPay(data);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /***定金凭证商品 尾款支付 支付宝支付
     * @param orderId
     */
    void dingjinPzWeikuanZhifubaoPay(String orderId) {
        // Deposit-voucher balance through Alipay sends only orderId. A successful reply's "body"
        // feeds zhifubaoPay.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        Retrofit client = NetUtils.getRetrofit(map);
        PostRequest_Interface service = client.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.dingjinPengZWeiKuanZhifubao(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String body = data.get("body");
                    Logger.d("Test", "body" + body);
                    zhifubaoPay(body);

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });


    }

    /**
     * 获取可抵扣羊豆豆金额
     *
     * @param orderId
     */
    void getYdddikou(String orderId) {
        // Used only for type 4. yddDeductibleAmount fills the label and ydddikou, and
        // balancePayment replaces totalMoney and the button text. Each field is skipped when
        // empty, leaving its previous value in place.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        Retrofit client = NetUtils.getRetrofit(map);
        GetRequest_Interface service = client.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.getYddweikuan(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String yddDeductibleAmount = data.get("yddDeductibleAmount");
                    String balancePayment = data.get("balancePayment");
                    if (!StringUtils.isEmpty(yddDeductibleAmount)) {
                        yddDikou.setText("可使用羊豆豆抵扣" + yddDeductibleAmount + "元");
                        // Converted with NumberUtil.convertToDouble, passing 0 as the second
                        // argument. This is the value subtracted in the yddCheck listener and sent
                        // as deductibleAmount.
                        ydddikou = NumberUtil.convertToDouble(yddDeductibleAmount, 0);
                    }
                    if (!StringUtils.isEmpty(balancePayment)) {
                        // Example: balancePayment "80.5" sets totalMoney to 80.5 and the button to
                        // "确认支付￥80.5", whatever totalMoney the Intent carried.
                        totalMoney =  NumberUtil.convertToDouble(balancePayment, 0);
                        confirmMoney.setText("确认支付￥" + totalMoney);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });

    }

    /**
     * 普通订单支付获取可抵扣金额
     * @param orderIds
     */
    void getYdddikouByOthers(String orderIds) {
        // Used only for type 1. It sends the key "orderIds" and updates only the deduction, so
        // totalMoney keeps the Intent value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderIds", orderIds);
        Retrofit client = NetUtils.getRetrofit(map);
        GetRequest_Interface service = client.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = service.getYddDikou(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {

                BaseBean<Map<String, String>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null && bean.getData() != null) {
                    Map<String, String> data = bean.getData();
                    String yddDeductibleAmount = data.get("yddDeductibleAmount");
                    if (!StringUtils.isEmpty(yddDeductibleAmount)) {
                        yddDikou.setText("可使用羊豆豆抵扣" + yddDeductibleAmount + "元");
                        // With an empty amount, the label keeps its layout text and ydddikou stays
                        // 0.
                        ydddikou = NumberUtil.convertToDouble(yddDeductibleAmount, 0);

                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable throwable) {

            }
        });

    }
    /**
     * 获取可用尾款优惠券列表
     * @param orderIds
     */
    void getWeiKuanCoupons(String orderIds) {
        // Requests page 1 with up to 100 entries for this order. A null or empty list shows
        // nothing, so tapping the row then appears to do nothing.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        map.put("orderId", orderIds);
        Retrofit client = NetUtils.getRetrofit(map);
        GetRequest_Interface service = client.create(GetRequest_Interface.class);
        Call<BaseBean<List<CouponBean>>> call = service.getWeikuanCoupons(map);
        call.enqueue(new Callback<BaseBean<List<CouponBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CouponBean>>> call, Response<BaseBean<List<CouponBean>>> response) {

                // A null bean stops here without a message, just as in the payment requests.
                BaseBean<List<CouponBean>> bean = NetUtils.parseData(response, PayChooseActivity.this, "");
                if (bean != null) {
                    List<CouponBean> data = bean.getData();
                    if(data!=null && data.size()>0){
                        showCoupusDialog(data);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<CouponBean>>> call, Throwable throwable) {

            }
        });
    }
    /**
     * 显示优惠券列表dialog
     *
     * @param couponBeans
     */
    void showCoupusDialog(final List<CouponBean> couponBeans) {
        // A new bottom sheet, view and adapter are built on every call, so reopening the picker
        // always lists the latest fetch.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.coupus_dialog_lin_layout, null);
        ImageView cancleIv = view.findViewById(R.id.cancle_iv);
        ListView couponsListView = view.findViewById(R.id.coupus_lv);
        coupusAdapter = new OrderCoupusListAdapter(couponBeans, this);
        couponsListView.setAdapter(coupusAdapter);
        couponsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Guards against a position past the end of the list. Any tap, valid or not,
                // closes the sheet.
                if(couponBeans.size()>position){
                    CouponBean couponBean = couponBeans.get(position);
                    // Picking a coupon changes only couponId and the label; the amount on the
                    // confirm button is not recalculated. A coupon with an empty name still sets
                    // couponId but leaves the previous label text.
                    couponId= couponBean.getId();
                    String name = couponBean.getName();
                    if(!StringUtils.isEmpty(name)){
                        couponName.setText(name);
                    }
                }
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();

    }
    @Override
    protected int getContentViewResId() {
        // Supplies the layout id for this screen to the base class.
        return R.layout.pay_choose_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to views of this activity.
        ButterKnife.bind(this);
    }
}
