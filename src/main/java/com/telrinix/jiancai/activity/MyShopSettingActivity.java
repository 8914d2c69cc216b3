/*
 * Shows a paged, searchable product list for one distributor in a RecyclerView. initView reads the
 * distributor id, connects the adapter to the shared list, installs the search-key listener and
 * the scroll listener, then requests page 1. getData sends page, page size, distributor id and an
 * optional keyword through Retrofit. Its callback replaces the list for page 1 or appends to it
 * for later pages. The fields page, isNext and loading are shared by the search action, the scroll
 * listener and the callback. Scrolling asks for another page only while isNext is true and loading
 * is false.
 */
package com.telrinix.jiancai.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MyShopProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShopSettingActivity extends BaseActivity {
    @BindView(R.id.product_rv)
    RecyclerView productRv;
    /**
     * Backing list shared with pAdapter; the callback changes it in place, so the adapter must be
     * notified after each change rather than handed a new list.
     */
    List<RepresentProductBean> list = new ArrayList<>();
    MyShopProductAdapter pAdapter;
    /**
     * Turns false once a page comes back short or without data, and turns true again whenever page
     * 1 arrives.
     */
    boolean isNext = true;
    /**
     * One-based page sent as pageNo; the scroll listener increments it, a search resets it to 1
     * and a failed request rolls it back.
     */
    int page = 1;
    /**
     * Set when a request starts and cleared by its matching callback, so the scroll listener
     * cannot fire a second request while one is pending.
     */
    boolean loading = false;
    int pageSize = 10;
    String distributorId = null;
    @BindView(R.id.search_keyword)
    EditText searchKeyword;

    @Override
    protected int getContentViewResId() {
        return R.layout.my_shop_setting_layout;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        editeTitleAndColor("小明的小店", R.color.button_onclick_text);
        distributorId = getIntent().getStringExtra("distributorId");
        // When the activity is started with a data Uri, its id query parameter replaces the
        // distributorId read from the extra.
        Uri uri = getIntent().getData();
        if (uri != null){
            distributorId = uri.getQueryParameter("id");
        }
        productRv.setLayoutManager(new LinearLayoutManager(this));
        pAdapter = new MyShopProductAdapter(list, this);
        productRv.setAdapter(pAdapter);
        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action restarts at page 1 so the callback clears the old
                // results; returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    page = 1;
                    getData();
                }

                return false;
            }
        });
        addMore();
        getData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Position just past the last fully visible row, recomputed on every scroll and compared with
     * the item count once scrolling stops.
     */
    private int lastLoadDataItemPosition;
    /**
     * RecyclerView 加载更多
     */
    void addMore(){
        productRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                // Asks for the next page only when scrolling has stopped with the last row fully
                // visible; with 10 items and row 9 fully shown the position is 9 + 1 = 10, which
                // matches the count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == pAdapter.getItemCount()) {
                    if (isNext && !loading) {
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
                    // The expression reduces to lastVisibleItem + 1, for example 3 + (9 - 3) + 1 =
                    // 10 when rows 3 to 9 are on screen.
                    lastLoadDataItemPosition = firstVisibleItem
                            + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });
    }

    void getData(){
        // Snapshot of the page this request is for; both callbacks compare it with the live page
        // and ignore the result once a newer search, scroll or rollback has changed page.
        final int reqPage = page;
        loading = true;
        Map<String , String> querys = new HashMap<>();
        querys.put("pageNo", "" + page);
        querys.put("pageSize", "" + pageSize);
        querys.put("distributorId", distributorId);
        String search = searchKeyword.getText().toString();
        if (!StringUtils.isEmpty(search)){
            querys.put("keyword", search);
        }
        GetRequest_Interface service = NetUtils.getRetrofit(querys).create(GetRequest_Interface.class);
        Call<BaseBean<List<RepresentProductBean>>> call = service.getShareProductList(querys);
        call.enqueue(new Callback<BaseBean<List<RepresentProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<RepresentProductBean>>> call, Response<BaseBean<List<RepresentProductBean>>> response) {
                if (reqPage != page) return;
                loading = false;
                BaseBean<List<RepresentProductBean>> baseBean = NetUtils.parseData(response, MyShopSettingActivity.this, "");
                if (baseBean != null){
                    List<RepresentProductBean> arr = baseBean.getData();
                    // Insert position taken before any clear and used only for appends, where it
                    // equals the old size; 10 rows plus 10 new ones notifies the range starting at
                    // 10 with length 10.
                    int at = list.size();
                    if (page == 1)list.clear();
                    // a fresh first page may have more pages again
                    if (page == 1)isNext = true;
                    if (arr != null && arr.size() > 0){
                        list.addAll(arr);
                    }

                    // A short or missing page ends paging: 7 items against pageSize 10 sets isNext
                    // false, so the scroll listener stops requesting.
                    if (arr == null || arr.size() < pageSize){
                        isNext = false;
                    }

                    // Page 1 redraws everything because the list was replaced; later pages notify
                    // only the appended range, and an empty later page notifies nothing.
                    if (page == 1)pAdapter.notifyDataSetChanged();
                    else if (arr != null && arr.size() > 0)pAdapter.notifyItemRangeInserted(at, arr.size());

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<RepresentProductBean>>> call, Throwable t) {
                if (reqPage != page) return;
                loading = false;
                // Stepping page back lets the next scroll to the bottom retry the same page: a
                // failed page 3 leaves page at 2, and the next trigger raises it to 3 again, while
                // page 1 is never lowered.
                if (page > 1) page--;
            }
        });
    }
}
