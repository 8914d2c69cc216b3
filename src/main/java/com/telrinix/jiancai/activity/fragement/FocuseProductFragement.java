/*
 * Shows the products returned by a single getCollectProductList request in a RecyclerView, with no
 * paging. onActivityCreated builds the FocuseProductAdapter over the shared list, configures the
 * RecyclerView and starts the request. The callback replaces the list contents and refreshes the
 * adapter. An empty or missing data list leaves whatever was shown before, and a failed request
 * changes nothing.
 */
package com.telrinix.jiancai.activity.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.FocuseProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.FocusProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FocuseProductFragement extends BaseFragment {


    private Unbinder unbinder;


    @BindView(R.id.product_rv)
    RecyclerView productRv;
    /**
     * Created in onActivityCreated over list, so it is null until then.
     */
    FocuseProductAdapter adapter;

    /**
     * Backing list shared with the adapter; only the response callback changes it.
     */
    List<FocusProductBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.focuse_product_fragement,container,false);

        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new FocuseProductAdapter(getContext(),list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        productRv.setLayoutManager(linearLayoutManager);
        productRv.setHasFixedSize(true);
        productRv.setNestedScrollingEnabled(false);
        productRv.setAdapter(adapter);

        getCollectProducts();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    void getCollectProducts() {
        // Unlike the paged fragments, this request is built without a parameter map.
        Retrofit retrofit = NetUtils.getRetrofit();
        GetRequest_Interface Ser_Interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<FocusProductBean>>> call = Ser_Interface.getCollectProductList();
        // 进行网络请求

        call.enqueue(new Callback<BaseBean<List<FocusProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<FocusProductBean>>> call, Response<BaseBean<List<FocusProductBean>>> response) {
                BaseBean<List<FocusProductBean>> baseBean = NetUtils.parseData(response, getContext(),"获取关注商品列表");

                if (baseBean!=null){
                    // The list is cleared only when new data is present, so a response with zero
                    // products keeps the earlier rows on screen.
                    if (baseBean.getData()!=null&&baseBean.getData().size()>0){
                        list.clear();
                        list.addAll(baseBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            // Failures are neither logged nor passed to parseData; the list stays as it was.
            @Override
            public void onFailure(Call<BaseBean<List<FocusProductBean>>> call, Throwable msg) {
            }
        });
    }
}
