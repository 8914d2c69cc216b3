/*
 * Shows the user's after-sale orders in a vertical RecyclerView, one page at a time, and loads
 * more when the list is scrolled to its end. initView wires the adapter over list, installs the
 * scroll listener and asks for page 1. getData posts pageNo and pageSize, and its callback either
 * replaces or extends list before notifying the adapter. page, isNext, isLoading and requestSeq
 * are shared by the scroll listener, the callback and the EventBus handler, so that only the
 * latest request's reply is applied and no scroll-triggered request starts while one is pending.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ServerOrderAfterAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerAfterOrderBean;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退款&售后
 * **/
public class SeverOrderAfterActivitiy extends BaseActivity {
    @BindView(R.id.after_order_rv)
    RecyclerView afterOrderRv;

    /**
     * Built in initView over list; every change getData makes to list is followed by a notify call
     * on this adapter.
     */
    ServerOrderAfterAdapter afterAdapter;

    /**
     * Rows shown by afterAdapter; getData clears and appends to this same instance rather than
     * replacing it.
     */
    List<ServerAfterOrderBean> list = new ArrayList<>();
    /**
     * One past the index of the last completely visible row, set in onScrolled; it equals
     * getItemCount() once the final row is fully on screen.
     */
    private int lastLoadDataItemPosition;
    /**
     * 1-based page number sent as pageNo; the scroll listener raises it, and onFailure or the
     * update event lowers or resets it.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Turns false after a page shorter than pageSize, which stops further scroll loads until
     * updateAfterOrderDetail sets it back to true.
     */
    boolean isNext = true;
    /**
     * True from the start of getData until the matching reply arrives, so a second idle-at-bottom
     * scroll can't request the same page twice.
     */
    boolean isLoading = false;
    /**
     * Raised by each getData call; a callback whose captured seq no longer matches belongs to an
     * older request and is ignored.
     */
    int requestSeq = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.server_order_after_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View v) {
        // Paired with unregister in onDestroy; updateAfterOrderDetail receives its events on the
        // main thread.
        EventBus.getDefault().register(this);
        changeColor(R.color.white,null);
        editeTitleAndColor("退款/售后",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        afterAdapter = new ServerOrderAfterAdapter(list,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        afterOrderRv.setLayoutManager(manager);
        afterOrderRv.setAdapter(afterAdapter);
        addMore();
        getData();

    }



    void addMore(){
        //recylerview 滚动监听
        afterOrderRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //recylerview 滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == afterAdapter.getItemCount()) {
                    if (isNext && !isLoading) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) { //滚动时触发
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个完全可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Reduces to lastItemPosition + 1, the count of rows up to and including the
                    // last fully visible one.
                    lastLoadDataItemPosition = firstItemPosition + (lastItemPosition - firstItemPosition) + 1;
                }
            }
        });
    }

    void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        // Set before the request is queued so the scroll listener is blocked at once.
        isLoading = true;
        final int seq = ++requestSeq;

        GetRequest_Interface getRequest_interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<ServerAfterOrderBean>>> call = getRequest_interface.afterOrderList(map);
        call.enqueue(new Callback<BaseBean<List<ServerAfterOrderBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ServerAfterOrderBean>>> call, Response<BaseBean<List<ServerAfterOrderBean>>> response) {
                // A reply from an older request is dropped without touching isLoading, because the
                // newer request still owns that flag.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                int countTemp = 0;
                // A null bean leaves list, isNext and the adapter as they were; only isLoading has
                // been cleared.
                BaseBean<List<ServerAfterOrderBean>> bean = NetUtils.parseData(response, SeverOrderAfterActivitiy.this, "");
                if (bean != null) {
                    // Size before any change, used as the start position for the range insert
                    // below. Example: with 10 rows and a page-2 reply of 4, rows are inserted at
                    // 10 with count 4, and isNext turns false because 4 < 10.
                    countTemp = list.size();
                    List<ServerAfterOrderBean> templist = bean.getData();
                    // Page 1 is either the first load or a reload after the update event, so old
                    // rows are replaced, not extended.
                    if (page == 1) {
                        list.clear();
                    }
                    if (templist != null && templist.size() > 0) {
                        list.addAll(templist);
                    }
                    // A page shorter than pageSize, or no rows at all, is taken as the last one.
                    // After that, scrolling to the bottom makes no more requests.
                    if (templist == null || templist.size() < pageSize) {
                        isNext = false;
                    }
                    //删除全部后插入，元素位置数量改变，刷新列表
                    if (page == 1) {
                        afterAdapter.notifyDataSetChanged();
                    } else if (templist != null && templist.size() > 0) {
                        //访问下一页，则采用插入
                        afterAdapter.notifyItemRangeInserted(countTemp, templist.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ServerAfterOrderBean>>> call, Throwable t) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                // Undoes the page++ from the scroll listener, so the next scroll to the bottom
                // asks for the same page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAfterOrderDetail(UpdateServerOrderEven even){
        // Restarts paging from the first page; the new request raises requestSeq, so any reply
        // still pending for an older page is ignored.
        page = 1;
        isNext = true;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
