/*
 * Lets the user pick one of up to four after-sale options for a single order item. onCreate reads
 * the item id, a re-apply flag and an order state from the Intent. When the state is 2 it hides
 * three of the options, and in every case it starts an asynchronous detail request. When that
 * request returns data, the response callback stores it in afterSaleOrderBean and fills the header
 * views through setData and setName. Each option click sends that shared bean, a type code and the
 * re-apply flag to ApplyAfterSaleTwoActivity, so clicks do nothing until the detail has arrived.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AfterSaleOrderBean;
import com.telrinix.jiancai.bean.BaseBean;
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

public class ApplyAfterSaleActivity extends BaseActivity {

    /**
     * Item id read from the Intent; it is sent both as a map entry to NetUtils.getRetrofit and as
     * the argument of getAfterSaleDetail.
     */
    String orderGoodsId;
    /**
     * Stays null until the detail request returns data, so a tap before then opens nothing.
     */
    AfterSaleOrderBean afterSaleOrderBean;
    boolean isReApply = false;//是否是重新申请

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.typestr)
    TextView typestr;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.productname2)
    TextView productname2;
    @BindView(R.id.spename)
    TextView spename;
    @BindView(R.id.numbertv)
    TextView numbertv;
    @BindView(R.id.top_tv1)
    TextView topTv1;
    @BindView(R.id.top_tv2)
    TextView topTv2;
    @BindView(R.id.top_tv3)
    TextView topTv3;
    @BindView(R.id.top_tv4)
    TextView topTv4;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.coupus_price)
    TextView coupusPrice;
    @BindView(R.id.fraight_fee)
    TextView fraightFee;
    @BindView(R.id.autal_price)
    TextView autalPrice;
    @BindView(R.id.tuikuan_layout)
    RelativeLayout tuikuanLayout;
    @BindView(R.id.tuikuan_butuihuo)
    RelativeLayout tuikuanButuihuo;
    @BindView(R.id.tuikuan_tuihuo)
    RelativeLayout tuikuanTuihuo;
    @BindView(R.id.huanhuo)
    RelativeLayout huanhuo;

    @Override
    protected int getContentViewResId() {
        return R.layout.apply_after_sale_activity;
    }


    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Sets up the shared title bar through base-class helpers: white bar colour, the screen
        // title with its text colour, translucent status turned off, and the back icon on the
        // left.
        changeColor(R.color.white, null);
        editeTitleAndColor("售后申请选择", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
    }

    /**
     * Defaults to 2 when the Intent carries no value, and 2 is also the value that hides three of
     * the options.
     */
    int orderState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any bound field is touched below; it fills the fields
        // through ApplyAfterSaleActivity_ViewBinding.
        ButterKnife.bind(this);
        orderGoodsId = getIntent().getStringExtra("orderGoodsId");
        isReApply = getIntent().getBooleanExtra("isReApply", false);
        orderState = getIntent().getIntExtra("orderState", 2);
        // The request starts before the listeners are attached, which is harmless because onClick
        // ignores taps until afterSaleOrderBean is set.
        getOrderDeatilData(orderGoodsId);
        tuikuanLayout.setOnClickListener(this);
        tuikuanButuihuo.setOnClickListener(this);
        tuikuanTuihuo.setOnClickListener(this);
        huanhuo.setOnClickListener(this);

        // With orderState 2 only tuikuanLayout stays visible, and any other value shows all four
        // options, so a missing extra shows one option.
        if (orderState == 2) {
            tuikuanButuihuo.setVisibility(View.GONE);
            tuikuanTuihuo.setVisibility(View.GONE);
            huanhuo.setVisibility(View.GONE);
        } else {
            tuikuanButuihuo.setVisibility(View.VISIBLE);
            tuikuanTuihuo.setVisibility(View.VISIBLE);
            huanhuo.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // Base handling runs first, so the null guard below does not block it.
        super.onClick(v);
        // 详情尚未加载完成
        if (afterSaleOrderBean == null) {
            return;
        }
        // Every option opens ApplyAfterSaleTwoActivity with the same bean and flag, and only the
        // type code differs: tuikuanLayout 0, tuikuanTuihuo 1, tuikuanButuihuo 2, huanhuo 3. Any
        // other id falls through with no action here.
        switch (v.getId()) {
            case R.id.tuikuan_layout:
                Intent intent1 = new Intent(ApplyAfterSaleActivity.this, ApplyAfterSaleTwoActivity.class);
                intent1.putExtra("afterSaleOrderBean", afterSaleOrderBean);
                intent1.putExtra("type", 0);
                intent1.putExtra("isReApply", isReApply);
                startActivity(intent1);
                break;
            case R.id.tuikuan_butuihuo:
                Intent intent2 = new Intent(ApplyAfterSaleActivity.this, ApplyAfterSaleTwoActivity.class);
                intent2.putExtra("afterSaleOrderBean", afterSaleOrderBean);
                intent2.putExtra("type", 2);
                intent2.putExtra("isReApply", isReApply);
                startActivity(intent2);
                break;
            case R.id.tuikuan_tuihuo:
                Intent intent3 = new Intent(ApplyAfterSaleActivity.this, ApplyAfterSaleTwoActivity.class);
                intent3.putExtra("afterSaleOrderBean", afterSaleOrderBean);
                intent3.putExtra("type", 1);
                intent3.putExtra("isReApply", isReApply);
                startActivity(intent3);
                break;
            case R.id.huanhuo:
                Intent intent4 = new Intent(ApplyAfterSaleActivity.this, ApplyAfterSaleTwoActivity.class);
                intent4.putExtra("afterSaleOrderBean", afterSaleOrderBean);
                intent4.putExtra("type", 3);
                intent4.putExtra("isReApply", isReApply);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Fills the header from the loaded bean. Text values that are empty are skipped and keep what
     * the layout already shows. Quantity, coupon, freight and refundable amount are always
     * written, prefixed with "x" or the currency sign.
     */
    void setData(AfterSaleOrderBean bean) {
        if (!StringUtils.isEmpty(bean.getSkuImg())) {
            ImageLoader.getInstance().displayImage(bean.getSkuImg(), leftIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
        if (!StringUtils.isEmpty(bean.getSupplierName())) {
            shopname.setText(bean.getSupplierName());
        }
        if (!StringUtils.isEmpty(bean.getType2())) {
            typestr.setText(bean.getType2());
        }
        if (!StringUtils.isEmpty(bean.getGoodsName())) {
            // The goods name is split across productname and productname2 by setName once layout
            // has measured the text.
            setName(bean.getGoodsName(), productname, productname2);
        }
        if (!StringUtils.isEmpty(bean.getSkuCode())) {
            spename.setText(bean.getSkuCode());
        }

        numbertv.setText("x" + bean.getNum());

        if (!StringUtils.isEmpty(bean.getTotalPrice())) {
            allPrice.setText("￥" + bean.getTotalPrice());
        }
        coupusPrice.setText("￥" + bean.getCouponPrice());
        fraightFee.setText("￥" + bean.getFreight());
        autalPrice.setText("￥" + bean.getRefundableAmount());

    }

    // Shows the part of the title that does not fit on the first line in a second view
    void setName(final String titleString, final TextView title,
                 final TextView title2) {
        // A null or empty title clears the first view and hides the second without registering any
        // listener.
        if (titleString == null || titleString.equals("")) {
            title.setText("");
            title2.setVisibility(View.GONE);
            return;
        }
        title.setText(titleString);
        final ViewTreeObserver vto = title.getViewTreeObserver();
        // Line breaks are only known after layout, so the split waits for the next pre-draw pass.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removed first so the split runs once per setName call rather than before every
                // frame.
                title.getViewTreeObserver().removeOnPreDrawListener(this);
                Layout l = title.getLayout();
                int start = l.getLineStart(0);
                int end = l.getLineEnd(0);
                String firstLineStr = "";
                // The strict greater-than means a title that fits on one line, where end equals
                // its length, gives an empty firstLineStr and so hides title2. Example: a
                // 10-character title whose first line ends at 6 gives firstLineStr as characters 0
                // to 6, and the remaining 4 characters go to title2.
                if (titleString.length() > start && titleString.length() > end) {
                    firstLineStr = titleString.substring(start, end);
                }

                String lastLineStr = "";
                if (!StringUtils.isEmpty(firstLineStr)) {
                    // Everything after the first line goes to the second view.
                    lastLineStr = titleString.substring(end);
                }
                if (lastLineStr == null || lastLineStr.equals("")) {
                    title2.setVisibility(View.GONE);
                } else {
                    title2.setVisibility(View.VISIBLE);
                    title2.setText(lastLineStr);
                }
                // Returning false cancels this drawing pass, so the frame is drawn again with
                // title2's new visibility and text.
                return false;
            }
        });
    }

    void getOrderDeatilData(String orderGoodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderGoodsId", orderGoodsId);
        GetRequest_Interface request = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        final Call<BaseBean<AfterSaleOrderBean>> call = request.getAfterSaleDetail(orderGoodsId);
        call.enqueue(new Callback<BaseBean<AfterSaleOrderBean>>() {
            @Override
            public void onResponse(Call<BaseBean<AfterSaleOrderBean>> call, Response<BaseBean<AfterSaleOrderBean>> response) {
                // Retrofit on Android delivers this callback on the main thread, so views are
                // updated directly. A null result from parseData or a missing data payload leaves
                // afterSaleOrderBean null and the screen unchanged.
                BaseBean<AfterSaleOrderBean> baseBean = NetUtils.parseData(response, ApplyAfterSaleActivity.this, "");
                if (baseBean != null && baseBean.getData() != null) {
                    afterSaleOrderBean = baseBean.getData();
                    if (afterSaleOrderBean != null) {
                        setData(afterSaleOrderBean);
                    }


                }
            }

            // A failed request is reported. The screen keeps its layout defaults and
            // afterSaleOrderBean stays null, so the options open nothing.
            @Override
            public void onFailure(Call<BaseBean<AfterSaleOrderBean>> call, Throwable t) {
                Toast.makeText(ApplyAfterSaleActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
