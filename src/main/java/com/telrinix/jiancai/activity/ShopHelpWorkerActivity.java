/*
 * Shows a paged list of a supplier's staff, with the supplier id taken from the "shopId" intent
 * extra, and lets each row trigger an update request for that staff member. initView attaches the
 * adapter to the shared list, requests page 1, then installs a scroll listener that asks for the
 * next page when scrolling stops with the last row fully visible. getData appends each page to the
 * list and notifies the adapter. The fields page and isNext are shared between the scroll listener
 * and both network callbacks. A successful update resets them and reloads from page 1.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ShopHelpWorkerAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopHelpWorkerBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShopHelpWorkerActivity extends BaseActivity {
    @BindView(R.id.worker_rv)
    RecyclerView workerRv;

    /**
     * Holds the same list instance that getData fills, so adding to the list and then notifying
     * the adapter is enough to refresh the rows.
     */
    ShopHelpWorkerAdapter adapter;
    List<ShopHelpWorkerBean> list = new ArrayList<>();
    /**
     * Cleared when a page comes back short or empty, which stops further scroll loads; only a
     * successful update sets it back to true.
     */
    boolean isNext = true;
    /**
     * One-based page number sent as pageNo; it is raised before a request for more rows and
     * lowered again if that request fails.
     */
    int page = 1;
    int pageSize = 10;
    String shopId = null;

    /**
     * One past the last completely visible row, written on every scroll and compared with the
     * adapter's item count once scrolling stops.
     */
    private int lastLoadDataItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("员工管理", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // May be null if the extra is absent; every request in this class sends it as supplierId.
        shopId = getIntent().getStringExtra("shopId");
        adapter = new ShopHelpWorkerAdapter(list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        workerRv.setLayoutManager(manager);
        workerRv.setAdapter(adapter);
        // The first page is requested before the scroll listener exists, so paging can only start
        // after the user scrolls.
        getData();
        addMore();
        // The id the adapter reports is sent as staffId by updateWorkerMethod.
        adapter.setOnUpdateWorkerListener(new ShopHelpWorkerAdapter.OnUpdateWorkerListener() {
            @Override
            public void updateWorker(String id) {
                updateWorkerMethod(id);
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_help_worker_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    void addMore() {
        workerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //最后一个完全可见条目的位置（需要加载的位置）
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // Example: first visible row 3 and last fully visible row 12 give a count of
                    // 10, so the stored position is 13, which matches an adapter holding 13 rows.
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    lastLoadDataItemPosition = firstVisibleItemPosition + visibleItemCount;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when all three hold: scrolling has stopped, the last row is
                // fully visible, and the previous page was full.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext) {
                    // The page number is raised before the request; onFailure lowers it again so
                    // the next scroll retries the same page.
                    page++;
                    getData();
                }
            }
        });
    }

    //获取数据
    void getData() {
        Map<String, String> params = new HashMap<>();
        // Both numbers are sent as strings because the parameter map is typed String to String.
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        params.put("supplierId", shopId);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface services = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ShopHelpWorkerBean>>> call = services.getShopHelpWorkerList(params);
        call.enqueue(new retrofit2.Callback<BaseBean<List<ShopHelpWorkerBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopHelpWorkerBean>>> call, Response<BaseBean<List<ShopHelpWorkerBean>>> response) {
                // If parseData returns null, the list, the adapter and the page number all stay as
                // they are.
                BaseBean<List<ShopHelpWorkerBean>> bean = NetUtils.parseData(response, ShopHelpWorkerActivity.this, "");
                if (bean != null) {
                    List<ShopHelpWorkerBean> data = bean.getData();

                    // The size is read before any clear, so for later pages it is the index where
                    // new rows start; on page 1 the full refresh makes it irrelevant.
                    int lastSize = list.size();
                    // Clearing on page 1 lets the reload after an update replace the old rows
                    // instead of appending to them.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data != null && data.size() > 0) {
                        list.addAll(data);
                    }
                    // A response with fewer rows than a full page, or with none, marks the end of
                    // the list.
                    if (data == null || data.size() < pageSize) {
                        isNext = false;
                    }
                    // Page 1 needs a full refresh because clearing shifted every position.
                    // Example: page 3 with 20 rows already shown and 4 new rows inserts positions
                    // 20 to 23 and clears isNext.
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (data != null && data.size() > 0) {
                            adapter.notifyItemRangeInserted(lastSize, data.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopHelpWorkerBean>>> call, Throwable t) {
                Logger.d("Test", "msg" + t.toString());
                // Page 1 is never lowered, so a failed first load leaves the page number at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Posts the supplier id and the staff id; a code of 0 in the reply shows a toast and reloads
     * the list from the first page.
     */
    void updateWorkerMethod(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("supplierId", shopId);
        params.put("staffId", id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface services = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = services.shopHelpWorkerUpdate(params);
        call.enqueue(new retrofit2.Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                BaseBean<Object> bean = NetUtils.parseDataAddCode(response, ShopHelpWorkerActivity.this, "");
                // Only code 0 counts as success; any other code, or a null result, changes nothing
                // here.
                if (bean != null && bean.getCode() == 0) {
                    Toast.makeText(ShopHelpWorkerActivity.this, "操作成功！", Toast.LENGTH_LONG).show();
                    // Resetting page and isNext before getData makes the reply replace the list
                    // and turns scroll loading back on.
                    page = 1;
                    isNext = true;
                    getData();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

            }
        });
    }
}
