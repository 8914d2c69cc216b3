/*
 * Shows a paged, keyword-filtered list of represented shops, lets each row cancel its
 * representation, and opens AddRepresentShopActivity from the commit button. getData fetches the
 * current page, and the scroll listener advances page when the last row is fully visible. The
 * shared fields page, loading and isNext coordinate the two. The list reloads from page 1 after a
 * successful cancel, on refreshData, and whenever an UpdateRepresetShopEven is posted on the
 * EventBus, which delivers to the fragment from onActivityCreated until onDestroyView.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.AddRepresentShopActivity;
import com.telrinix.jiancai.adapter.SplitShopAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.SplitShopListBean;
import com.telrinix.jiancai.events.UpdateRepresetShopEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StringUtils;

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

public class SplitShopFragement extends BaseFragment {

    @BindView(R.id.shop_rv)
    RecyclerView shopRv;

    @BindView(R.id.commit_btn)
    TextView commitBtn;
    SplitShopAdapter adapter;
    private Unbinder unbinder;
    List<SplitShopListBean> list = new ArrayList<>();
    boolean isNext = true;
    int page = 1;
    boolean loading = false;
    int pageSize = 10;
    private int lastLoadDataItemPosition;
    String keyword;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroyView, so events are delivered only between these
        // two callbacks.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.split_shop_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter shares this fragment's list instance; getData changes that list and then
        // notifies the adapter.
        adapter = new SplitShopAdapter(list, getContext());

        // Arguments are read unconditionally, so the fragment expects to be created through
        // newInstance.
        keyword = getArguments().getString("keyword");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        shopRv.setLayoutManager(layoutManager);
        shopRv.setAdapter(adapter);
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), AddRepresentShopActivity.class);
                startActivity(intent);
            }
        });

        // A cancel from a row goes straight to the server, and the row only disappears after the
        // success reply triggers a reload.
        adapter.setOnRemoveRepresentShopListener(new SplitShopAdapter.OnRemoveRepresentShopListener() {
            @Override
            public void onRemoveShop(String supplierId) {
                removeRepresetShop(supplierId);
            }
        });

        // The first page is requested before the scroll listener exists, so scrolling requests
        // page 2 onward.
        getData();
        addMore();
        return view;
    }


    public static SplitShopFragement newInstance(String keyWord) {
        SplitShopFragement fragement = new SplitShopFragement();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);

        fragement.setArguments(bundle);
        return fragement;
    }


    /**
     * Restarts at page 1; the page-1 response clears the old rows and turns paging back on.
     */
    public void refreshData(String keyWord) {

        this.keyword = keyWord;
        this.page = 1;
        getData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    void addMore() {
        shopRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only once scrolling stops with the last row fully visible, more pages
                // are expected and nothing is loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !loading) {
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = linearManager.findLastCompletelyVisibleItemPosition();   //可见最后一个条目的位置
                    // Equals the last fully visible position plus one: with rows 0 to 9 fully
                    // shown it gives 10, which matches an item count of 10.
                    lastLoadDataItemPosition = lastCompletelyVisibleItemPosition - firstVisibleItem + 1 + firstVisibleItem;
                }
            }
        });
    }

    void getData() {
        // Captured so the callbacks can ignore replies for a page that is no longer current, such
        // as a page-2 reply arriving after a reset to 1.
        final int reqPage = page;
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        params.put("pageSize", "" + pageSize);
        if (!StringUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<SplitShopListBean>>> call = request_interface.getSplitShopList(params);
        call.enqueue(new Callback<BaseBean<List<SplitShopListBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<SplitShopListBean>>> call, Response<BaseBean<List<SplitShopListBean>>> response) {
                if (reqPage != page) return;
                loading = false;
                BaseBean<List<SplitShopListBean>> result = NetUtils.parseData(response, getContext(), "");
                if (result != null) {
                    List<SplitShopListBean> shops = result.getData();
                    // Read before the clear so later pages insert at the old end. With 20 rows and
                    // 10 new ones, rows 20 to 29 are reported as inserted.
                    int start = list.size();
                    if (page == 1) {
                        list.clear();
                        // A first page replaces all rows and allows paging again until a page
                        // shorter than pageSize arrives.
                        isNext = true;
                    }
                    if (shops != null && shops.size() > 0)
                        list.addAll(shops);

                    // Fewer than pageSize rows ends paging.
                    if (null == shops || shops.size() < pageSize) {
                        isNext = false;
                    }
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (shops != null && shops.size() > 0) {
                            adapter.notifyItemRangeInserted(start, shops.size());
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<List<SplitShopListBean>>> call, Throwable t) {
                if (reqPage != page) return;
                loading = false;
                // Steps back the scroll listener's increment so the same page is retried on the
                // next scroll to the end.
                if (page > 1) page--;
            }
        });


    }


    void removeRepresetShop(String id) {

        Map<String, String> params = new HashMap<>();
        params.put("supplierId", id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface requestInterface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = requestInterface.cancleRepresentShop(params);
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                // The reply is skipped if the fragment is detached, since the toast and the reload
                // need a context.
                if (getContext() == null) return;

                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (null != baseBean && baseBean.getCode() == 0) {

                    Toast.makeText(getContext(), "取消代言成功！", Toast.LENGTH_LONG).show();
                    // Success reloads from page 1, so the cancelled shop drops out and paging
                    // restarts from the top.
                    page = 1;
                    getData();

                } else {

                    Toast.makeText(getContext(), "取消代言失败！", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "取消代言失败！", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Runs on the main thread, where the list and adapter are touched, and reloads the list from
     * page 1 whenever the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRepresentShop(UpdateRepresetShopEven event) {
        page = 1;
        getData();

    }

}
