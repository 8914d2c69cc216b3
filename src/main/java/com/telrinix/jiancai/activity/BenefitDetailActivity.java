/*
 * Shows a paged list of split-order records in a RecyclerView. initView puts the adapter over the
 * shared list, loads page 1 and installs a scroll listener. When scrolling stops with the last row
 * fully visible, more pages may exist and no request is running, the listener bumps page and calls
 * getData again. The getData callback replaces or appends rows, clears isNext on a short page and
 * resets isLoading; on failure it rolls page back.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.BenefitDetailAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SplitOrderBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BenefitDetailActivity extends BaseActivity {
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    /**
     * Backing store of the adapter, changed in place by the callback, so each change must be
     * followed by a notify call on the adapter.
     */
    List<SplitOrderBean> list = new ArrayList<>();
    BenefitDetailAdapter adapter;
    /**
     * Cleared once a page returns fewer than pageSize rows and never set back to true here, so
     * paging stops for the life of the activity.
     */
    boolean isNext = true;
    int page = 1, pageSize = 10;
    /**
     * One past the index of the last completely visible row, refreshed on every scroll; it equals
     * the adapter's item count only when the final row is fully shown.
     */
    private int lastLoadDataItemPosition;
    /**
     * Blocks the scroll listener from starting a second request while one is still in flight.
     */
    private boolean isLoading;

    @Override
    protected int getContentViewResId() {
        return R.layout.benefit_detail_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("结算收益明细", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        adapter=new BenefitDetailAdapter(list,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);
        getData();
        addMore();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void addMore(){
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 rows loaded and index 9 fully visible, the position is 10,
                // matching the item count, so page 2 is requested once scrolling goes idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount()&&isNext&&!isLoading) {
                    //滑动到底部时动态加载更多数据
                    page++;
                    getData();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //当前recyclerview显示的最后一个的item的index
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager=((LinearLayoutManager)layoutManager);
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // The expression reduces to the last completely visible index plus one; if no
                    // row is fully visible that index is -1, giving 0, which matches only an empty
                    // adapter.
                    lastLoadDataItemPosition=firstVisibleItemPosition+(lastCompletelyVisibleItemPosition-firstVisibleItemPosition)+1;
                }
            }
        });

    }
    void getData() {
        // Set before the request is queued so that a scroll event arriving meanwhile cannot queue
        // a duplicate.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("state", "-1");
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getSplitOrderList(map)
                .enqueue(new retrofit2.Callback<BaseBean<List<SplitOrderBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<SplitOrderBean>>> call, Response<BaseBean<List<SplitOrderBean>>> response) {
                        isLoading = false;
                        // When parseData yields null, the list, isNext and the adapter stay as
                        // they were; only isLoading has been reset.
                        BaseBean<List<SplitOrderBean>> bean = NetUtils.parseData(response, BenefitDetailActivity.this, "");
                        if (null != bean) {
                            List<SplitOrderBean> beanList = bean.getData();
                            // Size is taken before any clearing because later pages use it as the
                            // first inserted position.
                            int oldSize=list.size();
                            if (page == 1) {
                                list.clear();
                            }
                            if (beanList != null && beanList.size() > 0) {
                                list.addAll(beanList);
                            }
                            // Example: with pageSize 10, a page of 7 rows ends paging; a page of
                            // exactly 10 keeps isNext true, so one more request may come back
                            // empty.
                            if (beanList==null||beanList.size()<pageSize){
                                isNext=false;
                            }
                            // Page 1 refreshes everything because the list was cleared; later
                            // pages announce only the new range, e.g. oldSize 10 plus 10 rows
                            // inserts positions 10 to 19.
                            if (page==1){
                                adapter.notifyDataSetChanged();
                            }else if(beanList!=null&&beanList.size()>0){
                                adapter.notifyItemRangeInserted(oldSize,beanList.size());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<SplitOrderBean>>> call, Throwable t) {
                        isLoading = false;
                        // Undoes the increment made by the scroll listener so the next scroll
                        // retries the same page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }
                });


    }

}
