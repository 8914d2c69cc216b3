/*
 * Shows a paged, keyword-filtered product list in a RecyclerView and lets each row ask the server
 * to add or remove that product. onCreateView reads the keyword, gives the shared list to the
 * adapter, loads page 1 and installs a scroll listener. That listener advances page and calls
 * getData when the last row is fully visible; refreshData restarts at page 1 with a new keyword.
 * The fields page, loading and isNext coordinate the scroll listener with getData's callbacks. Add
 * and remove requests only report their outcome with a toast and do not reload the list.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SplitProductOnAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplitProductFragement extends BaseFragment {

    @BindView(R.id.product_rv)
    RecyclerView productRv;
    private Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so every change getData makes to it must be
     * followed by a matching notify call on the adapter.
     */
    List<RepresentProductBean> list = new ArrayList<>();
    /**
     * Cleared once a page returns fewer than pageSize rows, and set back to true whenever page 1
     * arrives.
     */
    boolean isNext = true;
    int page = 1;
    /**
     * True from the moment getData sends a request until a callback for the current page runs;
     * while it is set, the scroll listener asks for no further page.
     */
    boolean loading = false;
    int pageSize = 10;
    /**
     * One past the position of the last fully visible row. It is updated on every scroll and
     * compared with the adapter's item count.
     */
    private int lastLoadDataItemPosition;
    SplitProductOnAdapter adapter;
    String keyword;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.split_product_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read unconditionally, so the fragment expects to be built through
        // newInstance.
        keyword = getArguments().getString("keyword");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new SplitProductOnAdapter(list, getContext());
        productRv.setLayoutManager(layoutManager);
        productRv.setAdapter(adapter);

        // The first page is requested before the scroll listener exists, so scrolling only ever
        // asks for page 2 onward.
        getData();
        addMore();

        adapter.setOnAddOrRemoveListener(new SplitProductOnAdapter.OnAddOrRemoveListener() {
            @Override
            public void onClick(String id, int flag) {
                // Flag 0 asks to add the product and 1 asks to remove it; any other value is
                // ignored.
                if (flag == 0) {
                    addProduct(id);
                } else if (flag == 1) {
                    removeProduct(id);
                }

            }
        });

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static SplitProductFragement newInstance(String keyword) {
        SplitProductFragement fragement = new SplitProductFragement();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragement.setArguments(bundle);
        return fragement;
    }

    /**
     * Resets to page 1 and reloads. The page-1 response clears the old rows and turns paging back
     * on, so callers need not clear the list themselves.
     */
    public void refreshData(String keyWord) {

        this.keyword = keyWord;
        this.page = 1;
        getData();

    }

    void addMore() {
        productRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last row fully visible, more pages are
                // expected and no request is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !loading) {
                        // page is advanced before the request so that getData sends the new
                        // number; onFailure steps it back.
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
                    // The expression reduces to the last fully visible position plus one. With
                    // rows 5 to 14 fully shown it gives 15, which equals an item count of 15 and
                    // so marks the end of the list.
                    lastLoadDataItemPosition = lastCompletelyVisibleItemPosition - firstVisibleItem + 1 + firstVisibleItem;
                }
            }
        });
    }


    void getData() {
        // Remembers which page this request is for, so the callbacks can tell whether page has
        // changed since. For example, refreshData may reset page to 1 while page 3 is still
        // loading.
        final int reqPage = page;
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        params.put("pageSize", "" + pageSize);
        if (!StringUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<RepresentProductBean>>> call = request_interface.getSplitProductList(params);
        call.enqueue(new Callback<BaseBean<List<RepresentProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<RepresentProductBean>>> call, Response<BaseBean<List<RepresentProductBean>>> response) {
                // A response for a page other than the current one is dropped without touching the
                // list or the loading flag.
                if (reqPage != page) return;
                loading = false;
                // A null result skips all list updates and leaves the old rows in place.
                BaseBean<List<RepresentProductBean>> result = NetUtils.parseData(response, getContext(), "");
                if (result != null) {
                    List<RepresentProductBean> products = result.getData();
                    // Taken before any clear, this is the insertion point for later pages. With 10
                    // rows shown and 10 new ones, rows 10 to 19 are reported as inserted.
                    int start = list.size();
                    if (page == 1) {
                        list.clear();
                        // A new first page replaces everything, so paging is allowed again until a
                        // short page says otherwise.
                        isNext = true;
                    }
                    if (products != null && products.size() > 0)
                        list.addAll(products);

                    // A page shorter than pageSize rows is treated as the last one.
                    if (null == products || products.size() < pageSize) {
                        isNext = false;
                    }
                    if (page == 1) {
                        // Page 1 may have replaced every row, so the whole list is redrawn; later
                        // pages only announce the appended range.
                        adapter.notifyDataSetChanged();
                    } else {
                        if (products != null && products.size() > 0) {
                            adapter.notifyItemRangeInserted(start, products.size());
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<List<RepresentProductBean>>> call, Throwable t) {
                if (reqPage != page) return;
                loading = false;
                // Undoes the increment made by the scroll listener. A failure on page 3 leaves
                // page at 2, and the next scroll to the end retries page 3.
                if (page > 1) page--;
            }
        });

    }


    void addProduct(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface requestInterface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = requestInterface.addRepresentProduct(params);
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                // The fragment may be detached by the time the reply arrives, and without a
                // context no toast can be shown.
                if (getContext() == null) return;
                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                // Only a parsed body whose code is 0 counts as success. A null body or any other
                // code gets the failure toast.
                if (null != baseBean && baseBean.getCode() == 0) {
                    Toast.makeText(getContext(), "申请上架成功！", Toast.LENGTH_LONG).show();

                } else {

                    Toast.makeText(getContext(), "申请上架失败！", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "申请上架失败！", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Follows the same flow as addProduct but calls the remove endpoint, with the same success
     * rule of code 0.
     */
    void removeProduct(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", id);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = request_interface.removeRepresentProduct(params);
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                if (getContext() == null) return;
                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (null != baseBean && baseBean.getCode() == 0) {
                    Toast.makeText(getContext(), "取消上架成功！", Toast.LENGTH_LONG).show();

                } else {

                    Toast.makeText(getContext(), "取消上架失败！", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "取消上架失败！", Toast.LENGTH_LONG).show();
            }
        });

    }
}
