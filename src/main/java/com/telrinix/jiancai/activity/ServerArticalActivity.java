/*
 * Shows a paged, endlessly scrolling list of articles of the type passed in the intent. initView
 * sets up the title bar and RecyclerView, installs the scroll listener and requests page 1.
 * getData sends type, pageNo and pageSize through Retrofit and merges the returned items into the
 * list the adapter reads. When the last item is fully shown and scrolling stops, the listener
 * bumps page and calls getData again, gated by isLoading and isNext.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ServerArticalAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerArticalBean;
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

public class ServerArticalActivity extends BaseActivity {


    /**
     * Article category from the intent extra "type", 0 when absent; it is sent with every page
     * request.
     */
    int type = 0;
    @BindView(R.id.my_artical_rv)
    RecyclerView myArticalRv;

    List<ServerArticalBean> list = new ArrayList<>();
    ServerArticalAdapter articalAdapter;
    /**
     * 1-based number of the page being requested. The first page replaces the list instead of
     * appending to it.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Set to false once a page returns fewer than pageSize items, which stops further loads.
     */
    boolean isNext = true;
    /**
     * True while a request is in flight, so another idle scroll event cannot ask for a page twice.
     */
    boolean isLoading = false;
    /**
     * One past the last fully visible position, compared with the adapter's item count to detect
     * that the end of the list is on screen.
     */
    private int lastLoadDataItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ServerArticalActivity.this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.server_artical_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("装修攻略", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(ServerArticalActivity.this, true, R.color.white);
        editLeft(R.mipmap.back);
        type = getIntent().getIntExtra("type", 0);
        articalAdapter = new ServerArticalAdapter(list, ServerArticalActivity.this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ServerArticalActivity.this);
        myArticalRv.setLayoutManager(layoutManager);
        myArticalRv.setAdapter(articalAdapter);

        addMore();
        getData();
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * 滑动监听
     */
    void addMore() {
        myArticalRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 items loaded and position 9 fully visible, this value is 10,
                // equal to getItemCount(). Page 2 is then requested if isNext is true and nothing
                // is loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastLoadDataItemPosition == articalAdapter.getItemCount() && isNext && !isLoading) {
                    //当最后显示的条目的索引值加1 等于 数据的总条数的时候，进行加载更多
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //通过LayoutManager找到当前显示的最后的item的position
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    int lastvisibleitem = linearManager.findLastCompletelyVisibleItemPosition();
                    // first + (last - first) + 1 reduces to the last completely visible position
                    // plus one; e.g. first 3 and last 9 give 3 + 6 + 1 = 10.
                    int visibleitemCount = lastvisibleitem - firstVisibleItem;
                    lastLoadDataItemPosition = firstVisibleItem + visibleitemCount + 1;
                }
            }
        });
    }

    void getData() {
        // Set before enqueueing; both callbacks reset it.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_Interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ServerArticalBean>>> call = getRequest_Interface.getArticalList(map);
        call.enqueue(new Callback<BaseBean<List<ServerArticalBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ServerArticalBean>>> call, Response<BaseBean<List<ServerArticalBean>>> response) {
                isLoading = false;
                BaseBean<List<ServerArticalBean>> bean = NetUtils.parseData(response,
                        ServerArticalActivity.this, "");
                if (bean != null) {
                    // Size before any change, used as the insert position for appended pages. For
                    // example, 10 existing items plus 10 new ones notify positions 10 to 19.
                    int postion = list.size();
                    List<ServerArticalBean> datas = bean.getData();

                    // The first page replaces the list, so reloading it does not duplicate items.
                    if (page == 1) {
                        list.clear();
                    }
                    if (datas != null && datas.size() > 0) {
                        list.addAll(datas);
                    }

                    // A short or missing page means there is nothing more to fetch; e.g. 4 items
                    // with pageSize 10 ends paging.
                    if (datas == null || datas.size() < pageSize) {
                        isNext = false;
                    }
                    // Page 1 needs a full refresh because the list was cleared. Later pages
                    // announce only the new range, so existing rows stay as they are.
                    if (page == 1) {
                        articalAdapter.notifyDataSetChanged();
                    } else {
                        if (datas != null && datas.size() > 0) {
                            articalAdapter.notifyItemRangeInserted(postion, datas.size());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ServerArticalBean>>> call, Throwable t) {
                isLoading = false;
                // Undoes the increment from the scroll listener, so the next idle scroll retries
                // the same page. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
