/*
 * Lists the user's coupons in a RecyclerView, loading them page by page. getData requests the
 * current page and adds the results to list. The scroll listener in addMore raises page and calls
 * getData when the last item is fully visible. isLoading blocks a second request while one is
 * pending, and isNext stops paging once a short or empty page arrives.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.CardAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CouponBean;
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

public class CardListActivity extends BaseActivity{
    @BindView(R.id.card_rv)
    RecyclerView cardRv;
    List<CouponBean> list = new ArrayList<>();
    CardAdapter adapter;
    int page = 1;
    int pageSize = 10;
    boolean isNext = true;
    /**
     * True from the start of getData until its response or failure arrives.
     */
    boolean isLoading = false;
    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("红包卡包",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true,R.color.white);
        editLeft(R.mipmap.back);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new CardAdapter(list,this);
        cardRv.setLayoutManager(manager);
        cardRv.setAdapter(adapter);
        getData();
        addMore();
    }

    private int lastLoadDataItemPosition;
    void addMore(){
        cardRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling has stopped on the last item, more pages
                // may exist and no request is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The sum below reduces to lastVisibleItem + 1, the position just after the last
                // fully visible item.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    //获取最后一个完全可见view的位置
                    int lastVisibleItem = linearManager.findLastCompletelyVisibleItemPosition();
                    //最后一个完全可见item之后的位置
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void getData(){
        isLoading = true;
        Map<String,String> params = new HashMap<>();
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<CouponBean>>> listCall = getRequest_interface.getMyCouponList(params);
        listCall.enqueue(new Callback<BaseBean<List<CouponBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CouponBean>>> call, Response<BaseBean<List<CouponBean>>> response) {
                isLoading = false;
                BaseBean<List<CouponBean>> bean = NetUtils.parseData(response,CardListActivity.this,"");
                if(bean !=null ){
                    List<CouponBean> coupons = bean.getData();
                    // Size before this page is added, which becomes the insert position for later
                    // pages.
                    int oldSize = list.size();
                    if(page == 1) list.clear();
                    if(coupons !=null && coupons.size()>0) list.addAll(coupons);
                    // A null list, or fewer than pageSize coupons such as 7 of 10, ends paging.
                    if(coupons == null || coupons.size()<pageSize) isNext = false;
                    // Page 1 replaces the whole list and redraws it all.
                    if(page == 1) {
                        adapter.notifyDataSetChanged();
                    }else {
                        // Later pages insert only their new rows. With 10 coupons shown and 7
                        // arriving, rows 10 to 16 are inserted.
                        if(coupons !=null && coupons.size()>0)adapter.notifyItemRangeInserted(oldSize,coupons.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<CouponBean>>> call, Throwable throwable) {
                isLoading = false;
                // page was raised before this request, so stepping it back lets the next scroll
                // retry the same page. Page 1 stays as it is.
                if(page > 1) page--;
            }
        });
    }

    @Override
    protected boolean isNeedMoreBtn(){
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.card_list_activity;
    }
}
