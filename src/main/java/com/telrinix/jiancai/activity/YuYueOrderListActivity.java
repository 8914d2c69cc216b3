/*
 * Shows a paged, vertically scrolling list of ServiceListBean orders, filtered by one of five tabs
 * (type 0 to 4) and by an optional order number typed into the search box. initView registers with
 * EventBus, bolds the tab chosen by the "type" intent extra, wires the tabs, the search action,
 * the scroll listener and the back button, and then loads page 1. Every reload path (tab click,
 * search, EventBus update) resets page to 1 and isNext to true before calling getData. getData's
 * callbacks replace or extend list in place. loadSerial lets those callbacks drop replies to
 * superseded loads, and isLoading keeps the scroll listener from starting another page while one
 * is pending.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.YuYueOrderAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServiceListBean;
import com.telrinix.jiancai.events.UpdateServerOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;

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

public class YuYueOrderListActivity extends BaseActivity {

    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.searchEditext)
    ClearEditText searchEditext;
    @BindView(R.id.more_framelayout)
    FrameLayout moreFramelayout;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.yuyue_tv)
    TextView yuyueTv;
    @BindView(R.id.daifuwu_tv)
    TextView daifuwuTv;
    @BindView(R.id.daiyanshou_tv)
    TextView daiyanshouTv;
    @BindView(R.id.daipingjia_tv)
    TextView daipingjiaTv;
    @BindView(R.id.search_result_list)
    RecyclerView searchResultList;


    /**
     * Built over the same list instance that getData's callbacks mutate, so list must be changed
     * in place and never reassigned, or the adapter would keep showing the old rows.
     */
    YuYueOrderAdapter adapter;

    List<ServiceListBean> list = new ArrayList<>();

    /**
     * 1-based page number sent as pageNo. The scroll listener increments it, every reload resets
     * it to 1, and a failed next-page load steps it back.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Selected tab, 0 to 4, sent as "type". It starts from the intent extra and is then set by
     * each tab click.
     */
    int type = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.yuyue_order_list_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {

        EventBus.getDefault().register(this);

        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        searchEditext.setHint("搜索订单号");

        // Defaults to 0 (the all tab) when the extra is absent. A value outside 0 to 4 bolds no
        // tab but is still sent to the server.
        type = getIntent().getIntExtra("type", 0);

        allTv.setOnClickListener(this);
        yuyueTv.setOnClickListener(this);
        daifuwuTv.setOnClickListener(this);
        daiyanshouTv.setOnClickListener(this);
        daipingjiaTv.setOnClickListener(this);

        adapter = new YuYueOrderAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultList.setLayoutManager(manager);
        searchResultList.setAdapter(adapter);


        if (type == 0) {
            setView(true, allTv);
        } else if (type == 1) {
            setView(true, yuyueTv);
        } else if (type == 2) {
            setView(true, daifuwuTv);
        } else if (type == 3) {
            setView(true, daiyanshouTv);
        } else if (type == 4) {
            setView(true, daipingjiaTv);
        }

        // First load: page 1 with an empty search box, so no orderNo is sent.
        getData();


        searchEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

                // This reloads page 1 of the current type with the box text. Returning false leaves
                // the editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    isNext = true;
                    getData();
                }
                return false;
            }
        });

        // The scroll listener is attached only after the first request has been queued.
        addMore();

        leftiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * One past the last completely visible row, recomputed on every scroll; compared with the
     * adapter's item count to detect that the end of the list is on screen.
     */
    private int lastLoadDataItemPosition;

    void addMore() {
        searchResultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Reduces to lastVisibleItem + 1. For example, first 3 and last fully visible
                    // 9 give 10, which matches getItemCount() for a 10-row list. When no row is
                    // fully visible the LayoutManager returns -1, which gives 0.
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling has stopped, the last row is fully
                // shown, the previous page was full (isNext), and no request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {

                    page++;
                    getData();
                }
            }
        });
    }

    /**
     * Every click goes to the superclass first. Each tab case then bolds itself, un-bolds the
     * other four, sets its type and reloads from page 1 with whatever text is in the search box.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.all_tv:
                setView(true, allTv);
                setView(false, yuyueTv);
                setView(false, daifuwuTv);
                setView(false, daiyanshouTv);
                setView(false, daipingjiaTv);
                type = 0;
                page = 1;
                isNext = true;
                getData();

                break;

            case R.id.daifuwu_tv:
                setView(false, allTv);
                setView(false, yuyueTv);
                setView(true, daifuwuTv);
                setView(false, daiyanshouTv);
                setView(false, daipingjiaTv);
                type = 2;
                page = 1;
                isNext = true;
                getData();
                break;

            case R.id.daipingjia_tv:
                setView(false, allTv);
                setView(false, yuyueTv);
                setView(false, daifuwuTv);
                setView(false, daiyanshouTv);
                setView(true, daipingjiaTv);
                type = 4;
                page = 1;
                isNext = true;
                getData();
                break;

            case R.id.daiyanshou_tv:
                setView(false, allTv);
                setView(false, yuyueTv);
                setView(false, daifuwuTv);
                setView(true, daiyanshouTv);
                setView(false, daipingjiaTv);
                type = 3;
                page = 1;
                isNext = true;
                getData();
                break;

            case R.id.yuyue_tv:
                setView(false, allTv);
                setView(true, yuyueTv);
                setView(false, daifuwuTv);
                setView(false, daiyanshouTv);
                setView(false, daipingjiaTv);
                type = 1;
                page = 1;
                isNext = true;
                getData();
                break;


        }

    }

    /**
     * Toggles fake bold on the text's Paint; changing the paint alone does not redraw the view, so
     * postInvalidate schedules the redraw.
     */
    void setView(boolean isBold, TextView textView) {
        if (isBold) {
            textView.getPaint().setFakeBoldText(true);
            textView.postInvalidate();
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.postInvalidate();
        }
    }


    /**
     * Builds the query from the current type, page, pageSize and search text, and queues
     * getServiceList. Its callbacks run only if serial still matches loadSerial.
     */
    void getData() {
        String keyword = searchEditext.getText().toString();
        // Only page-1 loads bump the serial, and later pages reuse it. For example, if a tab is
        // clicked while page 3 is loading, serial goes from 1 to 2, and the late page-3 reply sees
        // 1 != 2 and is ignored instead of being merged into the new tab's rows.
        if (page == 1) {
            loadSerial++;
        }
        final int serial = loadSerial;
        isLoading = true;

        Map<String, String> map = new HashMap<>();

        map.put("type", "" + type);
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);

        // orderNo is sent only for a non-empty box, so clearing the box and searching lists every
        // order of the current type.
        if (!StringUtils.isEmpty(keyword)) {
            map.put("orderNo", keyword);
        }

        GetRequest_Interface request_Interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<ServiceListBean>>> call = request_Interface.getServiceList(map);
        call.enqueue(new Callback<BaseBean<List<ServiceListBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ServiceListBean>>> call, Response<BaseBean<List<ServiceListBean>>> response) {
                // The stale check comes before isLoading is cleared, so a late reply cannot
                // release the flag held by the newer request.
                if (serial != loadSerial) {
                    return;
                }
                isLoading = false;
                BaseBean<List<ServiceListBean>> bean =
                        NetUtils.parseData(response, YuYueOrderListActivity.this, "");

                // A null result from parseData returns with list and adapter untouched; isLoading
                // has already been cleared.
                if (bean == null) {
                    return;
                }

                // Taken before any clear and used only for next pages, where nothing is cleared.
                // For example, 10 rows plus 4 new rows give notifyItemRangeInserted(10, 4).
                int pastCount = list.size();
                List<ServiceListBean> datas = bean.getData();

                if (page == 1) {
                    list.clear();
                }

                if (datas != null && datas.size() > 0) {
                    list.addAll(datas);
                }

                // A null page, or one with fewer than pageSize rows, marks the end and stops
                // further scroll loads.
                if (datas == null || datas.size() < pageSize) {
                    isNext = false;
                }

                // Page 1 replaced every row, so the whole adapter is refreshed; later pages only
                // announce the appended range.
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    if (datas != null && datas.size() > 0) {
                        adapter.notifyItemRangeInserted(pastCount, datas.size());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<List<ServiceListBean>>> call, Throwable t) {
                // A failure of a current load steps page back so the next idle scroll asks for the
                // same page again. Page 1 stays at 1. Failures of superseded loads are silent.
                if (serial != loadSerial) {
                    return;
                }
                isLoading = false;
                if (page > 1) {
                    page--;
                }
                Toast.makeText(YuYueOrderListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cleared once a page returns fewer than pageSize rows; it blocks scroll loads until a reload
     * sets it again.
     */
    boolean isNext = true;

    /**
     * Counts page-1 loads. Each request captures the value when it starts, so its callbacks can
     * tell whether a newer reload has replaced it.
     */
    int loadSerial = 0;
    /**
     * Set by getData and cleared only by callbacks whose serial is current; only the scroll
     * listener reads it.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through YuYueOrderListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any UpdateServerOrderEven posted on EventBus reloads page 1 of the current tab on the main
     * thread, keeping the search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAfterOrderDetail(UpdateServerOrderEven updateServerOrderEven) {
        page = 1;
        isNext = true;
        getData();
    }
}
