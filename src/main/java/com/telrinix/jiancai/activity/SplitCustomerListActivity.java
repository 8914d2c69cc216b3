/*
 * Shows the user's customers in a paged vertical list. It fetches pages of pageSize records from
 * getCustomerList and appends each page to one shared list that backs the adapter. initView wires
 * the toolbar, the list and two tab labels, requests page 1, then attaches the scroll listener
 * from addMore. The scroll listener and getData coordinate through page, isLoading and isNext:
 * another page is requested only when the last row is fully shown, no load-more request is in
 * flight and the previous page came back full. The two tab labels only swap their colours and
 * backgrounds on tap, because getData sends only page and pageSize.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SplitCustomerAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SplitCustomerBean;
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

public class SplitCustomerListActivity extends BaseActivity {


    @BindView(R.id.new_layout)
    TextView newLayout;
    @BindView(R.id.customer_layout)
    TextView customerLayout;
    @BindView(R.id.customer_rv)
    RecyclerView customerRv;
    int type = 1;
    SplitCustomerAdapter adapter;
    /**
     * Backing data for the adapter; the adapter is given this same instance, so rows are changed
     * in place and the adapter is notified rather than replaced.
     */
    List<SplitCustomerBean> list = new ArrayList<>();
    /**
     * Position of the last completely visible row plus one; it equals the adapter item count
     * exactly when the end of the list is fully on screen.
     */
    private int lastLoadDataItemPosition;
    /**
     * Cleared once a page returns no data or fewer than pageSize rows; nothing sets it back to
     * true, so paging stops for the life of the screen.
     */
    boolean isNext = true;
    /**
     * 1-based page number sent as pageNo; the scroll listener increments it before a load-more
     * request, and it is rolled back if that request fails.
     */
    int page = 1;

    /**
     * Set by the scroll listener before a load-more request and cleared in both callbacks, so
     * repeated idle events cannot stack page requests.
     */
    boolean isLoading = false;

    int pageSize = 10;

    @Override
    protected int getContentViewResId() {
        return R.layout.split_customer_list_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white,null);
        editeTitleAndColor("我的客户",R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        editLeft(R.mipmap.back);
        newLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        customerRv.setLayoutManager(manager);
        adapter = new SplitCustomerAdapter(list,this);
        customerRv.setAdapter(adapter);
        getData();
        addMore();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.new_layout:
                newLayout.setTextColor(getResources().getColor(R.color.white));
                newLayout.setBackgroundResource(R.drawable.buttonblueleftround);
                customerLayout.setTextColor(getResources().getColor(R.color.blue_text2));
                customerLayout.setBackgroundResource(R.drawable.buttonbluerightround2);

                break;

            case R.id.customer_layout:
                newLayout.setTextColor(getResources().getColor(R.color.blue_text2));
                newLayout.setBackgroundResource(R.drawable.buttonblueleftround1);
                customerLayout.setTextColor(getResources().getColor(R.color.white));
                customerLayout.setBackgroundResource(R.drawable.buttonbluerightround);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void addMore() {
        customerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当最后一条完全显示且停止滑动时才允许加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount()
                        && isNext && !isLoading) {
                    // Example: with 10 rows and row 9 fully visible, lastLoadDataItemPosition is
                    // 10, which equals the item count, so page goes from 1 to 2 and the next
                    // request is sent.
                    isLoading = true;
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //获取最后一条完全显示的item的position
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearManager.findLastCompletelyVisibleItemPosition();
                    // The expression reduces to lastVisibleItem + 1; when no row is completely
                    // visible, the method returns NO_POSITION (-1) and the value becomes 0.
                    lastLoadDataItemPosition = firstVisibleItem +
                            (lastVisibleItem - firstVisibleItem) + 1;
                }

            }
        });
    }

    void getData(){
        Map<String, String> params =new HashMap<>();
        // Values are sent as strings, and the same map goes both to getRetrofit and to the
        // getCustomerList call.
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);

        GetRequest_Interface request = NetUtils.getRetrofit(params).create(GetRequest_Interface.class);
            Call<BaseBean<List<SplitCustomerBean>>> call = request.getCustomerList(params);
            call.enqueue(new Callback<BaseBean<List<SplitCustomerBean>>>() {
                @Override
                public void onResponse(Call<BaseBean<List<SplitCustomerBean>>> call, Response<BaseBean<List<SplitCustomerBean>>> response) {

                    // Cleared before parsing, so a null result from parseData still lets a later
                    // scroll trigger another request.
                    isLoading = false;
                    BaseBean<List<SplitCustomerBean>> bean = NetUtils.parseData(response, SplitCustomerListActivity.this,"");
                    if (bean != null) {
                        List<SplitCustomerBean> dataList = bean.getData();
                        // Size before appending, used as the start position for the range insert
                        // notification.
                        int lastCount = list.size();

                        // Page 1 replaces the whole list, so a first load discards any earlier
                        // rows.
                        if(page == 1){
                            list.clear();

                        }

                        if (dataList !=null && dataList.size() >0) {
                            list.addAll(dataList);
                        }
                        // Example: with pageSize 10, a page of 4 rows sets isNext false and no
                        // further page is requested. A full page of exactly 10 keeps paging on, so
                        // the following request may return an empty page.
                        if (dataList ==null || dataList.size()<pageSize) {
                            isNext = false;
                        }
                        // Page 1 needs a full refresh because its rows were cleared. Later pages
                        // notify only the appended range: for example, 10 existing rows plus 4 new
                        // ones gives notifyItemRangeInserted(10, 4).
                        if(page==1){
                            adapter.notifyDataSetChanged();
                        }else{
                            if (dataList !=null && dataList.size() >0) {
                                adapter.notifyItemRangeInserted(lastCount,dataList.size());
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseBean<List<SplitCustomerBean>>> call, Throwable t) {
                    isLoading = false;
                    // Undoes the scroll listener's increment, so the same page is requested next
                    // time; page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                }
            });



    }
}
