/*
 * Shows a paged list of discount products in a RecyclerView and loads further pages as the user
 * scrolls to the end. initView builds the adapter over the shared list, requests page 1 and then
 * installs the scroll listener. getData requests the current page and either replaces (page 1) or
 * appends to the list. The scroll listener records how far the list is fully visible and, once
 * scrolling stops on the last item, advances page and calls getData. isLoading and isNext gate
 * that trigger so only one request runs at a time and loading ends after a short page.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ZhekouProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ZhekouProductBean;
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

public class ZhekouProductListActivity extends BaseActivity {
    /**
     * The same list instance the adapter renders; it is changed in place and the adapter notified,
     * never replaced.
     */
    List<ZhekouProductBean> list = new ArrayList<>();
    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    ZhekouProductAdapter adapter;
    //用于记录滚动的位置
    private int lastLoadDataItemPosition;
    /**
     * Set false once a page comes back short or null; after that the scroll listener never
     * requests again.
     */
    boolean isNext = true;
    /**
     * 1-based page number sent as pageNo; raised before each load-more request and rolled back if
     * that request fails.
     */
    int page=1;
    int pageSize = 10;
    /**
     * True while a request is in flight, so stopping at the list end again cannot queue a second
     * request for the same page.
     */
    private boolean isLoading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(true);
        msTitle.setText("N件N折商品");

        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationLayout.setVisibility(View.VISIBLE);
            }
        });

        // The adapter keeps the list reference, so rows added to list appear once the adapter is
        // notified.
        adapter= new ZhekouProductAdapter(ZhekouProductListActivity.this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myRv.setLayoutManager(layoutManager);
        myRv.setAdapter(adapter);
        // Page 1 is requested directly before the listener exists, so scrolling only ever asks for
        // page 2 onward.
        getData();
        addMore();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fenqi_product_list_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    /**
     * 折扣商品列表
     */
    void getData() {

        // Set before the call is queued and reset in both callbacks, so a failed request does not
        // block later loading.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");

        Retrofit retrofit = NetUtils.getRetrofit(map);
        // 实现接口
        GetRequest_Interface request = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ZhekouProductBean>>> call = request.getZhekouProductList(map);
        call.enqueue(new Callback<BaseBean<List<ZhekouProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ZhekouProductBean>>> call, Response<BaseBean<List<ZhekouProductBean>>> response) {
                isLoading = false;
                // When parseData yields null nothing below runs: the list, isNext and page all
                // stay as they were.
                BaseBean<List<ZhekouProductBean>> bean = NetUtils.parseData(response,ZhekouProductListActivity.this,"");
                if (bean!=null){
                    List<ZhekouProductBean> backlist = bean.getData();
                    // Size is read before any clear so a later page's insert range starts where
                    // the new rows land; with 10 rows and a page of 10 the call is
                    // notifyItemRangeInserted(10, 10).
                    int currsize = list.size();
                    if (page==1){
                        list.clear();
                    }
                    if (backlist!=null&&backlist.size()>0)
                        list.addAll(backlist);
                    // A full page keeps loading, so the final request can come back empty and only
                    // then stops.
                    if (backlist==null||backlist.size()<pageSize){//假如没有数据了，停止加载更多
                        isNext = false;
                    }
                    //刷新适配器
                    if (page==1)
                        adapter.notifyDataSetChanged();
                    else
                        if (backlist!=null&&backlist.size()>0)
                        adapter.notifyItemRangeInserted(currsize,backlist.size());

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ZhekouProductBean>>> call, Throwable t) {
                Logger.d("Test","msg"+t.toString());
                isLoading = false;
                // Undoes the page++ from the scroll listener so the next trigger retries the same
                // page; page 1 is never lowered.
                if (page > 1)
                    page--;
            }
        });
    }

    void addMore() {
        //只能向下加载
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //获取LayoutManager 对象
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    //线性布局获取最后一个数据的位置
                    //Returns the adapter position of the first visible view
                    int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int findLastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                            .findLastCompletelyVisibleItemPosition();
                    // This reduces to the last completely visible position plus one, the number of
                    // rows up to it; with first 3 and last 9 it gives 10.
                    lastLoadDataItemPosition = findFirstVisibleItemPosition + (findLastCompletelyVisibleItemPosition - findFirstVisibleItemPosition) + 1;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only after scrolling stops with that count equal to the item count, i.e.
                // the last row fully visible; with 10 rows and a count of 10 it loads page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()
                        && isNext && !isLoading) {
                    //加载更多
                    //加载数据
                    page++;
                    getData();
                }
            }
        });
    }
}
