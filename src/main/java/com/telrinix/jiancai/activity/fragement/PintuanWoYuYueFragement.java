/*
 * Shows a paged, filterable list of PintuanYyProductBean rows in a RecyclerView and lets a row
 * cancel its reminder. onCreateView binds the views, wires the header buttons, the adapter and the
 * filter bar, then loads page 1 and attaches the scroll listener that asks for later pages. Every
 * list request goes through getData, which reads the shared page, pageSize and type fields and
 * tags its reply with requestSeq so that only the newest reply changes the list; isLoading and
 * isNext gate scroll paging. A successful cancel, a filter change or an UpdatePintuanEven on the
 * bus resets page to 1 and reloads, and bus registration spans onActivityCreated to onDestroyView.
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
import com.telrinix.jiancai.adapter.PintuanWoYyAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.PintuanYyProductBean;
import com.telrinix.jiancai.events.UpdatePintuanEven;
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

public class PintuanWoYuYueFragement extends BaseFragment {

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
    @BindView(R.id.choose_bar)
    ChooseActivityBar chooseBar;

    /**
     * Built over the same list instance below, so getData edits that list in place and then calls
     * the matching notify method.
     */
    PintuanWoYyAdapter adapter;
    /**
     * Rows on screen: cleared and refilled by a page-1 reply, appended to by a later page's reply.
     */
    List<PintuanYyProductBean> list = new ArrayList<>();

    /**
     * One past the index of the last completely visible row, set in onScrolled; paging starts when
     * it equals the adapter's item count.
     */
    private int lastLoadDataItemPosition;
    /**
     * Cleared when a reply brings fewer than pageSize rows or none, and set again by each page-1
     * reply before that check, so a reload can re-enable paging.
     */
    boolean isNext = true;
    /**
     * 1-based page sent as pageNo: raised by the scroll listener, lowered again by a failed
     * request, and set back to 1 by every full reload.
     */
    int page = 1;
    int pageSize = 10;
    private Unbinder unbinder;
    /**
     * Sent as the type parameter; the filter bar sets it to the chosen position minus one, so
     * position 0 sends -1 and position 1 sends 0.
     */
    int type = 0;
    /**
     * Sequence of the latest list request. Replies to older requests are ignored.
     */
    private int requestSeq;
    /**
     * True from sending a list request until the newest one answers, so the scroll listener can't
     * stack a second page request on top of it.
     */
    private boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_tuan_wdyy_fragement, container, false);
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
        msTitle.setText("我的拼团");
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickNavigation!=null)
                    noClickNavigation.onNavigate();
            }
        });
        // Page 1 is requested before the scroll listener exists, and the listener waits for
        // isLoading to clear, so paging can't start before the first reply fills the list.
        adapter = new PintuanWoYyAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);
        getData();
        addMore();
        adapter.setRemoveRemindListner(new PintuanWoYyAdapter.RemoveRemindListner() {
            @Override
            public void remove(String preMarketingId) {
                removeRemind(preMarketingId);
            }
        });
        chooseBar.setListener(new ChooseActivityBar.OnChooseMallListener() {
            @Override
            public void click(int position) {
                // Resetting to page 1 makes the reply replace the rows rather than append to a
                // list filtered by the old type.
                page = 1;
                type = position - 1;
                getData();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes after the view exists, because updatePintuan reloads into the
        // adapter; onDestroyView undoes it, so events stop once the views are unbound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消提醒
     */
    void removeRemind(String id) {
        // The id is sent as preMarketingId. Only a parsed response with code 0 leads to the toast
        // and reload, and onFailure shows a toast.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("preMarketingId", id);
        Retrofit retrofit = NetUtils.getRetrofit(parmas);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request_interface.delMiaoshaRemind(parmas);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // The fragment may be detached by the time the reply arrives; without a context
                // there is nothing to toast or reload into.
                if (getContext() == null) return;
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        Toast.makeText(getContext(), "取消提醒成功！", Toast.LENGTH_LONG).show();
                        page = 1;
                        getData();
                        // This fragment is itself a subscriber, so updatePintuan starts another
                        // page-1 request; the reply to the getData call just above then fails the
                        // requestSeq check and is dropped.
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
                    // The sum reduces to lastVisibleItem + 1: with rows 3 to 9 fully visible it is
                    // 10, which equals an item count of 10 exactly when the last row is fully on
                    // screen.
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is checked, so a scroll asks for at most one page, when it
                // comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当屏幕停止滚动，加载下一页数据
                    // 在这里做加载下一页的操作
                    if (lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                        // The page advances before the request is sent, and a failed request
                        // moves it back.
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
        Map<String, String> parmas = new HashMap<>();
        parmas.put("pageNo", page + "");
        parmas.put("pageSize", pageSize + "");
        parmas.put("type", type + "");
        Retrofit retrofit = NetUtils.getRetrofit(parmas);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<PintuanYyProductBean>>> call = request_interface.getPintuanWdYyProductList(parmas);
        // Each request takes a fresh number; a later getData call raises requestSeq, and that
        // makes this request's reply stale.
        final int seq = ++requestSeq;
        isLoading = true;
        call.enqueue(new Callback<BaseBean<List<PintuanYyProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<PintuanYyProductBean>>> call, Response<BaseBean<List<PintuanYyProductBean>>> response) {
                // A stale reply returns before touching isLoading, which now belongs to the newer
                // request.
                if (seq != requestSeq) return;
                isLoading = false;
                BaseBean<List<PintuanYyProductBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null) {
                    List<PintuanYyProductBean> goods = baseBean.getData();
                    // Read before any clear: on later pages it is the old row count, e.g. 10 rows
                    // plus 10 new ones are inserted at 10 with count 10; page 1 ignores it.
                    int positionStart = list.size();
                    if (page == 1) {
                        list.clear();
                        isNext = true;
                    }
                    if (goods != null && goods.size() > 0) {
                        list.addAll(goods);
                    }
                    // A short page ends paging: with pageSize 10, a reply of 7 rows or a null list
                    // sets isNext to false.
                    if (goods == null || goods.size() < pageSize) {
                        isNext = false;
                    }
                    // Page 1 replaced every row, so the whole list is redrawn; later pages
                    // announce only the inserted range, and an empty later page announces nothing.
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
                // A failure is logged, the list keeps its rows and a raised page is lowered.
                Logger.d("Test", "msg" + t.toString());
                // Only the newest request may clear isLoading or step page back; a stale failure
                // is just logged.
                if (seq == requestSeq) {
                    isLoading = false;
                    if (page > 1) page--;
                }
            }
        });
    }

    /**
     * Delivered on the main thread, the same thread the list code runs on, and always restarts
     * from page 1 so the reply replaces the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePintuan(UpdatePintuanEven even) {
        page = 1;
        getData();
    }

}
