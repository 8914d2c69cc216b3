/*
 * Shows a paged list of group-buy products on which the user can set or cancel a reminder. It
 * pages the same way as the companion list: getData reads page and pageSize, tags each request
 * with requestSeq so that only the newest reply changes the list, and isLoading and isNext gate
 * the scroll listener set up by addMore. Adapter taps reach onRemind, which sends remindType 1 to
 * removeRemind and any other value to setRemind. A successful reminder change or any
 * UpdatePintuanEven resets page to 1 and reloads, and bus registration runs from onActivityCreated
 * to onDestroyView.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.PintuanYuYueAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.PintuanYyProductBean;
import com.telrinix.jiancai.events.UpdatePintuanEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;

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

/**
 * 团购预约
 */
public class PintuanYuYueFragement extends BaseFragment {
    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;

    /**
     * Built over the list below, so getData changes that list in place and follows each change
     * with a notify call.
     */
    PintuanYuYueAdapter adapter;
    List<PintuanYyProductBean> list = new ArrayList<>();

    /**
     * Set by onScrolled to the last fully visible row's index plus one; when it equals the
     * adapter's item count, the user has reached the end.
     */
    private int lastLoadDataItemPosition;
    /**
     * Set again by every page-1 reply and cleared when a reply holds fewer than pageSize rows,
     * which stops further scroll paging.
     */
    boolean isNext = true;
    /**
     * Set by getData before the request goes out and cleared only by the newest request's reply or
     * failure; while it is set, the scroll listener won't page.
     */
    boolean isLoading = false;
    /**
     * Sequence of the latest list request. Replies to older requests are ignored.
     */
    private int requestSeq;
    /**
     * 1-based page number sent as pageNo; scroll paging raises it before the request, a failed
     * request lowers it, and reloads set it to 1.
     */
    int page = 1;
    int pageSize = 10;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pin_tuan_yy_fragement, container, false);
        unbinder = ButterKnife.bind(this, v);
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        msTitle.setText("团购预约");
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickNavigation!=null)
                    noClickNavigation.onNavigate();
            }
        });
        // The first page loads before addMore attaches the listener; isLoading stays set until
        // that reply, so no second page can be requested early.
        adapter = new PintuanYuYueAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);

        getData();
        addMore();
        adapter.setOnClickRemindListener(new PintuanYuYueAdapter.OnClickRemindListener() {
            @Override
            public void onRemind(int remindType, String priducId) {
                // The same product id goes to both calls: removeRemind sends it as preMarketingId
                // and setRemind as marketingGoodsId.
                if (remindType == 1) {//取消提醒
                    removeRemind(priducId);
                } else {
                    setRemind(priducId);
                }
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscription lasts only while the view is bound, since updatePintuan writes into the
        // adapter and RecyclerView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提醒
     */
    void setRemind(String id) {
        Map<String, String> parmas = new HashMap<>();
        // Only the product id is sent, and the same map also goes to NetUtils.getRetrofit.
        parmas.put("marketingGoodsId", id);
        Retrofit retrofit = NetUtils.getRetrofit(parmas);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = request_interface.pintuanRemind(parmas);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // A reply arriving after the fragment has left its activity has no context for the
                // toast or reload, so it is ignored.
                if (getContext() == null) return;
                BaseBean<Map<String, String>> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (baseBean != null) {
                    // Only code 0 counts as success; a null or other-coded result leaves the list
                    // unchanged.
                    if (baseBean.getCode() == 0) {
                        Toast.makeText(getContext(), "提醒成功！", Toast.LENGTH_LONG).show();
                        page = 1;
                        getData();
                        // Because this fragment also subscribes, updatePintuan issues another
                        // page-1 request, and the requestSeq check drops the reply to the getData
                        // call just before it.
                        EventBus.getDefault().post(new UpdatePintuanEven());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });
    }

    /**
     * 取消提醒
     */
    void removeRemind(String id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("preMarketingId", id);
        Retrofit retrofit = NetUtils.getRetrofit(parmas);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request_interface.delMiaoshaRemind(parmas);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // A detached fragment drops the reply instead of toasting or reloading without a
                // context.
                if (getContext() == null) return;
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        Toast.makeText(getContext(), "取消提醒成功！", Toast.LENGTH_LONG).show();
                        page = 1;
                        getData();
                        EventBus.getDefault().post(new UpdatePintuanEven());
                    }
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
     * recyclerview 滑动监听，添加更多
     */
    void addMore() {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearManager.findLastCompletelyVisibleItemPosition();
                    // The expression equals the last fully visible index plus one: rows 0 to 4
                    // fully shown gives 5, which matches an item count of 5 only when the final
                    // row is entirely visible.
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops, so a fling asks for one page rather than one
                // per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当屏幕停止滚动，加载下一页数据
                    // 在这里做加载下一页的操作
                    if (lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                        // The page advances before the request is sent, and a failed request
                        // lowers it again.
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    /**
     * 获取拼团数据
     */
    void getData() {
        // Set before the request is built, so the scroll listener already sees a load in progress.
        isLoading = true;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("pageNo", page + "");
        parmas.put("pageSize", pageSize + "");
        Retrofit retrofit = NetUtils.getRetrofit(parmas);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<PintuanYyProductBean>>> call = request_interface.getPintuanYyProductList(parmas);
        // Numbering the request lets a newer getData call, such as a reload during paging, make
        // this reply stale.
        final int seq = ++requestSeq;
        call.enqueue(new Callback<BaseBean<List<PintuanYyProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<PintuanYyProductBean>>> call, Response<BaseBean<List<PintuanYyProductBean>>> response) {
                // A stale reply leaves isLoading alone, because a newer request is still pending.
                if (seq != requestSeq) return;
                isLoading = false;
                BaseBean<List<PintuanYyProductBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null) {
                    List<PintuanYyProductBean> goods = baseBean.getData();
                    // Saved before any clear; on a later page it is where the new rows start, e.g.
                    // 20 rows plus 10 new ones are inserted at 20, while page 1 doesn't use it.
                    int positionStart = list.size();
                    if (page == 1) {
                        list.clear();
                        isNext = true;
                    }
                    if (goods != null && goods.size() > 0) {
                        list.addAll(goods);
                    }
                    // Fewer rows than pageSize, e.g. 4 of 10, or no list at all, marks the last
                    // page.
                    if (goods == null || goods.size() < pageSize) {
                        isNext = false;
                    }
                    // A page-1 reply may have removed rows, so the whole list is redrawn; a later
                    // page only announces the new range, if any rows came.
                    if (page == 1)
                        adapter.notifyDataSetChanged();
                    else {
                        if (goods != null && goods.size() > 0) {
                            adapter.notifyItemRangeInserted(positionStart, goods.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<PintuanYyProductBean>>> call, Throwable t) {
                // A failure is logged, the rows already shown stay and a raised page is lowered.
                Logger.d("Test", "msg" + t.toString());
                // Failures of superseded requests are logged only, so they can't move page or
                // clear the newer request's isLoading.
                if (seq != requestSeq) return;
                isLoading = false;
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Called on the main thread, so the reset and reload run on the same thread as the list code;
     * page 1 makes the reply replace the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePintuan(UpdatePintuanEven even) {
        page = 1;
        getData();
    }

}
