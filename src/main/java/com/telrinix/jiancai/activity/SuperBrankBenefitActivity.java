/*
 * Shows the brands of one member benefit in a grid under the benefit's ad image. initView creates
 * the grid adapter over the shared list, then reads the serialized benefit from the intent. It
 * requests the brand list by the benefit's id through getData and sizes the banner with
 * setImageView. getData's callback refills the list in place before notifying the adapter. Without
 * a benefit extra, no request is made and the grid stays empty.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SuperBenefitBrandAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SuperBenefitBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperBrankBenefitActivity extends BaseActivity {

    @BindView(R.id.img_iv)
    ImageView imgIv ;
    @BindView(R.id.blanks)
    GridView blanks ;
    SuperBenefitBrandAdapter adapter ;
    /**
     * One string map per brand, as the server returns it; the adapter holds this same list object.
     */
    List<Map<String,String>> list = new ArrayList<>() ;
    SuperBenefitBean bean ;
    @Override
    protected int getContentViewResId() {
        return R.layout.super_brank_benefit_activity ;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("super会员权益",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Created before getData is called, so the reply has an adapter to notify.
        adapter = new SuperBenefitBrandAdapter(list,this,this) ;
        blanks.setAdapter(adapter);
        bean = (SuperBenefitBean) getIntent().getSerializableExtra("benefitBean") ;
        if (bean != null){
            // The benefit's id is sent as the equityId parameter.
            getData(bean.getId());
            if (!StringUtils.isEmpty(bean.getAdsImg())){
                setImageView(bean.getAdsImg(),imgIv);
            }
        }
    }

    /**
     * Sizes the banner to the screen width minus 50 pixels, at a 684:236 ratio. For example, a
     * 1080-pixel screen gives w 1030 and h 1030*236/684 = 355 after integer division. The empty
     * listener makes taps do nothing.
     */
    void setImageView(String res , ImageView iv){
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setAdjustViewBounds(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels-50 ;
        int h = w*236/684 ;
        iv.setLayoutParams(new LinearLayout.LayoutParams(w,h));
        Glide.with(this)
                .load(res)
                .into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    void getData(String equityId){
        Map<String,String> map = new HashMap<>() ;
        map.put("equityId",equityId) ;
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getBenefitBranks(map).enqueue(new Callback<BaseBean<List<Map<String, String>>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<Map<String, String>>>> call, Response<BaseBean<List<Map<String, String>>>> response) {
                BaseBean<List<Map<String, String>>> tempBean = NetUtils.parseData(response,SuperBrankBenefitActivity.this,"") ;
                if (tempBean != null){
                    // An empty or missing list leaves whatever the grid already showed.
                    if (tempBean.getData() != null && tempBean.getData().size() > 0){
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds this list object.
                        list.clear();
                        list.addAll(tempBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<Map<String, String>>>> call, Throwable t) {

            }
        });
    }
}
