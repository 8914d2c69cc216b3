/*
 * Shows the user's reserved flash-sale products as a paged RecyclerView list, filtered by the tab
 * chosen in chooseBar. getData requests one page using page, pageSize and type, replacing the list
 * on page 1 and appending later pages. The scroll listener from addMore asks for the next page
 * when scrolling stops at the end. removeRemind deletes a reminder and reloads from page 1.
 * requestSeq, isLoading, isNext and page are shared by all these paths, so only the newest reply
 * changes the list and a scroll cannot start a load while one is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MiaoshaWoYyAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MiaoShaProductBean;
import com.telrinix.jiancai.events.UpdateMiaoShaoEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.widget.ChooseActivityBar;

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
import retrofit2.Retrofit;

public class MiaoshaWoYuYueFragement extends BaseFragment {

    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;

    private Unbinder unbinder;
    MiaoshaWoYyAdapter adapter;
    /**
     * getData changes this list in place and then notifies the adapter, which was given this same
     * list object when it was created.
     */
    List<MiaoShaProductBean> list = new ArrayList<>();
    @BindView(R.id.choose_bar)
    ChooseActivityBar chooseBar;
    /**
     * Set on every scroll to the position just after the last completely visible row, and compared
     * with the adapter's item count to detect the bottom.
     */
    private int lastLoadDataItemPosition;
    /**
     * Cleared when a page returns fewer than ten items and set again when a full page arrives.
     */
    boolean isNext = true;
    /**
     * Page asked for by the next getData; the scroll listener raises it before loading and
     * onFailure steps it back.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Sent as the type parameter; it is the chooseBar tab index minus one, so tab 1 sends 0.
     */
    int type = 0;
    /**
     * Sequence of the latest list request. Replies to older requests are ignored.
     */
    private int requestSeq;
    /**
     * True from each getData call until the latest request's reply or failure arrives; only the
     * scroll listener checks it.
     */
    private boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.miao_sha_wdyy_fragement, container, false);
        // The @BindView fields are null until this runs, so it must come before any of the setup
        // below.
        unbinder = ButterKnife.bind(this, view);
        msIvback.setImageResource(R.mipmap.back);
        msTitle.setTextColor(getActivity().getResources().getColor(R.color.button_onclick_text));
        msNaviMore.setImageResource(R.mipmap.more_icon);
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        msTitle.setText("秒杀预约");
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the more icon does nothing when no navigation callback is set.
                if (noClickNavigation != null) noClickNavigation.onNavigate();
            }
        });
        adapter = new MiaoshaWoYyAdapter(getContext(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        myRv.setLayoutManager(linearLayoutManager);
        myRv.setAdapter(adapter);
        // The first page is requested and then the end-of-list listener attached; both need myRv
        // to already have its layout manager and adapter.
        getData();
        addMore();
        adapter.setRemoveRemindListner(new MiaoshaWoYyAdapter.RemoveRemindListner() {
            @Override
            public void remove(String id) {
                removeRemind(id);
            }
        });
        chooseBar.setListener(new ChooseActivityBar.OnChooseMallListener() {
            @Override
            public void click(int index) {
                // Switching tabs starts over: page 1 replaces the list, and isNext is reset so
                // scrolling can load more under the new filter.
                page=1;
                isNext = true;
                type = index-1;
                getData();
            }
        });
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroyView so updateMiaoSha runs only while the views are
        // bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Sends the id as preMarketingId. On a code 0 reply it toasts, reloads page 1 and posts
     * UpdateMiaoShaoEven; this fragment is itself subscribed, so updateMiaoSha reloads page 1
     * again, and because that second getData raises requestSeq the first reload's reply is
     * dropped.
     */
    void removeRemind(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("preMarketingId", id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.delMiaoshaRemind(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // A reply arriving after the fragment has detached finds no context and is
                // ignored, so no toast or reload happens.
                if (getContext() == null) return;
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (baseBean != null && baseBean.getCode() == 0) {
                    Toast.makeText(getContext(), "取消提醒成功！", Toast.LENGTH_LONG).show();
                    page = 1;
                    getData();
                    EventBus.getDefault().post(new UpdateMiaoShaoEven());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "取消提醒失败！", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Installs the end-of-list detector; each call adds another listener, so it is called once per
     * created view, after myRv has its adapter.
     */
    void addMore() {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //记录最后一个完全可见条目的下一位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Reduces to the last completely visible position plus one: with rows 0 to 9
                    // fully shown it is 10, which equals a 10-row adapter and marks the bottom.
                    // With no completely visible row the method returns -1, giving 0.
                    lastLoadDataItemPosition = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) + 1;

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Tested only when scrolling comes to rest, not on every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastLoadDataItemPosition == adapter.getItemCount()) {//上拉到底部的时候执行该方法
                    // isNext stops requests once a short page has shown the end, and isLoading
                    // stops a second request while one is pending.
                    if (isNext && !isLoading) {
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    /**
     * Each call is tagged with a new requestSeq before it is enqueued, so after a tab switch or
     * refresh a slower older reply cannot overwrite the list.
     */
    void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("type", type + "");
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface servive = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<MiaoShaProductBean>>> call = servive.getMyMiaoShaYuYueProductList(map);
        final int seq = ++requestSeq;
        isLoading = true;
        call.enqueue(new Callback<BaseBean<List<MiaoShaProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<MiaoShaProductBean>>> call, Response<BaseBean<List<MiaoShaProductBean>>> response) {
                // A superseded reply leaves isLoading for the newer request to clear.
                if (seq != requestSeq) return;
                isLoading = false;
                BaseBean<List<MiaoShaProductBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                // A null parsed reply leaves list, isNext and page as they were.
                if (baseBean != null) {
                    List<MiaoShaProductBean> products = baseBean.getData();
                    // Read before clearing so appended rows start after the existing ones: 10 rows
                    // shown and a page 2 of 10 gives notifyItemRangeInserted(10, 10).
                    int startIndex = list.size();
                    if (page == 1) list.clear();
                    if (products != null && products.size() > 0) {
                        list.addAll(products);
                    }
                    // Example: 25 items come as pages of 10, 10 and 5; the third page clears
                    // isNext, so reaching the bottom again sends no request.
                    if (products == null || products.size() < pageSize) {
                        isNext = false;
                    } else {
                        isNext = true;
                    }
                    // Page 1 may have cleared old rows, so everything is redrawn; later pages
                    // announce only the inserted range, and an empty later page notifies nothing.
                    if (page==1){
                        adapter.notifyDataSetChanged();
                    }else {
                        if (products != null && products.size() > 0) {
                            adapter.notifyItemRangeInserted(startIndex, products.size());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<MiaoShaProductBean>>> call, Throwable t) {
                Logger.d("Test", "msg" + t.toString());
                // Only the latest request rolls back; lowering page makes the next scroll to the
                // bottom ask for the same page again, and page 1 is never lowered.
                if (seq == requestSeq) {
                    isLoading = false;
                    if (page > 1) page--;
                }
            }
        });
    }

    /**
     * Delivered on the main thread because getData's reply changes list and adapter; resets to
     * page 1 but keeps the current type and isNext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMiaoSha(UpdateMiaoShaoEven even) {
        page = 1;
        getData();
    }
}
