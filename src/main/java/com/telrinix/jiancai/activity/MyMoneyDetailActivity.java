/*
 * Lists the balance history page by page in a RecyclerView, through a MyMoneyAdapter that shares
 * the list field. initView loads page 1 and attaches a scroll listener. When scrolling stops with
 * the last fully shown row at the end of the adapter, the listener raises page and calls getData
 * again. getData sends pageNo and pageSize, appends the result to the shared list and notifies the
 * adapter. isLoading blocks overlapping requests, and isNext stops paging once a short page
 * arrives.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MyMoneyAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MyMoneyBean;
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

public class MyMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.my_money_detail_list)
    RecyclerView myMoneyDetailList;

    MyMoneyAdapter adapter;

    /**
     * Handed to the adapter, so it is only changed in place by clear and addAll and is never
     * replaced.
     */
    List<MyMoneyBean> list = new ArrayList<>();

    //上次加载数据的位置
    private int lastLoadDataItemPosition;
    //是否可以加载更多，默认为true
    boolean isNext = true;
    //是否正在加载
    boolean isLoading = false;

    /**
     * The 1-based page number sent as pageNo; it is raised before each load-more and lowered again
     * when a request fails.
     */
    int page = 1;
    int pageSize = 10;

    @Override
    protected int getContentViewResId() {
        return R.layout.my_money_detail_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("余额明细", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        adapter = new MyMoneyAdapter(list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myMoneyDetailList.setLayoutManager(manager);
        myMoneyDetailList.setAdapter(adapter);
        getData();
        //添加滑动监听，处于显示最后一个item时加载更多
        addMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void addMore() {
        myMoneyDetailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // For example, with 10 rows, a last fully visible index of 9 gives a position of
                // 10, which matches the count. Stopping there requests page 2 unless a load is
                // already running or the last page was short.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                    //加载更多
                    page = page + 1;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 获取最后一个完全显示的ItemPosition
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // The first visible index cancels out, so the position is the last fully
                    // visible index plus one. For example, first 3 and last 9 give 3 + 6 + 1 = 10.
                    int visibleItemCount = manager.findLastCompletelyVisibleItemPosition() - firstVisibleItemPosition;
                    lastLoadDataItemPosition = firstVisibleItemPosition + visibleItemCount + 1;
                }
            }
        });
    }

    void getData() {
        // Set before the request and cleared in both callbacks, so the scroll listener cannot
        // start a second load in the meantime.
        isLoading = true;
        // 创建 网络请求接口 的实例
        Map<String, String> paraMap = new HashMap();
        paraMap.put("pageNo", page + "");
        paraMap.put("pageSize", pageSize + "");
        GetRequest_Interface request = NetUtils.getRetrofit(paraMap).create(GetRequest_Interface.class);
        request.getMyMoneyList(paraMap).enqueue(new Callback<BaseBean<List<MyMoneyBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<MyMoneyBean>>> call, Response<BaseBean<List<MyMoneyBean>>> response) {
                isLoading = false;
                BaseBean<List<MyMoneyBean>> bean = NetUtils.parseData(response, MyMoneyDetailActivity.this, "");
                // When parseData returns null, the list and the page number are left untouched.
                if (bean != null) {
                    List<MyMoneyBean> myselfList = bean.getData();
                    //先使用这个变量记录下此时list的集合大小值
                    int count = list.size();
                    // Page 1 replaces any rows already shown, while count keeps the size from
                    // before the clear for the later-page branch.
                    if (page == 1)
                        list.clear();
                    if (myselfList != null && myselfList.size() > 0)
                        list.addAll(myselfList);
                    // A null list, or a page shorter than pageSize (for example 7 rows out of 10),
                    // marks the end, so later scrolls load nothing more.
                    if (myselfList == null || myselfList.size() < pageSize) {
                        isNext = false;
                    }
                    if (page == 1)
                        adapter.notifyDataSetChanged();
                    else {
                        // On later pages, only the rows just added are notified as inserted,
                        // starting at the old size.
                        if (myselfList != null && myselfList.size() > 0)
                            adapter.notifyItemRangeInserted(count, myselfList.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<MyMoneyBean>>> call, Throwable t) {
                // A failure is logged, the list is left as it was, and the page number is restored.
                isLoading = false;
                if (page > 1)
                    page = page - 1;
                Logger.d("Test", "msg" + t.toString());
            }
        });
    }
}
