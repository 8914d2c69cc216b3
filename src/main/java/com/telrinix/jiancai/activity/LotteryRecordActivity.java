/*
 * Shows a paged list of lucky-draw records. initView reads the draw type from the intent, attaches
 * the adapter, loads page 1 and installs a scroll listener. When scrolling settles with the last
 * fully visible row at the end of the list, the listener asks for the next page. getData sends
 * pageNo, pageSize and type; its callback either replaces the list (page 1) or appends to it and
 * notifies only the inserted range. isLoading prevents overlapping requests, and isNext stops
 * paging once a short page arrives.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.LotteryRecordAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.LuckyRecordBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 幸运抽奖记录
 */
public class LotteryRecordActivity extends BaseActivity {

    @BindView(R.id.record_rv)
    RecyclerView recordRv;

    /**
     * Rows handed to the adapter; the response callback clears or extends this list and then
     * notifies the adapter of the change.
     */
    List<LuckyRecordBean> list = new ArrayList<>();
    LotteryRecordAdapter adapter;
    //判断是否还有下一页
    boolean isNext = true;
    /**
     * Set before a request is sent and cleared in both callbacks, so the scroll listener cannot
     * start a second request for the same page.
     */
    boolean isLoading = false;
    /**
     * One-based page number sent as pageNo; the scroll listener increments it before a next-page
     * request, and onFailure steps it back.
     */
    int page = 1;
    int pageSize = 10;



    /**
     * Count of rows up to and including the last completely visible one; compared with the
     * adapter's item count to detect that the list end is on screen.
     */
    private int lastLoadDataItemPosition;
    //区分不同的幸运大抽奖
    int type = 3;

    @Override
    protected void initView(View rootView) {
        changeColor(R.color.white, null);
        editeTitleAndColor("获奖记录", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // Falls back to 3 when the intent carries no type, the same value the field starts with;
        // the value is passed on to the server as the type parameter.
        type = getIntent().getIntExtra("type",3);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recordRv.setLayoutManager(layoutManager);

        adapter = new LotteryRecordAdapter(list,this);
        recordRv.setAdapter(adapter);


        getData();
        addMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * 新增滚动事件
     */
    void addMore() {
        recordRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling has stopped and the end is reached: e.g. with 10 items
                // and rows 6 to 9 fully visible, lastLoadDataItemPosition is 10, equal to
                // getItemCount, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !isLoading) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view和最后一个完全可见view的位置
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearManager.findLastCompletelyVisibleItemPosition();
                    // The first-position terms cancel out, leaving last + 1; when no row is
                    // completely visible, RecyclerView.NO_POSITION (-1) makes the result 0.
                    lastLoadDataItemPosition = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) + 1;
                }
            }
        });
    }

    void getData(){
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        map.put("type", type + "");
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class)
                .getLuckyDrawList(map).enqueue(new Callback<BaseBean<List<LuckyRecordBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<LuckyRecordBean>>> call, Response<BaseBean<List<LuckyRecordBean>>> response) {
                isLoading = false;
                // A null result leaves the list, isNext and page unchanged; isLoading was already
                // cleared above.
                BaseBean<List<LuckyRecordBean>>  bean = NetUtils.parseData(response,LotteryRecordActivity.this,"");
                if(bean!=null){
                    List<LuckyRecordBean> lists = bean.getData();
                    // Size before any change, used as the start index of the inserted range for
                    // pages after the first.
                    int size =list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if(lists!=null&&lists.size()>0){
                        list.addAll(lists);
                    }
                    // A missing or short page marks the end: e.g. 7 rows with pageSize 10 stops
                    // paging, while exactly 10 rows still allows one more request, which may come
                    // back empty.
                    if(lists==null||lists.size()<pageSize){
                        isNext = false;
                    }
                    if(page==1){
                        adapter.notifyDataSetChanged();
                    }else{
                        if(lists!=null&&lists.size()>0){
                            adapter.notifyItemRangeInserted(size,lists.size());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<LuckyRecordBean>>> call, Throwable t) {
                Logger.d("Test","msg"+t.toString());
                isLoading = false;
                // Undoes the increment made by the scroll listener, so the next scroll to the end
                // retries the same page; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.lottery_record_activity;
    }
}
