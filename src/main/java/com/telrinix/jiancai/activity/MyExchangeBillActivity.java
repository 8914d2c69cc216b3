/*
 * Shows exchange records from getRecords in a RecyclerView, ten per page, and requests the next
 * page when scrolling stops with the last item fully visible. The scroll listener advances page
 * and calls getData, which flags isLoading and appends each returned page to list, the adapter's
 * backing list. A page shorter than pageSize turns isNext false, which stops further loads. A
 * failed request rolls page back so the same page is tried again.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ExChangeAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ExchangeRecordBean;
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
 *description:兑换记录
 */

public class MyExchangeBillActivity extends BaseActivity {
    @BindView(R.id.exchange_rv)
    RecyclerView exchangeRv;
    ExChangeAdapter adapter;
    /**
     * Position just past the last completely visible item, set in onScrolled and compared with the
     * item count.
     */
    private int lastLoadDataItemPosition;
    int page = 1, pageSize = 10;
    List<ExchangeRecordBean> list = new ArrayList<>();
    /**
     * isNext stays true until a page shorter than pageSize arrives; isLoading is true while a
     * getData request is pending.
     */
    boolean isNext = true;
    boolean isLoading = false;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("兑换记录", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        // The adapter holds list itself, so getData only appends and notifies.
        adapter = new ExChangeAdapter(list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        exchangeRv.setLayoutManager(manager);
        exchangeRv.setAdapter(adapter);
        getData();
        addMore();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_exchange_bill_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    void addMore(){
        exchangeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling has stopped, the last item is fully visible, more
                // pages exist and no request is pending. page is advanced before getData builds
                // its parameters.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !isLoading) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Equals lastVisible + 1: with positions 0 to 9 fully visible it is 10,
                    // matching 10 loaded items.
                    lastLoadDataItemPosition = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) + 1;
                }
            }
        });
    }

    void getData(){
        // Set before the request and cleared in both callbacks, so the scroll listener cannot
        // start an overlapping load.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ExchangeRecordBean>>> call = service.getRecords(map);
        call.enqueue(new Callback<BaseBean<List<ExchangeRecordBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ExchangeRecordBean>>> call, Response<BaseBean<List<ExchangeRecordBean>>> response) {
                isLoading = false;
                BaseBean<List<ExchangeRecordBean>> baseBean = NetUtils.parseData(response, MyExchangeBillActivity.this, "");
                // Only a non-empty page is appended. A page of 7 with pageSize 10 is added and
                // turns isNext false, while a null or empty result changes nothing.
                if (null != baseBean && null != baseBean.getData() && baseBean.getData().size() > 0) {
                    if (baseBean.getData().size() < pageSize) {
                        isNext = false;
                    }
                    list.addAll(baseBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ExchangeRecordBean>>> call, Throwable t) {
                isLoading = false;
                // Undoes the scroll listener's page++ so the failed page is requested again; page
                // one is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
