/*
 * Shows a paged product list in a RecyclerView under a header with a back button, a title and a
 * navigation button. The first page is requested from onCreateView, and later pages when scrolling
 * stops at the last item. Each load goes through getData, which sends pageNo and pageSize and
 * appends the results to the list held by PinTuanProductAdapter. isLoading blocks scroll loads
 * while a request is out, and isNext stops them after a short page; responses are applied as they
 * arrive, without comparing pages.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.PinTuanProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.PintuanYyProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PintuanIndexFragement extends BaseFragment {
    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    private Unbinder unbinder;
    List<PintuanYyProductBean> list=new ArrayList<>();
    PinTuanProductAdapter adapter;
    private int lastLoadDataItemPosition;
    boolean isNext=true;
    boolean isLoading=false;
    int page=1;
    int pageSize=10;

    /**
     * All setup happens here rather than in onActivityCreated: binding, the adapter, the first
     * load, the scroll listener and the header clicks.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pin_tuan_index_fragement,container,false);
        unbinder= ButterKnife.bind(this,view);
        adapter=new PinTuanProductAdapter(getContext(),list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        myRv.setLayoutManager(linearLayoutManager);
        myRv.setAdapter(adapter);
        getData();
        addMore();
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        msTitle.setText("超值拼团");
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // noClickNavigation is held by BaseFragment and may be unset, so it is checked
                // before use.
                if(noClickNavigation!=null){
                    noClickNavigation.onNavigate();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Uses the same trigger as PartPictureFragement: the stored position is the last completely
     * visible index plus one, so 9 gives 10. A load starts when that equals getItemCount,
     * scrolling has stopped, isNext is true and nothing is loading.
     */
    void addMore(){
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    //获取最后一个完全可见view的位置
                    int lastItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
                    int visibleItemCount = lastItemPosition - firstItemPosition + 1;

                    lastLoadDataItemPosition = firstItemPosition + visibleItemCount;
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !isLoading) {
                        page++;
                        getData();
                    }

                }
            }
        });
    }
    void getData(){
        // Set before sending and cleared by either callback.
        isLoading=true;
        Map<String,String> map=new HashMap<>();
        map.put("pageNo",page+"");
        map.put("pageSize",pageSize+"");
        Retrofit retrofit= NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface=retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<PintuanYyProductBean>>> call=getRequest_interface.getPintuanProductList(map);
        call.enqueue(new Callback<BaseBean<List<PintuanYyProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<PintuanYyProductBean>>> call, Response<BaseBean<List<PintuanYyProductBean>>> response) {
                // Cleared before parsing, so a response that parseData rejects still allows the
                // next scroll load; such a response leaves list and page as they are.
                isLoading=false;
                BaseBean<List<PintuanYyProductBean>> bean=NetUtils.parseData(response,getContext(),"");
                if(bean!=null){
                    List<PintuanYyProductBean> mList=bean.getData();
                    // Start index for notifyItemRangeInserted on later pages; page 1 uses a full
                    // refresh instead.
                    int start=list.size();
                    if(page==1){
                        list.clear();
                    }
                    // An empty or null page adds nothing but still counts as the end in the check
                    // below.
                    if(mList!=null&&mList.size()>0) {
                        list.addAll(mList);
                    }
                    // A short or null page stops further loads.
                    if(mList==null||mList.size()<pageSize){
                        isNext=false;
                    }
                    if(page==1) {
                        adapter.notifyDataSetChanged();
                    }else{
                        if(mList!=null&&mList.size()>0) {
                            adapter.notifyItemRangeInserted(start, mList.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<PintuanYyProductBean>>> call, Throwable t) {
                // Failures are logged and a raised page is lowered again.
                Logger.d("Test","msg"+t.toString());
                isLoading=false;
                if(page>1){
                    page--;
                }
            }
        });
    }

}
