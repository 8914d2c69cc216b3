/*
 * Loads and displays a supplier's shop profile. initView reads the "supplierId" extra and calls
 * getShopInfor. That method sends the id through the Retrofit interface from NetUtils and, on a
 * usable reply, stores the ShopBean in a field and calls setShopData. setShopData fills the bound
 * views: logo, name, level, a five-star rating from the overall score, follow count and state,
 * praise rate, three sub-scores with progress bars, and contact details. setStart switches one
 * star image between its filled and grey forms.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShopDetailInforActivity extends BaseActivity {
    /**
     * Taken from the launching intent, it is the only request parameter because no coordinates are
     * passed.
     */
    String supplierId;
    /**
     * Null until a response with data arrives; setShopData reads it and is only called after it is
     * assigned.
     */
    ShopBean shopBean;
    @BindView(R.id.shop_iv)
    ImageView shopIv;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_level)
    TextView shopLevel;
    @BindView(R.id.focus_peo)
    TextView focusPeo;
    @BindView(R.id.focus_btn)
    TextView focusBtn;
    @BindView(R.id.left_zonghe)
    TextView leftZonghe;
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.start5)
    ImageView start5;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.pj_progressbar)
    ProgressBar pjProgressbar;
    @BindView(R.id.pj_score)
    TextView pjScore;
    @BindView(R.id.mf_progressbar)
    ProgressBar mfProgressbar;
    @BindView(R.id.mf_score)
    TextView mfScore;
    @BindView(R.id.sf_progressbar)
    ProgressBar sfProgressbar;
    @BindView(R.id.sf_score)
    TextView sfScore;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("店铺信息", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        supplierId = getIntent().getStringExtra("supplierId");
        // Passing null for both coordinates means the request carries only supplierId.
        getShopInfor(supplierId, null, null);
    }

    void setShopData() {

        // Only the logo, name, level and stars sit inside this check; the lines after it use
        // shopBean directly and rely on the caller having set it.
        if (shopBean != null) {
            String logo = shopBean.getLogo();
            // An empty logo leaves the image view as the layout draws it, and the same holds for
            // an empty name.
            if (!StringUtils.isEmpty(logo)) {
                ImageLoader.getInstance().displayImage(logo, shopIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            }
            String name = shopBean.getName();
            if (!StringUtils.isEmpty(name)) {
                shopName.setText(name);
            }
            int level = shopBean.getLevel();
            // A level of 3 shows as "v3".
            shopLevel.setText("v" + level);
            double score = shopBean.getScore();
            // Lights floor(score) stars, capped at five. For example, 3.7 falls in the [3, 4)
            // branch and shows three filled stars, a score below 1 shows none, and anything from 5
            // up shows all five.
            if (score < 1) {
                setStart(start1, false);
                setStart(start2, false);
                setStart(start3, false);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 1 && score < 2) {
                setStart(start1, true);
                setStart(start2, false);
                setStart(start3, false);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 2 && score < 3) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, false);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 3 && score < 4) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, true);
                setStart(start4, false);
                setStart(start5, false);
            } else if (score >= 4 && score < 5) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, true);
                setStart(start4, true);
                setStart(start5, false);
            } else if (score >= 5) {
                setStart(start1, true);
                setStart(start2, true);
                setStart(start3, true);
                setStart(start4, true);
                setStart(start5, true);
            }
        }
        focusPeo.setText("关注" + shopBean.getFollowNum());
        // Only an isFollow of exactly 1 counts as followed; every other value shows the plain
        // follow label.
        if (shopBean.getIsFollow() == 1) {
            focusBtn.setText("已关注");
        } else {
            focusBtn.setText("关注");
        }

        rate.setText("店铺好评率" + shopBean.getApplauseRate() + "%");
        pjScore.setText(shopBean.getGoodsEvaluation() + "");
        mfScore.setText(shopBean.getSellerService() + "");
        sfScore.setText(shopBean.getAfterSaleService() + "");
        // Each sub-score is treated as out of 5 and turned into a percentage for its progress bar.
        // A score of 4.5 gives 4.5 / 5.0 = 0.9, which becomes progress 90; the (int) cast
        // truncates rather than rounds.
        double pj = shopBean.getGoodsEvaluation() / 5.0;
        double mf = shopBean.getSellerService() / 5.0;
        double sf = shopBean.getAfterSaleService() / 5.0;
        pjProgressbar.setProgress((int) (pj * 100));
        Logger.d("Test","商品评价"+(int) (pj * 100));
        pjProgressbar.invalidate();
        mfProgressbar.setProgress((int) (mf * 100));
        mfProgressbar.invalidate();

        sfProgressbar.setProgress((int) (sf * 100));
        sfProgressbar.invalidate();
        // Phone, address and time are set only when non-empty; otherwise the layout's text
        // remains.
        if (!StringUtils.isEmpty(shopBean.getServicePhone())) {
            tel.setText(shopBean.getServicePhone());
        }
        if (!StringUtils.isEmpty(shopBean.getAddress())) {
            address.setText(shopBean.getAddress());
        }
        if (!StringUtils.isEmpty(shopBean.getExamineTime())) {
            time.setText(shopBean.getExamineTime());
        }


    }

    /**
     * Fills one star view: true shows the shop_start image and false shows the start_grey one.
     */
    void setStart(ImageView iv, boolean isOk) {
        if (isOk) {
            iv.setImageResource(R.mipmap.shop_start);
        } else {
            iv.setImageResource(R.mipmap.start_grey);
        }
    }

    /**
     * Builds a parameter map with supplierId plus any non-empty coordinates, then hands the same
     * map to both NetUtils.getRetrofit and getShopDetailInfor. The call is enqueued, so it runs
     * asynchronously.
     */
    void getShopInfor(String supplierId, String longitude, String latitude) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("supplierId", supplierId);
        if (!StringUtils.isEmpty(longitude)) {
            paramsMap.put("longitude", longitude);
        }
        if (!StringUtils.isEmpty(latitude)) {
            paramsMap.put("latitude", latitude);
        }

        Retrofit retrofit = NetUtils.getRetrofit(paramsMap);
        GetRequest_Interface getRequest_Interface = retrofit.create(GetRequest_Interface.class);
        retrofit2.Call<BaseBean<ShopBean>> call = getRequest_Interface.getShopDetailInfor(paramsMap);
        call.enqueue(new Callback<BaseBean<ShopBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopBean>> call, Response<BaseBean<ShopBean>> response) {
                // A null bean or a null data payload leaves shopBean and the views unchanged.
                BaseBean<ShopBean> bean = NetUtils.parseData(response, ShopDetailInforActivity.this, "获取店铺信息");
                if (bean != null && bean.getData() != null) {
                    shopBean = bean.getData();
                    setShopData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ShopBean>> call, Throwable t) {
                // A transport failure only shows a short toast; shopBean stays as it was and no
                // retry is made.
                Toast.makeText(ShopDetailInforActivity.this, "获取店铺信息失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_detail_infor_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        // Answers false to the base class hook, unlike the status screen.
        return false;
    }
}
