/*
 * Shows one after-sale (refund) order. On start it reads refundOrderId and orderGoodsId from the
 * launching intent, fetches the detail over Retrofit, stores it in orderDeatilBean, and lets
 * setData draw every view from it. The refund state in that bean drives the screen: it picks the
 * header color, the right-hand title action (revoke or reapply) and which bottom buttons appear.
 * User actions open dialogs that post a revoke, logistics or receipt-confirmation request; the
 * logistics and receipt calls re-fetch the detail on success, while a successful revoke posts an
 * update event and closes the screen.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AddCommentAdapter;
import com.telrinix.jiancai.bean.AfterSaleOrderDeatilBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.events.UpdateAfterOrderDetailEven;
import com.telrinix.jiancai.events.UpdateAfterSaleOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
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

/**
 * Overrides the BaseActivity hooks initView, isNeedMoreBtn, onRightClickAction and
 * getContentViewResId, and uses the inherited title-bar helpers to set up its header.
 */
public class AfterSaleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.productname2)
    TextView productname2;
    @BindView(R.id.typestr)
    TextView typestr;
    @BindView(R.id.spename)
    TextView spename;
    @BindView(R.id.numbertv)
    TextView numbertv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.coupus_tv)
    TextView coupusTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.reason_detail)
    TextView reasonDetail;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.after_sale_status)
    TextView afterSaleStatus;
    @BindView(R.id.reurn_money)
    TextView reurnMoney;
    @BindView(R.id.express_no)
    TextView expressNo;
    @BindView(R.id.change_express_no)
    TextView changeExpressNo;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.apply_result_reason)
    TextView applyResultReason;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.add_express)
    TextView addExpress;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.reson_pic_rv)
    RecyclerView resonPicRv;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.top_title_layout)
    RelativeLayout topTitleLayout;
    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.pay_text_tv)
    TextView payTextTv;

    /**
     * Null until the first detail request returns data, and replaced by each later successful
     * load. onRightClickAction checks it for null, but setData and addAddressDialog read it
     * directly.
     */
    AfterSaleOrderDeatilBean orderDeatilBean;


    /**
     * Taken from the launching intent and sent with every request on this screen.
     */
    String refundOrderId;
    /**
     * Only forwarded to ApplyAfterSaleActivity when the user reapplies.
     */
    String orderGoodsId;

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy; the subscription lets updateAfterOrderDetail
        // refresh this screen.
        EventBus.getDefault().register(this);
        changeColor(R.color.white,null);
        editeTitleAndColor("售后详情", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Placeholder right-hand title shown until the detail loads. A tap before then does
        // nothing, because orderDeatilBean is still null; setData later replaces the title
        // according to the refund state.
        editRightColor("重新申请", R.color.button_onclick_text);


        refundOrderId = getIntent().getStringExtra("refundOrderId");
        orderGoodsId=getIntent().getStringExtra("orderGoodsId");
        // The request is asynchronous, so the views keep their layout defaults until setData runs
        // in the callback.
        getOrderDetail(refundOrderId);


        // The three bottom-bar buttons route through onClick below; setData sets their visibility
        // per refund state.
        addAddress.setOnClickListener(this);
        addExpress.setOnClickListener( this);
        confirmBtn.setOnClickListener( this);

    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the switch then reacts only to the three bottom-bar button
        // ids and ignores any other.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_address:
                addAddressDialog();
                break;
            case R.id.add_express:
                addExpressDialog();
                break;
            case R.id.confirm_btn:
                setConfirmDialog(refundOrderId);
                break;
        }
    }

    @Override
    protected void onRightClickAction() {
        // 详情尚未加载完成
        if (orderDeatilBean == null) {
            return;
        }
        // Must stay in step with setData. The state group that shows the revoke title there opens
        // the revoke dialog here, and the reapply group opens ApplyAfterSaleActivity. States
        // outside both groups, such as 4, 9 or 10, do nothing.
        int state = orderDeatilBean.getRefundState();
        if (state == 0 || state == 5 || state == 8||state==6||state==12) {
            // An order state of 2 suppresses revoking; setData blanks the title in that case, so
            // no action is offered.
            if (orderDeatilBean.getOrderState()!=2){
                setDialog(refundOrderId);
            }

        } else if (state == 2 || state == 7||state==3) {
            // Reapplying opens the application screen for the same order item with isReApply set
            // to true and the current order state passed along.
            Intent intent = new Intent(this, ApplyAfterSaleActivity.class);
            intent.putExtra("orderGoodsId", orderGoodsId);
            intent.putExtra("isReApply",true);
            intent.putExtra("orderState",orderDeatilBean.getOrderState());
            startActivity(intent);
        }

    }

    /**
     * Draws the whole screen from orderDeatilBean without a null check, so it must only run after
     * a successful load. Most text fields are written only when the new value is non-empty, so a
     * refresh that returns an empty value leaves the previous text in place.
     */
    void setData() {
        int state = orderDeatilBean.getRefundState();
        // States 2 and 7 get a grey header; every other state gets blue.
        if (state == 2 || state == 7) {
            topTitleLayout.setBackgroundResource(R.color.grey_text_color);
        } else {
            topTitleLayout.setBackgroundResource(R.color.blue_color);
        }
        // Right-title text per state group: 2, 7 and 3 show reapply; 0, 5, 8, 6 and 12 show revoke
        // unless the order state is 2; 4 and 10 show a blank title. Any other state keeps whatever
        // title was last set, which on first load is the placeholder from initView.
        if (state == 2 || state == 7||state==3) {
            editRightColor("重新申请", R.color.button_onclick_text);
        } else if (state == 0 || state == 5 || state == 8||state==6||state==12) {
            if (orderDeatilBean.getOrderState()!=2){
                editRightColor("撤销申请", R.color.button_onclick_text);
            }else {
                editRightColor("", R.color.button_onclick_text);
            }

        } else if (state == 4||state==10) {
            editRightColor("", R.color.button_onclick_text);
        }

        if (!StringUtils.isEmpty(orderDeatilBean.getRefundState2())) {
            statusTv.setText(orderDeatilBean.getRefundState2());
        }

        if (!StringUtils.isEmpty(orderDeatilBean.getSupplierName())) {
            shopname.setText(orderDeatilBean.getSupplierName());
        }
        if (!StringUtils.isEmpty(orderDeatilBean.getImage0())) {
            ImageLoader.getInstance().displayImage(orderDeatilBean.getImage0(), leftIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }

        if (!StringUtils.isEmpty(orderDeatilBean.getGoodsName())) {
            setName(orderDeatilBean.getGoodsName(), productname, productname2);
        }

        if (!StringUtils.isEmpty(orderDeatilBean.getSkuCode())) {
            spename.setText(orderDeatilBean.getSkuCode());
        }

        // Quantity is shown with an x prefix; for example, a num of 3 reads x3.
        numbertv.setText("x" + orderDeatilBean.getNum());

        // Amounts are appended as-is after the yuan sign, so the text is whatever the getter's
        // value prints as. pay_price and reurn_money both show the refund amount.
        totalPriceTv.setText("￥" + orderDeatilBean.getTotalPrice());
        coupusTv.setText("￥" + orderDeatilBean.getCouponPrice());
        freightTv.setText("￥" + orderDeatilBean.getFreight());
        payPrice.setText("￥"+orderDeatilBean.getRefundMoney());


        //退款申请
        if (!StringUtils.isEmpty(orderDeatilBean.getReason())) {
            reasonDetail.setText(orderDeatilBean.getReason());
        }

        // The picture strip is only built when there is at least one image; with none, the
        // RecyclerView gets no adapter. The horizontal LinearLayoutManager makes the pictures
        // scroll sideways.
        if (orderDeatilBean.getImages() != null && orderDeatilBean.getImages().size() > 0) {
            AddCommentAdapter addCommentAdapter = new AddCommentAdapter(orderDeatilBean.getImages(), this, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            resonPicRv.setLayoutManager(layoutManager);
            resonPicRv.setAdapter(addCommentAdapter);

        }
        if (!StringUtils.isEmpty(orderDeatilBean.getRefundNo())) {
            orderNo.setText(orderDeatilBean.getRefundNo());
        }
        if (!StringUtils.isEmpty(orderDeatilBean.getRefundState3())) {
            afterSaleStatus.setText(orderDeatilBean.getRefundState3());
        }
        reurnMoney.setText("￥" + orderDeatilBean.getRefundMoney());
        // Both tracking numbers fall back to a double dash when empty, and the refusal reason is
        // cleared when empty. These three fields therefore never keep text from an earlier load.
        if (!StringUtils.isEmpty(orderDeatilBean.getLogisticsNo())) {
            expressNo.setText(orderDeatilBean.getLogisticsNo());
        } else {
            expressNo.setText("--");
        }
        if (!StringUtils.isEmpty(orderDeatilBean.getExpressNo())) {
            changeExpressNo.setText(orderDeatilBean.getExpressNo());
        } else {
            changeExpressNo.setText("--");
        }
        if (!StringUtils.isEmpty(orderDeatilBean.getRefuseReason())) {
            applyResultReason.setText(orderDeatilBean.getRefuseReason());
        }else {
            applyResultReason.setText("");
        }
        // State 5 shows the return-address and logistics buttons, and state 9 shows only the
        // confirm-receipt button. Every other state hides the whole bottom bar, so a refresh that
        // moves the state on also hides buttons that were shown before.
        if (orderDeatilBean.getRefundState()==5){
            bottomLayout.setVisibility(View.VISIBLE);
            addAddress.setVisibility(View.VISIBLE);
            addExpress.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.GONE);
        }else if (orderDeatilBean.getRefundState()==9){
            bottomLayout.setVisibility(View.VISIBLE);
            addAddress.setVisibility(View.GONE);
            addExpress.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.VISIBLE);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bottom sheet with the supplier's return contact. It reads orderDeatilBean without a null
     * check, so it must only be opened after a detail load has succeeded.
     */
    void addAddressDialog() {
        final BottomSheetDialog customizeDialog = new BottomSheetDialog(this);
        View addAdressView = View.inflate(this, R.layout.add_address_dialog, null);
        customizeDialog.setContentView(addAdressView);
        ImageView closeBtn = addAdressView.findViewById(R.id.canclebtn);
        TextView copyBtn = addAdressView.findViewById(R.id.copy_btn);
        TextView recName = addAdressView.findViewById(R.id.return_name);
        TextView recoperatorPhone = addAdressView.findViewById(R.id.return_phone);
        final TextView recAddress = addAdressView.findViewById(R.id.return_address);

        // Empty supplier fields leave the layout's own text in the sheet.
        if (!StringUtils.isEmpty(orderDeatilBean.getSupplierRefundName())) {
            recName.setText(orderDeatilBean.getSupplierRefundName());
        }
        if (!StringUtils.isEmpty(orderDeatilBean.getSupplierPhone())) {
            recoperatorPhone.setText(orderDeatilBean.getSupplierPhone());
        }

        if (!StringUtils.isEmpty(orderDeatilBean.getSupplierAddress())) {
            recAddress.setText(orderDeatilBean.getSupplierAddress());
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the address view currently shows, so with an empty supplier
                // address it copies the text the layout gave that view.
                copyText(recAddress.getText().toString());
            }
        });
        customizeDialog.show();
    }

    /**
     * Bottom sheet that asks for the return shipment's carrier and tracking number, then posts
     * them through addExPress.
     */
    void addExpressDialog() {
        final BottomSheetDialog customizeDialog = new BottomSheetDialog(this);
        View addExpressView = View.inflate(this, R.layout.add_express_info_dialog, null);
        customizeDialog.setContentView(addExpressView);
        ImageView closeBtn = addExpressView.findViewById(R.id.canclebtn);
        final EditText expressOrderNO = addExpressView.findViewById(R.id.express_order_no);
        final EditText expressCompay = addExpressView.findViewById(R.id.express_compay);
        TextView submitBtn = addExpressView.findViewById(R.id.submit_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });
        // The submit listener is attached in the same call as show, before any click can be
        // handled.
        customizeDialog.show();
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expOrderNo = expressOrderNO.getText().toString();
                String expCompay = expressCompay.getText().toString();
                // The carrier is checked before the tracking number, so when both are empty only
                // the carrier prompt appears.
                if (StringUtils.isEmpty(expCompay)) {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "请填写物流公司名称", Toast.LENGTH_LONG).show();
                } else if (StringUtils.isEmpty(expOrderNo)) {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "请填写物流单号", Toast.LENGTH_LONG).show();
                } else {
                    addExPress(expOrderNo, expCompay);
                }
                // The sheet is dismissed after every submit, including a failed check, so a
                // missing field means reopening the sheet and typing both values again.
                customizeDialog.dismiss();
            }
        });
    }

    /**
     * Splits a product name across two TextViews. The first view is given the full name; the
     * second shows whatever falls after the first line as laid out in the first view.
     */
    void setName(final String titleString, final TextView title, final TextView title2) {

        // A null or empty name clears the first view and hides the second.
        if (titleString == null || titleString.equals("")) {
            title.setText("");
            title2.setVisibility(View.GONE);
        } else {
            title.setText(titleString);
            // Line breaks are only known once the view is laid out at its real width, so the split
            // waits for the next pre-draw pass.
            title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed on its first call, so the split runs once per setName call.
                    title.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = title.getLayout();

                    // Example: if the first line ends at index 10 of a 25-character name, title2
                    // receives characters 10 through 24.
                    int start = layout.getLineStart(0);
                    int end = layout.getLineEnd(0);

                    String line_one = titleString.substring(start, end);

                    // Only the text after the end of the first line is kept.
                    // What remains goes to title2; when the name fits on one line, nothing remains
                    // and title2 is hidden.
                    String line_two = titleString.substring(end);

                    if (line_two == null || line_two.equals("")) {
                        title2.setVisibility(View.GONE);
                    } else {
                        title2.setVisibility(View.VISIBLE);
                        title2.setText(line_two);
                    }
                    // Returning false cancels this drawing pass, so the views are drawn only after
                    // title2 has been updated.
                    return false;
                }
            });

        }

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.after_sale_order_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; those fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    /*
    撤销申请
     */

    void setDialog(final String id) {
        //获得这个窗体的布局
        View view = getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);

        TextView cancelBtn = view.findViewById(R.id.cancle_btn);
        TextView sureBtn = view.findViewById(R.id.sure_btn);
        TextView desTv = view.findViewById(R.id.dialog_text);

        // Revoke confirmation. Its sure button calls returnApply with the id passed in, which
        // onRightClickAction supplies as refundOrderId.
        desTv.setText("确认撤销申请");

        //创建Dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Wrap-content sizing makes the dialog window fit the inflated layout instead of the
        // theme's default size.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once. returnApply reports the result later with a toast
                // and, on success, finishes the activity.
                returnApply(id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Same layout and sizing as setDialog, with a receipt prompt. Its sure button calls
     * confirmReceive, which uses the refundOrderId field, not the id argument.
     */
    void setConfirmDialog(final String id) {
        //获得这个窗体的布局
        View view = getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);

        TextView cancelBtn = view.findViewById(R.id.cancle_btn);
        TextView sureBtn = view.findViewById(R.id.sure_btn);
        TextView desTv = view.findViewById(R.id.dialog_text);

        desTv.setText("确认收货");

        //创建Dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceive();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the detail for the given id and redraws on success; the id goes both into the map
     * handed to NetUtils.getRetrofit and into the call itself. It is called on start, after a
     * successful logistics or receipt post, and on each UpdateAfterOrderDetailEven.
     */
    void getOrderDetail(String refundOrderId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("refundOrderId", refundOrderId);
        Retrofit retrofit = NetUtils.getRetrofit(maps);
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<AfterSaleOrderDeatilBean>> call = request.getAfterSaleOrderDetail(refundOrderId);
        call.enqueue(new Callback<BaseBean<AfterSaleOrderDeatilBean>>() {
            @Override
            public void onResponse(Call<BaseBean<AfterSaleOrderDeatilBean>> call, Response<BaseBean<AfterSaleOrderDeatilBean>> response) {
                // When parseData returns null or the data is null, nothing changes, so a failed
                // refresh leaves the previous detail on screen.
                BaseBean<AfterSaleOrderDeatilBean> dataBean = NetUtils.parseData(response, AfterSaleOrderDetailActivity.this, "获取订单详情");
                if (dataBean != null) {
                    if (dataBean.getData() != null) {
                        orderDeatilBean = dataBean.getData();
                        setData();
                    }
                }
            }

            // Nothing happens on a network failure. orderDeatilBean keeps its previous value,
            // which is null on the first load, so the right-title tap does nothing.
            @Override
            public void onFailure(Call<BaseBean<AfterSaleOrderDeatilBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Revokes the application. Unlike the logistics and receipt posts, any non-null result from
     * parseData counts as success here, with no check of the code.
     */
    void returnApply(String refundOrderId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("refundOrderId", refundOrderId);
        Retrofit retrofit = NetUtils.getRetrofit(maps);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.returnApply(refundOrderId);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> dataBean = NetUtils.parseData(response, AfterSaleOrderDetailActivity.this, "撤销申请");
                if (dataBean != null) {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "撤销申请成功", Toast.LENGTH_LONG).show();
                    // Posts UpdateAfterSaleOrderEven, not the UpdateAfterOrderDetailEven this
                    // activity listens for, so the event does not refresh this screen, which
                    // closes right after.
                    EventBus.getDefault().post(new UpdateAfterSaleOrderEven());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });

    }

    /**
     * Posts the return shipment's logistics. The order id comes from the refundOrderId field, and
     * the same map both builds Retrofit and is passed to addLogistis.
     */
    void addExPress(String logisticsNo, String logisticsName) {
        Map<String, String> maps = new HashMap<>();
        maps.put("refundOrderId", refundOrderId);
        maps.put("logisticsNo", logisticsNo);
        maps.put("logisticsName", logisticsName);
        Retrofit retrofit = NetUtils.getRetrofit(maps);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.addLogistis(maps);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Success needs a non-null result whose code is 0; any other code, or null, shows
                // the failure toast. On success the detail is fetched again, so the new tracking
                // number and state appear.
                BaseBean<String> dataBean = NetUtils.parseDataAddCode(response, AfterSaleOrderDetailActivity.this, "");
                if (dataBean != null && dataBean.getCode() == 0) {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "添加物流信息成功！", Toast.LENGTH_LONG).show();
                    getOrderDetail(refundOrderId);
                } else {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "添加物流信息失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // Unlike the other requests here, a network failure is reported to the user.
                Toast.makeText(AfterSaleOrderDetailActivity.this, "添加物流信息失败！", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Confirms receipt for refundOrderId with the same map and code-0 check as addExPress, but a
     * network failure shows nothing.
     */
    void confirmReceive() {
        Map<String, String> maps = new HashMap<>();
        maps.put("refundOrderId", refundOrderId);
        Retrofit retrofit = NetUtils.getRetrofit(maps);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.confirmReceive(maps);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> dataBean = NetUtils.parseDataAddCode(response, AfterSaleOrderDetailActivity.this, "确认收货");
                if (dataBean != null && dataBean.getCode() == 0) {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "确认收货成功！", Toast.LENGTH_LONG).show();
                    getOrderDetail(refundOrderId);
                } else {
                    Toast.makeText(AfterSaleOrderDetailActivity.this, "确认收货失败！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    //复制文本
    void copyText(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("copy from demo", text);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功!", Toast.LENGTH_LONG).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus instance would keep a reference to the destroyed
        // activity and keep delivering update events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread; each event re-fetches the detail for the
     * current refundOrderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAfterOrderDetail(UpdateAfterOrderDetailEven even) {
        getOrderDetail(refundOrderId);
    }


}
