/*
 * Shows the products attached to one benefit. initView reads a SuperBenefitBean passed in the
 * starting Intent under "benefitBean", sets up a vertical list backed by the list field, and asks
 * the server for that benefit's products by its id. The network reply replaces the list contents
 * and refreshes the adapter. Tapping a row opens ProductDetailActivity with the product id and the
 * benefit id. If no bean arrives, no adapter is made and no request is sent, so the screen stays
 * empty.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SuperProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SuperBenefitBean;
import com.telrinix.jiancai.bean.SuperGoodBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SuperProductListActivity extends BaseActivity {


    @BindView(R.id.product_rv)
    RecyclerView productRv;

    /**
     * The adapter draws the same list object that setProductList's callback fills in place, so new
     * rows appear after notifyDataSetChanged.
     */
    SuperProductAdapter adapter;
    List<SuperGoodBean> list = new ArrayList<>();

    SuperBenefitBean bean;

    @Override
    protected void initView(View base) {
        changeColor(R.color.white, null);
        editeTitleAndColor("super商品列表", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // A missing extra yields null, and then the whole setup below is skipped, leaving the
        // RecyclerView without an adapter.
        bean = (SuperBenefitBean) getIntent().getSerializableExtra("benefitBean");
        if (bean != null) {

            adapter = new SuperProductAdapter(SuperProductListActivity.this, list);
            LinearLayoutManager manager = new LinearLayoutManager(SuperProductListActivity.this);
            productRv.setLayoutManager(manager);
            productRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new SuperProductAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String prodId,String equityId) {
                    // The detail screen receives superType 1 along with the benefit id as equityId
                    // and the product id as id.
                    Intent intent = new Intent(SuperProductListActivity.this, ProductDetailActivity.class);
                    intent.putExtra("superType",1);
                    intent.putExtra("equityId",equityId);
                    intent.putExtra("id",prodId);
                    startActivity(intent);
                }
            });
            // This runs after the adapter is created, because the response callback calls
            // adapter.notifyDataSetChanged.
            setProductList(bean.getId());

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The benefit id is sent as equityId both to build the Retrofit instance and as the request
     * map. The result arrives later, on the callback.
     */
    void setProductList(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("equityId", id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<SuperGoodBean>>> call = request_interface.getMemberProductList(map);
        call.enqueue(new Callback<BaseBean<List<SuperGoodBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<SuperGoodBean>>> call, Response<BaseBean<List<SuperGoodBean>>> response) {
                BaseBean<List<SuperGoodBean>> baseBean = NetUtils.parseData(response, SuperProductListActivity.this, "");
                // A null or empty reply leaves the rows already shown untouched instead of
                // clearing them.
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().size() > 0) {
                    list.clear();
                    list.addAll(baseBean.getData());
                    adapter.notifyDataSetChanged();
                } 
            }

            // A failed request changes nothing, so the list keeps whatever it showed before.
            @Override
            public void onFailure(Call<BaseBean<List<SuperGoodBean>>> call, Throwable t) {

            }
        });


    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.super_product_list_activity;
    }
}
