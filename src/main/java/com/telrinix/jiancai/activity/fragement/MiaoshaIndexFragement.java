/*
 * Pages a list of MiaoShaProductBean items into a vertical RecyclerView and loads more pages as
 * the user scrolls to the end. onCreateView binds the views, attaches a YingXiaoAdapter over list,
 * requests page 1 through getData and installs the scroll listener from addMore. The listener
 * tracks the position just past the last fully visible row. When scrolling stops there, it raises
 * page and calls getData again. isLoading blocks overlapping requests, and isNext stops paging
 * once a page comes back short.
 */
package com.telrinix.jiancai.activity.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.YingXiaoAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MiaoShaProductBean;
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

public class MiaoshaIndexFragement extends BaseFragment {
    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    private Unbinder unbinder;
    YingXiaoAdapter adapter;
    /**
     * One past the last completely visible position, refreshed on every scroll and compared with
     * the adapter's item count to detect the end of the list.
     */
    private int lastLoadDataItemPosition;
    @BindView(R.id.my_rv)
    RecyclerView myRv;

    List<MiaoShaProductBean> list = new ArrayList<>();
    /**
     * Set false once a page returns no data or fewer than pageSize items; nothing in this class
     * sets it back to true.
     */
    boolean isNext = true;
    /**
     * True from the start of getData until its callback runs, whatever the outcome.
     */
    boolean isLoading = false;
    /**
     * 1-based page number sent as pageNo; raised before each further request and lowered again if
     * that request is refused or fails.
     */
    int page = 1;
    int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.miao_sha_index_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter and layout manager are attached before getData, so the callback always has
        // an adapter in place to notify.
        adapter = new YingXiaoAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);
        getData();
        addMore();
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        msTitle.setText("限时秒杀");
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // noClickNavigation comes from BaseFragment; when it is unset, the click does
                // nothing.
                if (noClickNavigation != null) {
                    noClickNavigation.onNavigate();
                }
            }
        });
       return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the getData callbacks touch only list, adapter, page and the
        // flags, not bound views.
        unbinder.unbind();
    }

    void addMore() {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // All four must hold: scrolling has stopped, the last fully visible row is the
                // final item, more pages may exist, and no request is in flight. For example, if
                // rows 5 to 9 are fully visible, lastLoadDataItemPosition is 10; with 10 items the
                // end is reached and page goes from 1 to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                    // Raised before the request; getData's failure paths lower it back.
                    page++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // visibleItemCount cancels out, so the result always equals
                    // lastVisibleItemPosition + 1.
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    lastLoadDataItemPosition = firstVisibleItemPosition + visibleItemCount;
                }
            }
        });
    }

    void getData() {
        // Set before the async call, so a scroll event during the request cannot start a second
        // one.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        GetRequest_Interface request_interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<MiaoShaProductBean>>> call = request_interface.getMiaoShaProductList(map);
        call.enqueue(new Callback<BaseBean<List<MiaoShaProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<MiaoShaProductBean>>> call, Response<BaseBean<List<MiaoShaProductBean>>> response) {
                isLoading = false;
                BaseBean<List<MiaoShaProductBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null) {
                    List<MiaoShaProductBean> products = baseBean.getData();
                    // Taken before any clear, so on later pages it is the insertion position; on
                    // page 1 it goes unused because the whole set is refreshed.
                    int count = list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if (products != null && products.size() > 0) {
                        list.addAll(products);
                    }
                    // A short page marks the end: 4 items against pageSize 10 stops paging. A last
                    // page of exactly 10 leaves isNext true, so one more request is made, and its
                    // empty or null data then sets isNext to false.
                    if (products == null || products.size() < pageSize) {
                        isNext = false;
                    }
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (products != null && products.size() > 0) {
                            // For example, with 10 items held and 10 received, positions 10 to 19
                            // are reported as inserted.
                            adapter.notifyItemRangeInserted(count, products.size());
                        }
                    }
                } else if (page > 1) {
                    // A refused page is stepped back too, so it is asked again.
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<MiaoShaProductBean>>> call, Throwable t) {
                // Failure is logged and a raised page is lowered again. list and isNext stay.
                Logger.d("Test", "msg" + t.toString());
                isLoading = false;
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
