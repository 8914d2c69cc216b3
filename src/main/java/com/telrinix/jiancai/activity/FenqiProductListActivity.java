/*
 * Shows a paged product list titled for instalment purchases, loading pageSize items per request
 * as the user reaches the bottom. initView sets up the custom header, binds the adapter to the
 * list, fetches page 1, and attaches the scroll listener. onScrolled tracks the position just past
 * the last fully visible item. When scrolling settles there, onScrollStateChanged advances page
 * and calls getData, as long as isNext is still true and isLoading is false. The callback replaces
 * or extends the list, and rolls page back on failure.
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
import com.telrinix.jiancai.adapter.FenqiProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.FenQiProductBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FenqiProductListActivity extends BaseActivity {
    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    /**
     * Compared with the adapter's count. A match means the final row is completely visible.
     */
    private int lastLoadDataItemPosition;
    List<FenQiProductBean> list=new ArrayList<>();
    FenqiProductAdapter adapter;
    /**
     * Turns false after a null or short page and is never reset here, which ends paging for this
     * instance.
     */
    boolean isNext=true;
    /**
     * True while a request is pending. Both callbacks clear it, so a later scroll can trigger
     * another load.
     */
    boolean isLoading=false;
    /**
     * Starts at 1. It is advanced before each load-more request and reverted when that request
     * fails.
     */
    int page=1;
    int pageSize=10;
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
    protected int getContentViewResId() {
        return R.layout.fenqi_product_list_activity;
    }

    @Override  
    protected void initView(View view) {
        // This screen uses the layout's own header instead of the base title bar, since
        // isNeedTitle returns false.
        setisTranslucentStatus(true);
        msTitle.setText("分期购买");
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the navigationLayout that BaseActivity provides.
                navigationLayout.setVisibility(View.VISIBLE);
            }
        });
        adapter=new FenqiProductAdapter(this,list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);
        getData();
        addMore();
    }

    void addMore()
    {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: first visible 12 and last completely visible 19 give 12 + 8 = 20. With
                // 20 items loaded, page 3 is requested.
                if(newState==RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition==adapter.getItemCount())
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
        // Paging values go out as strings.
        map.put("pageNo",page+"");
        map.put("pageSize",pageSize+"");

        GetRequest_Interface request_interface= NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        //  网络请求 封装数据
        Call<BaseBean< List<FenQiProductBean> >> call =request_interface.getFenQiProductList(map);
        call.enqueue(new retrofit2.Callback<BaseBean< List<FenQiProductBean> >>() {
            @Override
            public void onResponse(Call<BaseBean<List<FenQiProductBean>>> call, Response<BaseBean<List<FenQiProductBean>>> response) {
                BaseBean<List<FenQiProductBean>> baseBean = NetUtils.parseData(response, FenqiProductListActivity.this,"");
                // Reset first so that any outcome, including a null parse, leaves room for the
                // next load.
                isLoading=false;
                // Only a load-more page is rolled back; page 1 stays at 1.
                if (baseBean == null && page>1) {
                    page--;
                }
                if (baseBean != null) {

                   List<FenQiProductBean> productbean=baseBean.getData();
                    // Recorded before page 1 clears the list. On later pages it marks where the
                    // new rows start.
                    int startPosition= list.size();
                   if(page==1)
                   {
                       list.clear();
                   }
                   if(productbean!=null && productbean.size()>0)
                   {
                      list.addAll(productbean);
                   }
                   // Example: 4 items returned with a pageSize of 10 ends paging. A full page of
                   // 10 allows one more request.
                   if(productbean==null ||productbean.size()<pageSize)
                   {
                       isNext=false;
                   }
                    // A cleared-and-refilled first page needs a full refresh. Later pages only
                    // announce the inserted range.
                    if(page==1)
                    {
                        adapter.notifyDataSetChanged();
                    }else if(productbean!=null && productbean.size()>0){
                        adapter.notifyItemRangeInserted(startPosition,productbean.size());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<FenQiProductBean>>> call, Throwable t) {
                Logger.d("Test","msg"+t.toString());
                isLoading=false;
                // A failed load-more page is rolled back so it is requested again on the next
                // scroll.
                if (page>1) {
                    page--;
                }
            }
        });
    }
}
