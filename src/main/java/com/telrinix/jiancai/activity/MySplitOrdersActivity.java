/*
 * Lists split orders page by page in a RecyclerView, filtered by a state code chosen on
 * ChooseSplitOrderBar and an optional search keyword. initView sets up the adapter over the shared
 * list, requests the first page, installs the scroll listener and hooks up tab and search changes,
 * both of which restart at page 1. getData sends pageNo, pageSize, state and keyword, and its
 * callback replaces or extends the list. page, isNext, isLoading and state are shared between
 * these listeners and the callback. A response is ignored when the page it asked for no longer
 * matches the current one.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SplitOrderAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SplitOrderBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ChooseSplitOrderBar;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySplitOrdersActivity extends BaseActivity {
    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.searchEditext)
    ClearEditText searchEditext;
    @BindView(R.id.more_framelayout)
    FrameLayout moreFramelayout;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    @BindView(R.id.choose_bar)
    ChooseSplitOrderBar chooseBar;
    /**
     * Backing list shared with the adapter; the callback clears or extends it in place and then
     * notifies the adapter.
     */
    List<SplitOrderBean> list = new ArrayList<>();
    SplitOrderAdapter adapter;
    /**
     * Cleared when a page returns fewer than pageSize items or no data, and set again whenever
     * page 1 arrives.
     */
    boolean isNext = true;
    int page = 1;
    int pageSize = 10;
    /**
     * True from the start of a request until its matching callback, which blocks the scroll
     * listener from issuing another request meanwhile.
     */
    boolean isLoading = false;


    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_split_orders_activity;
    }

    /**
     * Order state filter sent with every request; it stays -1 until a tab is chosen, the same
     * value that tab index 1 produces.
     */
    int state = -1;
    @Override
    protected void initView(View view) {
        searchEditext.setHint("搜索");
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        adapter = new SplitOrderAdapter(list, this);
        myRv.setLayoutManager(new LinearLayoutManager(this));
        myRv.setAdapter(adapter);
        // The first request runs before the scroll and tab listeners are attached, so it uses
        // state -1 and no keyword unless the field already holds text.
        getData();
        addMore();
        chooseBar.setListener(new ChooseSplitOrderBar.OnChooseMallListener() {
            @Override
            public void click(int index) {
                // the selected tab index maps to the order state code
                state = index - 2;
                // For example tab 0 sends state -2 and tab 3 sends state 1; resetting to page 1
                // makes the callback replace the list rather than append.
                page = 1;
                getData();
            }
        });
        searchEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action reloads from page 1 with the current tab's state;
                // returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    page = 1;
                    getData();
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private int lastLoadDataItemPosition;
    /**
     * RecyclerView 加载更多
     */
    void addMore(){
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                // Loads more only when scrolling stops with the last row fully visible; 20 items
                // with row 19 fully shown gives 19 + 1 = 20, matching the count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !isLoading) {
                        page++;
                        getData();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView
                        .getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager
                            .findFirstVisibleItemPosition();
                    int lastVisibleItem = linearManager
                            .findLastCompletelyVisibleItemPosition();
                    // The expression reduces to the last fully visible position plus one.
                    lastLoadDataItemPosition = firstVisibleItem
                            + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });
    }

    void getData(){
        // Page snapshot compared in both callbacks so a response for a page that has since changed
        // is ignored.
        final int reqPage = page;
        isLoading = true;
        Map<String , String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        // The state is always sent, including the initial -1.
        map.put("state", "" + state);
        String text = searchEditext.getText().toString();
        if (!StringUtils.isEmpty(text)){
            map.put("keyword", text);
        }
        GetRequest_Interface service = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<SplitOrderBean>>> call = service.getSplitOrderList(map);
        call.enqueue(new Callback<BaseBean<List<SplitOrderBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<SplitOrderBean>>> call, Response<BaseBean<List<SplitOrderBean>>> response) {
                if (reqPage != page) return;
                isLoading = false;
                BaseBean<List<SplitOrderBean>> baseBean = NetUtils.parseData(response, MySplitOrdersActivity.this, "");
                if (baseBean != null){
                    List<SplitOrderBean> arr = baseBean.getData();
                    // Old size, used as the insert start for appends; after clearing on page 1 it
                    // is not used.
                    int at = list.size();
                    if (page == 1)list.clear();
                    // a fresh first page may have more pages again
                    if (page == 1)isNext = true;
                    if (arr != null && arr.size() > 0){
                        list.addAll(arr);
                    }
                    // Fewer than pageSize items, e.g. 4 of 10, or a null list marks the last page.
                    if (arr == null || arr.size() < pageSize){
                        isNext = false;
                    }

                    // Page 1 triggers a full redraw; later non-empty pages notify just the
                    // inserted range.
                    if (page == 1)adapter.notifyDataSetChanged();
                    else if (arr != null && arr.size() > 0)adapter.notifyItemRangeInserted(at, arr.size());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<SplitOrderBean>>> call, Throwable t) {
                if (reqPage != page) return;
                isLoading = false;
                // Rolls page back after a failed later page so the next scroll to the bottom
                // requests it again; page 1 stays 1.
                if (page > 1) page--;
            }
        });
    }
}
