/*
 * Lists bill entries page by page and appends a page as the user scrolls to the end. initView sets
 * up the list and adapter, fetches page 1, and installs a scroll listener. The listener tracks the
 * position just past the last fully visible row. When scrolling stops there, with more pages
 * expected and no request in flight, it raises page and fetches again. The listener and the
 * network callbacks share the fields isNext, isLoading and page, which together keep duplicate or
 * useless requests from being sent.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.YddDetailAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.BillBean;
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

/**
 * @name 月订单详情
 * @package com.telrinix.jiancai.activity
 */
public class YddDetailActivity extends BaseActivity {


    @BindView(R.id.ydd_rv)
    RecyclerView yddRv;
    /**
     * Rows accumulate across pages. The adapter holds this same list, so appending to it and then
     * calling notifyDataSetChanged shows each new page.
     */
    List<BillBean> list = new ArrayList<>();
    YddDetailAdapter adapter;


    @Override
    protected void initView(View base) {
        changeColor(R.color.white, null);
        editeTitleAndColor("账单明细", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        adapter = new YddDetailAdapter(list, this);
        LinearLayoutManager manager = new LinearLayoutManager(YddDetailActivity.this);
        yddRv.setLayoutManager(manager);
        yddRv.setAdapter(adapter);
        getData();
        addMore();
    }

    void addMore() {
        yddRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The position value works out to the last fully visible position plus one, so it
                // equals the item count only when the final row is fully shown. For example, with
                // 10 items and rows 3 to 9 fully visible: 9 - 3 + 1 = 7 visible rows, and 3 + 7 =
                // 10, which matches the count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                    // page is raised before the request is sent, and a failed request lowers it
                    // again.
                    page++;
                    getData();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a LinearLayoutManager updates the position. If no row is fully visible,
                // findLastCompletelyVisibleItemPosition returns -1 and the sum comes out as 0.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //Judge the type of recylerView
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //Get the current first visible position
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();  //获取最后一个完全显示的ItemPosition
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;  //可见个数
                    //Update the position when changed
                    lastLoadDataItemPosition = firstVisibleItemPosition + visibleItemCount;
                }

            }
        });
    }

    /**
     * Starts at 0 before any scroll and is rewritten on every scroll callback.
     */
    private int lastLoadDataItemPosition;
    /**
     * isNext turns false once a page returns fewer than pageSize rows, and nothing here sets it
     * back. isLoading is true from the start of getData until either callback runs.
     */
    boolean isNext = true;
    boolean isLoading = false;
    /**
     * page is sent as pageNo and starts at 1. pageSize sets the request size and also marks the
     * last page.
     */
    int page = 1;
    int pageSize = 10;

    void getData() {
        // This is set before enqueue, so an idle scroll at the end during the request does not
        // start a second one.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<BillBean>>> call = request_interface.getBillDeatils(map);
        call.enqueue(new Callback<BaseBean<List<BillBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<BillBean>>> call, Response<BaseBean<List<BillBean>>> response) {
                isLoading = false;
                BaseBean<List<BillBean>> baseBean = NetUtils.parseData(response, YddDetailActivity.this, "");
                // An empty page leaves isNext true, so a later idle scroll at the end raises page
                // again and asks for the page after it.
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().size() > 0) {
                    // For example, a page of 7 rows with pageSize 10 marks the end and stops
                    // further requests. A full page of 10 keeps loading possible.
                    if (baseBean.getData().size() < pageSize) {
                        isNext = false;
                    }
                    list.addAll(baseBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<BillBean>>> call, Throwable t) {
                isLoading = false;
                // This keeps the failed page number retryable, because the next idle scroll at the
                // end raises page back to it. A failed first load of page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.ydd_detail_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }
}
