/*
 * Shows a paged list of YushouProductBean items from getYushouProductList. The title is set in
 * code, and the back and more buttons are wired by hand. initView loads page 1 and then attaches a
 * scroll listener that requests the next page once scrolling stops with the last row fully shown.
 * page, isNext and isLoading are shared between that listener and getData's callbacks: getData
 * raises isLoading and each callback lowers it, a short page clears isNext, and a failed next page
 * steps page back.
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
import com.telrinix.jiancai.adapter.YushouProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.YushouProductBean;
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

/**
 * 预售商品列表
 *
 */

public class YushouProductListActivity extends BaseActivity {

    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    /**
     * Shared with the adapter and changed only in place, so the adapter always sees the current
     * rows.
     */
    List<YushouProductBean> list = new ArrayList<>();

    YushouProductAdapter adapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fenqi_product_list_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {

        setisTranslucentStatus(true);

        msTitle.setText("预售商品");

        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the inherited navigationLayout; nothing in this file hides it again.
                navigationLayout.setVisibility(View.VISIBLE);
            }
        });

        adapter = new YushouProductAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);

        // The first load runs before the scroll listener exists, so the listener cannot start page
        // 2 while page 1 is pending.
        getData();

        addMore();

    }

    /**
     * One past the last completely visible row, refreshed on every scroll and compared with the
     * adapter's item count.
     */
    private int lastLoadDataItemPosition;


    /**
     * 1-based page sent as pageNo. It is only incremented by the scroll listener and stepped back
     * on failure, never reset, so page 1 is requested once.
     */
    int page = 1;
    int pageSize = 10;

    /**
     * Cleared by a null or short page; nothing in this file sets it back to true, so loading stops
     * for good after that.
     */
    boolean isNext = true;

    /**
     * True while a page request is pending.
     */
    boolean isLoading = false;

    void addMore() {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Reduces to lastVisibleItem + 1. For example, first 0 and last fully visible
                    // 9 give 10, which equals the count of a 10-row list. When no row is fully
                    // visible the result is 0.
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested only when idle, at the end of the list, with isNext
                // set and no request pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                    page++;
                    getData();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void getData() {

        // Raised before the request so the scroll listener cannot queue another page while this
        // one is pending.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        GetRequest_Interface request_Interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<YushouProductBean>>> call = request_Interface.getYushouProductList(map);
        call.enqueue(new Callback<BaseBean<List<YushouProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<YushouProductBean>>> call, Response<BaseBean<List<YushouProductBean>>> response) {
                BaseBean<List<YushouProductBean>> bean =
                        NetUtils.parseData(response, YushouProductListActivity.this, "");

                // Cleared before the null check, so parse failures also let the listener try
                // again.
                isLoading = false;
                if (bean == null) {
                    // For example, a failed page 3 goes back to 2, so the next idle scroll at the
                    // end asks for page 3 again.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                List<YushouProductBean> datas = bean.getData();
                // Taken before any clear. For example, 20 rows plus 10 new rows give
                // notifyItemRangeInserted(20, 10).
                int pastCount = list.size();

                if (page == 1) {
                    list.clear();
                }

                if (datas != null && datas.size() > 0) {
                    list.addAll(datas);
                }

                // A null page, or one with fewer than pageSize rows, is treated as the last one.
                if (datas == null || datas.size() < pageSize) {
                    isNext = false;
                }

                // Page 1 replaces all rows and refreshes everything; later pages only announce the
                // appended range.
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    if (datas != null && datas.size() > 0) {
                        adapter.notifyItemRangeInserted(pastCount, datas.size());
                    }
                }


            }

            @Override
            public void onFailure(Call<BaseBean<List<YushouProductBean>>> call, Throwable t) {
                // A failure is logged, the list stays as it was and a next-page number is stepped back.
                Logger.d("Test", "msg" + t.toString());
                isLoading = false;
                if (page > 1) {
                    page--;
                }
            }
        });


    }


}
