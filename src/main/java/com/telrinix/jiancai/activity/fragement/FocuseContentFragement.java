/*
 * Shows an endlessly paged list of articles from the getFocusContent request, ten per page.
 * onActivityCreated wires the RecyclerView to an adapter over the shared list, requests page 1 and
 * then installs a scroll listener. In onScrolled the listener records the position just past the
 * last fully visible row. When scrolling settles with that position equal to the item count, more
 * pages remain and no request is pending, the listener advances page and calls getData. The
 * response callback appends results and notifies the adapter, clears isNext on a short page, and
 * rolls page back when nothing usable arrives.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ServerArticalAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ServerArticalBean;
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
import retrofit2.Retrofit;

public class FocuseContentFragement extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;


    /**
     * One past the last completely visible row, written by onScrolled and compared with the
     * adapter's item count when scrolling stops.
     */
    private int lastLoadDataItemPosition;

    /**
     * The same instance is handed to the adapter, so getData changes it in place and then notifies
     * the adapter rather than swapping lists.
     */
    List<ServerArticalBean> list = new ArrayList<>();
    ServerArticalAdapter adapter;
    boolean isNext = true;
    /**
     * 1-based; the scroll listener raises it before calling getData, and the callbacks lower it
     * again when a page does not arrive.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * True from the start of getData until either callback runs; it keeps the scroll listener from
     * firing a second request for the same page.
     */
    boolean loading = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.focuse_content_fragement, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new ServerArticalAdapter(list, getContext(), getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(adapter);
        contentRv.setHasFixedSize(true);
        contentRv.setNestedScrollingEnabled(false);


        // The first page is requested before the scroll listener exists, so only later pages come
        // from scrolling.
        getData();

        addMore();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    void addMore() {
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见item的位置+1为无数据时的位置==适配器中Item的总数
                    if (lastLoadDataItemPosition == adapter.getItemCount() && isNext && !loading) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastCompletelyItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // The sum reduces to lastCompletelyItemPosition + 1: with rows 5 to 9 fully
                    // visible it is 5 + 4 + 1 = 10, which equals the item count once 10 rows are
                    // loaded and so triggers the next page.
                    lastLoadDataItemPosition = firstVisItemPosition + (lastCompletelyItemPosition - firstVisItemPosition) + 1;
                }
            }
        });

    }

    void getData() {

        loading = true;
        Map map = new HashMap();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);

        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface Ser_Interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ServerArticalBean>>> call = Ser_Interface.getFocusContent(map);
        // 进行网络请求

        call.enqueue(new Callback<BaseBean<List<ServerArticalBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ServerArticalBean>>> call, Response<BaseBean<List<ServerArticalBean>>> response) {
                // 异步保存返回结果的清单
                loading = false;
                BaseBean<List<ServerArticalBean>> ret = NetUtils.parseData(response, getContext(), "");

                if (ret != null) {
                    List<ServerArticalBean> articals = ret.getData();
                    // Size before any change; it becomes the first inserted position for later
                    // pages.
                    int size = list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if (articals != null && articals.size() > 0) {
                        list.addAll(articals);
                    }

                    // A page shorter than pageSize ends paging: 7 articles against a pageSize of
                    // 10 set isNext to false and the scroll listener stops asking.
                    if (articals == null || articals.size() < pageSize) {
                        isNext = false;
                    }
                    // Page 1 may have replaced earlier rows, so the whole list is refreshed; later
                    // pages only announce the new range, e.g. size 10 and 10 new articles insert
                    // positions 10 to 19.
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (articals != null && articals.size() > 0) {
                            adapter.notifyItemRangeInserted(size, articals.size());
                        }
                    }

                } else {
                    // Without a usable result the page number is stepped back, so the next stop at
                    // the end of the list asks for the same page again.
                    page--;
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ServerArticalBean>>> call, Throwable msg) {
                // Failures are logged and the page number is stepped back. The list and isNext stay as they were.
                loading = false;
                page--;
                Logger.d("Test", "msg" + msg.toString());
            }
        });

    }
}
