/*
 * Shows a product list that loads in pages of pageSize items as the user scrolls to the bottom.
 * initView wires the custom header buttons, attaches the adapter to the shared list, requests page
 * 1, and registers the scroll listener. onScrolled records how far down the visible items reach.
 * When scrolling stops with the last item fully shown, onScrollStateChanged increments page and
 * calls getData, but only if more pages are expected and no request is running. The response
 * callback appends to the list or replaces it for page 1, and rolls page back when a request
 * fails.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.DingjinPengzhangProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DingjinPengZhangProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DingjinPengzProductListActivity extends BaseActivity {
    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    /**
     * One past the last completely visible index, recomputed on each scroll. It equals the adapter
     * count only when the final item is fully on screen.
     */
    private int lastLoadDataItemPosition;
    List<DingjinPengZhangProductBean>list=new ArrayList<>();
    DingjinPengzhangProductAdapter adapter;
    /**
     * Becomes false once a page returns null or fewer than pageSize items. Nothing here sets it
     * back to true, so paging stops for the rest of this activity's life.
     */
    boolean isNext=true;
    /**
     * Keeps a second request from starting while one is in flight. It is set at the start of
     * getData and cleared in both callbacks.
     */
    boolean isLoading=false;
    /**
     * 1-based page number. It is incremented before a load-more request and decremented if that
     * request fails, so the next scroll retries the same page.
     */
    int page=1;
    int pageSize=10;
    @Override
    protected int getContentViewResId() {
        return R.layout.fenqi_product_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // The layout's own header (ms_title and its buttons) replaces the base title bar, since
        // isNeedTitle returns false.
        setisTranslucentStatus(true);
        msTitle.setText("定金膨胀商品");
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the navigationLayout inherited from BaseActivity.
                navigationLayout.setVisibility(View.VISIBLE);
            }
        });
        adapter=new DingjinPengzhangProductAdapter(this,list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);
        // Page 1 is requested before the scroll listener is attached.
        getData();
        addMore();
    }

    void addMore()
    {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 items, first visible 4 and last completely visible 9,
                // onScrolled computed 4 + (9 - 4 + 1) = 10. That equals the item count, so page 2
                // is requested.
                if(newState==RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition== adapter.getItemCount())
                {
                    if(isNext && !isLoading)
                    {
                        page++;
                        getData();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager= (LinearLayoutManager) manager;

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    lastLoadDataItemPosition = firstVisibleItemPosition+visibleItemCount;
                }

            }
        });
    }
    void  getData()
    {

        isLoading=true;
        Map<String,String> map=new HashMap<String,String>();
        // Paging values are sent as strings, for example pageNo "2" and pageSize "10".
        map.put("pageNo",page+"");
        map.put("pageSize",pageSize+"");

        GetRequest_Interface request_interface= NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        //  网络请求 封装数据
        Call<BaseBean< List<DingjinPengZhangProductBean> >> call =request_interface.getDingjinPengzhangProductList(map);
        call.enqueue(new retrofit2.Callback<BaseBean< List<DingjinPengZhangProductBean> >>() {
            @Override
            public void onResponse(Call<BaseBean<List<DingjinPengZhangProductBean>>> call, Response<BaseBean<List<DingjinPengZhangProductBean>>> response) {
                BaseBean<List<DingjinPengZhangProductBean>> baseBean = NetUtils.parseData(response, DingjinPengzProductListActivity.this,"");
                // Cleared before anything else, so even a null result lets a later scroll try
                // again.
                isLoading=false;
                // A failed load-more parse undoes the increment. A failed first page stays at 1.
                if (baseBean == null && page > 1) {
                    page--;
                }
                if (baseBean != null) {

                    List<DingjinPengZhangProductBean> productbean=baseBean.getData();
                    // Taken before any clear, so on later pages it is the insertion point. For
                    // example, 10 existing items plus 10 new ones gives
                    // notifyItemRangeInserted(10, 10).
                    int startPosition= list.size();
                    if(page==1)
                    {
                        list.clear();
                    }
                    if(productbean!=null && productbean.size()>0)
                    {
                        list.addAll(productbean);
                    }
                    // Example: a page of 7 items is less than 10, so paging stops. A page of
                    // exactly 10 keeps isNext true, so one more request is made, which may return
                    // nothing before paging stops.
                    if(productbean==null || productbean.size()<pageSize)
                    {
                        isNext=false;
                    }
                    // Page 1 may have cleared the list, so a full refresh is used instead of a
                    // range insert.
                    if(page==1)
                    {
                        adapter.notifyDataSetChanged();
                    }else if(productbean!=null && productbean.size()>0){
                        adapter.notifyItemRangeInserted(startPosition,productbean.size());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<DingjinPengZhangProductBean>>> call, Throwable t) {
                Logger.d("Test","msg"+t.toString());
                isLoading=false;
                // Rolls back a load-more page so that page number is requested again. Page 1 is
                // never decremented below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
