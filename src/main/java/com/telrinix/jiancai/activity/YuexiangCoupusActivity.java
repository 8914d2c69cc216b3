/*
 * Lists the coupons carried by a GetSuperBean passed as the "superBean" extra and lets the user
 * claim one by tapping it. A tap calls getCoupus, which sends equityId, couponId and type. On code
 * 0 it marks that row received; on code 1036 it shows a toast and calls getSuperInfor to refetch
 * the whole GetSuperBean and rebuild the rows. list backs the adapter, and superBean is kept
 * index-aligned with it. Both paths post UpdateCoupusEven(1) on EventBus, and the refetch attaches
 * the new bean to the event.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.YueCoupusListAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.bean.SuperCoupusBean;
import com.telrinix.jiancai.events.UpdateCoupusEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YuexiangCoupusActivity extends BaseActivity {

    @BindView(R.id.card_rv)
    RecyclerView cardRv;

    /**
     * Adapter rows, index-aligned with superBean's coupons. The list is only cleared and refilled
     * in place, so the adapter keeps seeing it.
     */
    List<SuperCoupusBean> list = new ArrayList<>();

    YueCoupusListAdapter adapter;

    /**
     * Starts as the intent extra, which may be null when absent, and is replaced by each
     * successful getSuperInfor.
     */
    GetSuperBean superBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.card_list_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }


    @Override
    protected void initView(View view) {

        changeColor(R.color.white, null);
        editeTitleAndColor("羊气优惠券", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        editLeft(R.mipmap.back);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        // getSerializableExtra returns null when the extra is missing, and list then stays empty.
        superBean = (GetSuperBean) getIntent().getSerializableExtra("superBean");

        if(superBean != null && superBean.getCoupons() != null  && superBean.getCoupons().size() > 0){
            list.addAll(superBean.getCoupons());
        }


        adapter = new YueCoupusListAdapter(list, this);

        cardRv.setLayoutManager(manager);
        cardRv.setAdapter(adapter);


        // The type is always "0".
        adapter.setOnItemClicklistener(new YueCoupusListAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(int position, String equityId, String couponId) {
                getCoupus(position, equityId, couponId, "0");
            }
        });
    }


    /**
     * position indexes list; superBean.getCoupons() is updated at the same position when it has
     * one, since a refresh may have replaced superBean.
     */
    void getCoupus(int position, String equityId, String couponId, String type) {

        Map<String, String> map = new HashMap<>();
        map.put("equityId", equityId);
        map.put("couponId", couponId);
        map.put("type", type);
        GetRequest_Interface request_Interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<String>> call = request_Interface.getCoupus(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean =
                        NetUtils.parseDataAddCode(response, YuexiangCoupusActivity.this, "");

                // A null result from parseDataAddCode returns without changes. Codes other than 0
                // and 1036 also leave rows and superBean as they were.
                if (bean == null) {
                    return;
                }

                // Code 0 marks the coupon at position as received (1) in list and, when it has that
                // position, in superBean's coupons, redraws, and posts UpdateCoupusEven(1).
                if (bean.getCode() == 0) {

                    list.get(position).setIsReceive(1);
                    if (superBean.getCoupons() != null && position < superBean.getCoupons().size()) {
                        superBean.getCoupons().get(position).setIsReceive(1);
                    }
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new UpdateCoupusEven(1));
                } else if (bean.getCode() == 1036) {
                    Toast.makeText(YuexiangCoupusActivity.this, "该优惠券已过期，刷新页面重新加载", Toast.LENGTH_LONG).show();
                    getSuperInfor();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // A network failure only shows a short toast; no row is marked.
                Toast.makeText(YuexiangCoupusActivity.this, "领取失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the current GetSuperBean with no parameters and makes it the new superBean. list is
     * rebuilt only when the new coupon list is non-empty; otherwise the old rows stay on screen
     * while superBean already holds the new bean.
     */
    void getSuperInfor() {

        GetRequest_Interface request_Interface = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<GetSuperBean>> call = request_Interface.getSuperDetail();
        call.enqueue(new Callback<BaseBean<GetSuperBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GetSuperBean>> call, Response<BaseBean<GetSuperBean>> response) {
                BaseBean<GetSuperBean> bean =
                        NetUtils.parseData(response, YuexiangCoupusActivity.this, "");

                if (bean == null || bean.getData() == null) {
                    return;
                }

                superBean = bean.getData();

                if (superBean != null) {

                    if (superBean != null) {

                        if (superBean.getCoupons() != null && superBean.getCoupons().size() > 0) {
                            list.clear();
                            list.addAll(superBean.getCoupons());
                            adapter.notifyDataSetChanged();
                        }

                        // Posted whenever a non-null bean arrives, even with no coupons, so
                        // listeners receive the refreshed bean.
                        UpdateCoupusEven updateCoupusEven = new UpdateCoupusEven(1);
                        updateCoupusEven.setSuperBean(superBean);
                        EventBus.getDefault().post(updateCoupusEven);
                    }

                }

            }

            // Failures are ignored, so superBean and list keep their previous values.
            @Override
            public void onFailure(Call<BaseBean<GetSuperBean>> call, Throwable t) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills cardRv through YuexiangCoupusActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
