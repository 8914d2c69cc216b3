/*
 * Lists a supplier's products page by page under three status tabs, and lets a product be
 * adjusted. list is shared with the adapter, and getData changes it in place before notifying.
 * page, type and isNext decide what getData asks for next. A tab click resets page to 1. An idle
 * scroll that shows the last item in full raises page. A successful adjustment reloads page 1 of
 * the current tab. All requests are asynchronous, and their callbacks update the shared list and
 * the paging fields.
 */
package com.telrinix.jiancai.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ShopHelpProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopHelpProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 商品管理
 */
public class ShopHelpProductActivity extends BaseActivity {
    @BindView(R.id.product_rv)
    RecyclerView productRv;
    @BindView(R.id.on_sale)
    TextView onSale;
    @BindView(R.id.not_on_sale)
    TextView notOnSale;
    @BindView(R.id.sale_over)
    TextView saleOver;
    //显示数据源
    List<ShopHelpProductBean> list = new ArrayList<>();
    //是否还有更多数据
    boolean isNext = true;
    /**
     * Built over the same list instance that getData fills, so it must be created before the first
     * response arrives.
     */
    ShopHelpProductAdapter adapter;

    //当前最后一条数据的position
    private int lastLoadDataItemPosition;
    /**
     * 1-based and sent as "pageNo". Page 1 replaces the list, and any higher page appends to it.
     */
    int page = 1;
    /**
     * Serves both as the requested size and as the threshold that decides whether another page
     * exists.
     */
    int pageSize = 10;
    /**
     * Sent as "type". It is changed only by the tab clicks, so paging and reloads keep the current
     * tab.
     */
    int type = 0; //默认0

    String shopId;


    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.shop_help_product_activity;
    }

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("商品管理", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // May be null when the extra is missing, and it is still sent as "supplierId" in every
        // request.
        shopId = getIntent().getStringExtra("shopId");
        adapter = new ShopHelpProductAdapter(list, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        productRv.setLayoutManager(mLayoutManager);
        productRv.setAdapter(adapter);
        // Only the first tab is bolded at start, to match the default type 0. The other two keep
        // their layout typeface.
        setView(true, onSale);
        // The first load is requested before the scroll listener is attached. The listener only
        // reacts to later scrolling.
        getData();
        addMore();

        onSale.setOnClickListener(this);
        notOnSale.setOnClickListener(this);
        saleOver.setOnClickListener(this);

        // The adapter reports a goods id, and the screen performs the request, so the adapter
        // needs no network access.
        adapter.setOnUpdateListener(new ShopHelpProductAdapter.OnUpdateListener() {
            @Override
            public void update(String goodsId) {
                updateProduct(goodsId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Each tab bolds itself, un-bolds the other two, and reloads from page 1 with its type:
            // 0 on sale, 1 off the shelf, 2 sold out.
            case R.id.on_sale://在售
                setView(true, onSale);
                setView(false, notOnSale);
                setView(false, saleOver);
                type = 0;
                page = 1;
                getData();
                break;
            case R.id.not_on_sale://沽清中
                setView(false, onSale);
                setView(true, notOnSale);
                setView(false, saleOver);
                type = 1;
                page = 1;
                getData();
                break;
            case R.id.sale_over://售罄
                setView(false, onSale);
                setView(false, notOnSale);
                setView(true, saleOver);
                type = 2;
                page = 1;
                getData();
                break;
        }
    }

    /**
     * 切换tab的选择状态
     */
    void setView(boolean sellected, TextView tv){
        if(sellected){
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     *监听滑动至底部--加载更多操作
     *
     */
    void addMore(){
        productRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The formula reduces to the last completely visible position plus one. With
                    // first 3 and last completely visible 9 it gives 10. If no item is fully
                    // visible, the position is -1 and the result is 0.
                    lastLoadDataItemPosition = firstVisibleItemPosition + (linearLayoutManager.findLastCompletelyVisibleItemPosition() - firstVisibleItemPosition) + 1;

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A load starts only when scrolling stops with the final item fully shown, meaning
                // the value equals the item count. With 10 items, the last completely visible
                // position must be 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()) {
                    //上一页不足10条数据时不再加载更多
                    if (isNext) {
                        //加载更多数据
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("type", "" + type);
        map.put("supplierId", shopId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ShopHelpProductBean>>> call = service.getShopHelpProductList(map);
        call.enqueue(new Callback<BaseBean<List<ShopHelpProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopHelpProductBean>>> call, Response<BaseBean<List<ShopHelpProductBean>>> response) {
                BaseBean<List<ShopHelpProductBean>> b = NetUtils.parseData(response, ShopHelpProductActivity.this, "");
                if(b != null){
                    List<ShopHelpProductBean> data = b.getData();

                    // The size is read before any clear, so for later pages it is the start index
                    // of the new rows. With 20 rows and 10 new ones, positions 20 to 29 are
                    // announced.
                    int preSize = list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if(data != null && data.size()>0){
                        list.addAll(data);
                    }
                    // A null or short page (fewer than pageSize) marks the end. A full page sets
                    // isNext back to true, so later scrolls to the bottom load the next page.
                    isNext = !(data == null || data.size() < pageSize);
                    if(page==1){
                        // A first page always uses a full refresh, because the old rows were
                        // cleared even when the new page is empty.
                        adapter.notifyDataSetChanged();
                    }else{
                        // An empty later page inserts nothing, so no notification is sent.
                        if(data != null && data.size()>0){
                            adapter.notifyItemRangeInserted(preSize, data.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopHelpProductBean>>> call, Throwable t) {
                // A failure is logged and a later page is stepped back so the next scroll asks for
                // it again. The list and isNext stay as they were.
                Logger.d("Test", "msg"+t.toString());
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 商品调整
     */
    void updateProduct(final String goodsId){
        // Posts the supplier and goods ids. Only a parsed result with code 0 counts as success.
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", shopId);
        map.put("goodsId", goodsId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface service = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = service.shopHelpProductUpdate(map);
        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                BaseBean<Object> b = NetUtils.parseDataAddCode(response, ShopHelpProductActivity.this, "");
                if(b != null){
                    if(b.getCode() == 0){
                        Toast.makeText(ShopHelpProductActivity.this, "操作成功！", Toast.LENGTH_LONG).show();
                        // Resetting to page 1 makes the reload replace the whole list in the
                        // current tab, so the adjusted product's new state or absence shows.
                        page = 1;
                        getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
            }
        });
    }
}
