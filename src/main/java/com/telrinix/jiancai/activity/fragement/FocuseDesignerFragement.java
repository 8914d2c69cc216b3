/*
 * Loads the followed designers into a RecyclerView one page of ten at a time, through the
 * getFocusPeople request and a FitUpAdapter over the shared list. onActivityCreated sets up the
 * list, fetches page 1 and only then adds the scroll listener. onScrolled keeps the position just
 * past the last fully visible row. When scrolling stops with that position at the end, isNext
 * still set and loading false, the listener increments page and calls getData. The callbacks merge
 * results into the list and step page back when a page fails, but never below 1.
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
import com.telrinix.jiancai.adapter.FitUpAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DesignerBean;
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

public class FocuseDesignerFragement extends BaseFragment {


    private Unbinder unbinder;

    @BindView(R.id.designer_rv)
    RecyclerView designerRv;


    /**
     * Equals the adapter's item count exactly when the last loaded row is fully on screen.
     */
    private int lastLoadDataItemPosition;


    /**
     * Shared with FitUpAdapter; every change here is followed by an adapter notification.
     */
    List<DesignerBean> list = new ArrayList<>();
    FitUpAdapter adapter;
    /**
     * Turns false once a page comes back with fewer than pageSize designers or with no data, and
     * nothing here sets it back.
     */
    boolean isNext = true;
    int page = 1;
    int pageSize = 10;
    /**
     * Guards against a second getData while one request is still pending; both callbacks reset it.
     */
    boolean loading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.focuse_designer_fragement,container,false);

        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        designerRv.setLayoutManager(linearLayoutManager);
        adapter = new FitUpAdapter(getContext(),list);
        designerRv.setAdapter(adapter);
        designerRv.setHasFixedSize(true);
        designerRv.setNestedScrollingEnabled(false);

        // Page 1 is fetched before addMore installs the listener.
        getData();

        addMore();


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    void addMore(){
        designerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见item的位置+1为无数据时的位置==适配器中Item的总数
                    if (lastLoadDataItemPosition == adapter.getItemCount() && isNext && !loading) {
                        // Page is raised before the request so getData sends the next page number;
                        // the callbacks undo this if the page does not arrive.
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastCompletelyItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // Same as lastCompletelyItemPosition + 1: with rows 0 to 3 fully visible it is
                    // 4, matching an item count of 4 when the end of the list is showing.
                    lastLoadDataItemPosition = firstVisItemPosition + (lastCompletelyItemPosition - firstVisItemPosition) + 1;
                }
            }
        });

    }

    void getData() {

        // Set before enqueueing, since the response arrives later and the scroll listener may run
        // in between.
        loading = true;
        Map map = new HashMap();
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);


        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface Ser_Interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<DesignerBean>>> call = Ser_Interface.getFocusPeople(map);
        // 进行网络请求

        call.enqueue(new Callback<BaseBean<List<DesignerBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<DesignerBean>>> call, Response<BaseBean<List<DesignerBean>>> response) {
                // 异步保存返回结果的清单
                loading = false;
                BaseBean<List<DesignerBean>> ret = NetUtils.parseData(response,getContext(),"");

                if (ret!=null) {
                    List<DesignerBean> designers = ret.getData();
                    // Recorded before clearing or appending; it is where the new designers start
                    // when a later page is inserted.
                    int size = list.size();
                     if (page==1){
                        list.clear();
                    }
                    if (designers!=null&&designers.size()>0){
                        list.addAll(designers);
                    }

                    // Fewer than pageSize rows ends paging; for example, 3 designers on page 2
                    // stop further requests.
                    if (designers==null||designers.size()<pageSize){
                        isNext = false;
                    }
                    if (page==1){
                        adapter.notifyDataSetChanged();
                    }else {
                        if (designers!=null&&designers.size()>0){
                            adapter.notifyItemRangeInserted(size,designers.size());
                        }
                    }

                } else if (page > 1) {
                    // Only a raised page is undone: a failed page 3 returns page to 2, so the next
                    // stop at the end retries page 3, while a failed page 1 leaves page at 1.
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<DesignerBean>>> call, Throwable msg) {
                // Logged, and a raised page number is stepped back; the list and isNext stay as
                // they were.
                loading = false;
                if (page > 1) {
                    page--;
                }
                Logger.d("Test", "msg" + msg.toString());
            }
        });

    }
}
