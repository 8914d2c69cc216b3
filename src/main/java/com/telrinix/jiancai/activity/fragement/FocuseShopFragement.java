/*
 * Shows the user's followed shops in a vertical list. onCreateView inflates the layout and binds
 * shopRv. onActivityCreated attaches the adapter to the shared shops list and starts the network
 * load. The asynchronous callback then refills that same list and tells the adapter to redraw.
 * onDestroyView releases the bindings made in onCreateView.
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
import com.telrinix.jiancai.adapter.IndexShopAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FocuseShopFragement extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    /**
     * Backing list shared with sadapter. It is changed in place rather than replaced, so the
     * adapter keeps reading the same instance.
     */
    List<ShopBean>shops=new ArrayList<>();
    IndexShopAdapter sadapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.focuse_shop_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sadapter=new IndexShopAdapter(getContext(),shops);
        LinearLayoutManager shopLlm=new LinearLayoutManager(getContext());
        shopRv.setLayoutManager(shopLlm);
        shopRv.setAdapter(sadapter);
        shopRv.setHasFixedSize(true);
        shopRv.setNestedScrollingEnabled(false);
        // The load starts only after sadapter exists, because the response handler calls
        // notifyDataSetChanged on it.
        getCollectShops();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void getCollectShops(){
        GetRequest_Interface methods= NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<List<ShopBean>>>call=methods.getCollectShopList();
        call.enqueue(new Callback<BaseBean<List<ShopBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopBean>>> call, Response<BaseBean<List<ShopBean>>> response) {
                // parseData receives the raw response, a context and a label. A null result is
                // treated as nothing to show.
                BaseBean<List<ShopBean>>myresult= NetUtils.parseData(response,getContext(),"获取关注店铺");
                if (myresult!=null){
                    // A null or empty list leaves the items already on screen unchanged. Only a
                    // non-empty result replaces them, and the list is cleared before it is
                    // refilled so repeated loads never pile up duplicates.
                    if (myresult.getData()!=null&&myresult.getData().size()>0){
                        shops.clear();
                        shops.addAll(myresult.getData());
                        sadapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopBean>>> call, Throwable t) {

            }
        });
    }
}
