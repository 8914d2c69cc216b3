/*
 * Shows a paged list of goods, fetched either by a goods search or by a shop-product request,
 * chosen by the sourceType extra. initView reads the filters from the launching Intent, sets up a
 * two-column grid, loads page 1 and attaches one scroll listener that asks for the next page when
 * scrolling stops at the end. The sort tabs reset page to 1 and reload. The layout toggle swaps
 * grid and linear adapters that wrap the same list. Both response handlers replace the list on
 * page 1 and append on later pages, stop paging when fewer than 10 items arrive, and step page
 * back on failure.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ShopProductAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShopDetailBean;
import com.telrinix.jiancai.bean.ShopGoodBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 店铺搜索页面
 */
public class ShopSearchResultActivity extends BaseActivity {


    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.searchEditext)
    ClearEditText searchEditext;
    @BindView(R.id.more_framelayout)
    FrameLayout moreFramelayout;
    @BindView(R.id.on_choose_iv)
    ImageView onChooseIv;
    @BindView(R.id.choose_btn)
    LinearLayout chooseBtn;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.con_sort_tv)
    TextView conSortTv;
    @BindView(R.id.sale_tv)
    TextView saleTv;
    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.price_tv)
    TextView priceTv;


/**
 * Every adapter created here wraps this same list, so items already loaded survive a layout
 * toggle. The response handlers change it and then notify whichever adapter allAdapter holds at
 * that moment.
 */
List<ShopGoodBean> list = new ArrayList<>();
    String classifyId;
    String keyword;
    String supplierId;
    /**
     * Also passed as the adapter's third constructor argument, so 1 builds the grid adapter and 2
     * the list adapter.
     */
    int type = 1; //1是grid形式，2是 listview形式
    ShopProductAdapter allAdapter;
    //上次加载数据的位置
    private int lastLoadDataItemPosition;
    /**
     * One-based page sent as pageNo. The scroll listener increments it before a load-more request,
     * onFailure decrements it, and the sort tabs reset it to 1.
     */
    int page = 1;
    int pageSize = 10;


    /**
     * Sent as the "condition" value by both request methods.
     */
    int condition = 0; //0是综合排序，1是销量，2是新品，3是价格
    /**
     * Read from the Intent extras with a default of 0. getDataList uses it to choose between
     * getGoodList and getShopProductList.
     */
    int sourceType = 0; //0是商品，1是店铺
    /**
     * Cleared when a response brings fewer than 10 goods, and set again only by a sort tab click.
     * While it is false, the scroll listener requests nothing more.
     */
    boolean isNext = true;
    /**
     * Ensures addMore attaches its scroll listener once, even though addMore runs at setup and
     * after every layout toggle.
     */
    private boolean scrollListenerAdded = false;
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
    protected int getContentViewResId() {
        return R.layout.shop_search_result_activity;
    }

    @Override
    protected void initView(View contentView) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Two columns, matching the grid adapter (mode 1) and the starting value of type.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        allAdapter =
                new ShopProductAdapter(this, list, 1);
        // Absent extras come back as null. Each request method checks its values with
        // StringUtils.isEmpty before putting them in the map.
        classifyId = getIntent().getStringExtra("classifyId");
        keyword = getIntent().getStringExtra("keyword");
        supplierId = getIntent().getStringExtra("supplierId");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // When the Activity is started with a data Uri, that Uri's "id" query parameter replaces
        // any classifyId extra, and becomes null if the parameter is missing.
        Uri uri = getIntent().getData();
        if (uri != null) {
            classifyId = uri.getQueryParameter("id");
        }

        searchRv.setLayoutManager(gridLayoutManager);
        searchRv.setAdapter(allAdapter);
        // Loads page 1 with the filters read above.
        getDataList();
        // Each toggle builds a new layout manager and adapter over the same list, so loaded items
        // and the current page are kept. The click listener must be set again because it belongs
        // to the old adapter instance.
        chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    LinearLayoutManager layoutManager = new
                            LinearLayoutManager(
                            ShopSearchResultActivity.this);
                    searchRv.setLayoutManager(layoutManager);
                    allAdapter = new ShopProductAdapter(
                            ShopSearchResultActivity.this, list, 2);
                    searchRv.setAdapter(allAdapter);
                    onChooseIv.setImageResource(R.mipmap.black_listview_icon);
                    type = 2;

                    allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {

                        @Override
                        public void onClick(int postion) {
                            String id = list.get(postion).getGoodsId();
                            Intent intent = new
                                    Intent(ShopSearchResultActivity.this, ProductDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                    // Returns at once after the first call. The listener stays on the RecyclerView
                    // across adapter swaps and reads allAdapter each time, so it sees the new
                    // adapter.
                    addMore();
                } else {

                    GridLayoutManager gridLayoutManager=new GridLayoutManager( ShopSearchResultActivity.this,2);
                    searchRv.setLayoutManager(gridLayoutManager);
                    allAdapter=new ShopProductAdapter( ShopSearchResultActivity.this,list,1);
                    searchRv.setAdapter(allAdapter);
                    onChooseIv.setImageResource(R.mipmap
                            .black_gridview_icon);
                    type=1;
                    allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener(){

                        @Override
                        public void onClick(int postion) {
                            String id=list.get(postion).getGoodsId();

                            Intent intent=new Intent(ShopSearchResultActivity.this,ProductDetailActivity.class);
                            intent.putExtra("id",id);
                            startActivity(intent);
                        }
                    });
                    addMore();


                }
            }
        });


        // The Activity's own onClick below handles these views.
        leftiv.setOnClickListener(this);
        moreFramelayout.setOnClickListener(this);
        conSortTv.setOnClickListener(this);
        saleTv.setOnClickListener(this);
        newTv.setOnClickListener(this);
        priceTv.setOnClickListener(this);

        // Opens ProductDetailActivity with the goods id of the tapped item under the extra "id".
        allAdapter.setOnItemClickListener(new ShopProductAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                String id = list.get(postion).getGoodsId();
                Intent intent = new Intent(ShopSearchResultActivity.this,
                        ProductDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        addMore();
    }

    /**
     * The listener reads the layout manager and allAdapter at every event, so it keeps working
     * after toggles replace both. GridLayoutManager extends LinearLayoutManager, so the instanceof
     * check below matches in both modes.
     */
    void addMore() {
        if (scrollListenerAdded)
            return;
        scrollListenerAdded = true;
        searchRv.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 items loaded and position 9 last completely visible,
                // lastLoadDataItemPosition is 10, which equals getItemCount(), so page becomes 2
                // and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastLoadDataItemPosition == allAdapter.getItemCount()) { //加载更多
                    if (isNext) {
                        page++;
                        getDataList();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取可视的第一个view
                    int firstItemPosition =
                            linearLayoutManager.findFirstVisibleItemPosition();
                    //获取可视的最后一个view
                    int lastItemPosition =
                            linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // The first-position terms cancel, leaving lastItemPosition + 1. When no item
                    // is completely visible, the call returns NO_POSITION (-1), so the value is 0.
                    lastLoadDataItemPosition = lastItemPosition - firstItemPosition + firstItemPosition + 1;
                }
            }
        });
    }


    /**
     * The goods path gets condition, page and pageSize as strings. The shop path reads those
     * values and supplierId from the fields itself, and receives null for longitude and latitude.
     */
    void getDataList() {
        if (sourceType == 0) {
            getGoodList(classifyId
                    , keyword, "" + condition, "" + page, "" + pageSize);
        } else {
            getShopProductList(keyword, classifyId, null, null);
        }


    }


    @Override
    public void onClick(View view) {
        // The base class handles the view first; the switch then handles this screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.leftiv:
                finish();
                break;
            case R.id.more_framelayout:
                // navigationLayout is inherited from BaseActivity.
                navigationLayout.setVisibility(View.VISIBLE);
                break;
            // Each sort tab highlights itself, greys the other three, sets condition, restarts at
            // page 1 and turns paging back on. The page-1 response then replaces the list.
            case R.id.con_sort_tv:
                isNext = true;
                setTextView(true, conSortTv);
                setTextView(false, saleTv);
                setTextView(false, newTv);
                setTextView(false, priceTv);
                condition = 0;
                page = 1;
                getDataList();
                break;
            case R.id.sale_tv:
                isNext = true;
                setTextView(false, conSortTv);
                setTextView(true, saleTv);
                setTextView(false, newTv);
                setTextView(false, priceTv);
                condition = 1;
                page = 1;
                getDataList();
                break;
            case R.id.new_tv:
                isNext = true;
                setTextView(false, conSortTv);
                setTextView(false, saleTv);
                setTextView(true, newTv);
                setTextView(false, priceTv);
                condition = 2;
                page = 1;
                getDataList();
                break;
            case R.id.price_tv:
                isNext = true;
                setTextView(false, conSortTv);
                setTextView(false, saleTv);
                setTextView(false, newTv);
                setTextView(true, priceTv);
                condition = 3;
                page = 1;
                getDataList();
                break;

        }
    }


    /**
     * Picks the color button_onclick for the selected tab and button_onclick_text for the others.
     */
    void setTextView(boolean isSet, TextView textView) {
        if (isSet) {
            textView.setTextColor(getResources().getColor(R.color.button_onclick));
        } else {
            textView.setTextColor(getResources().getColor(R.color.button_onclick_text));
        }
    }


    /**
     * The map holds only the non-empty filters and goes to NetUtils.getRetrofit. The request
     * itself receives all five values as separate arguments, including a null classifyId or
     * keyword.
     */
    void getGoodList(String classifyId, String keyword, String condition, final String pageNo,
                     final String pageSize) {
        Map<String, String> stringMap = new HashMap<>();
        if (!StringUtils.isEmpty(classifyId))
            stringMap.put("classifyId", classifyId);
        if (!StringUtils.isEmpty(keyword))
            stringMap.put("keyword", keyword);
        stringMap.put("condition", condition);
        stringMap.put("pageNo", pageNo);
        stringMap.put("pageSize", pageSize);


        GetRequest_Interface getRequest_interface = NetUtils.getRetrofit(stringMap).create(GetRequest_Interface.class);
        Call<BaseBean<List<ShopGoodBean>>> call = getRequest_interface.getGoodCatogeryList(classifyId, keyword, condition, pageNo, pageSize);
        call.enqueue(new Callback<BaseBean<List<ShopGoodBean>>>() {

            @Override
            public void onResponse(Call<BaseBean<List<ShopGoodBean>>> call, Response<BaseBean<List<ShopGoodBean>>> response) {
                BaseBean<List<ShopGoodBean>> baseBean = NetUtils.parseData(response, ShopSearchResultActivity.this, "获取商品搜索");
                // When parseData returns null, the list is left as it was and page is not rolled
                // back.
                if (baseBean != null) {
                    List<ShopGoodBean> goodBeanList = baseBean.getData();
                    // Read before the page-1 clear, so on page 1 this can be nonzero. That path
                    // uses notifyDataSetChanged, so start matters only for later pages.
                    int start =list.size();
                    if (page==1)
                        list.clear();
                    if (goodBeanList != null && goodBeanList.size() > 0) {

                        list.addAll(goodBeanList);

                    }
                    // Later pages report only the new range. Example: start 10 with 10 new goods
                    // inserts positions 10 to 19.
                    if (page==1)
                            allAdapter.notifyDataSetChanged();
                   else if (goodBeanList != null)
                    { allAdapter.notifyItemRangeInserted(start,goodBeanList.size());}



                    // The fixed 10 matches the default pageSize. A final page of exactly 10 leaves
                    // isNext true, so reaching the end triggers one more request.
                    if (goodBeanList==null || goodBeanList.size()<10)
                    {
                        //数据加载完
                        isNext=false;
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopGoodBean>>> call, Throwable t) {
                // Undoes the scroll listener's increment so the next load-more asks for the same
                // page again. Page 1 is never decremented.
                if (page > 1)
                    page--;
                Toast.makeText(ShopSearchResultActivity.this, "获取商品搜索失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * One map carries every parameter: the non-empty filters, condition, page, pageSize and a
     * fixed sortType of "2". It is passed both to getRetrofit and to the request itself.
     */
    void getShopProductList(String keyword, String classifyId, String longitude, String latitude) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("condition", condition + "");
        if (!StringUtils.isEmpty(supplierId))
            stringMap.put("supplierId", supplierId);
        if (!StringUtils.isEmpty(keyword))
            stringMap.put("keyword", keyword);
        if (!StringUtils.isEmpty(classifyId))
            stringMap.put("classifyId", classifyId);
        if (!StringUtils.isEmpty(longitude))
            stringMap.put("longitude", longitude);
        if (!StringUtils.isEmpty(latitude))
            stringMap.put("latitude", latitude);
        stringMap.put("sortType", "2");
        stringMap.put("pageNo", page + "");
        stringMap.put("pageSize", pageSize + "");


        GetRequest_Interface getRequest_interface = NetUtils.getRetrofit(stringMap).create(GetRequest_Interface.class);
        Call<BaseBean<ShopDetailBean>> call = getRequest_interface.getAllShopProduct(stringMap);

        call.enqueue(new Callback<BaseBean<ShopDetailBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ShopDetailBean>> call, Response<BaseBean<ShopDetailBean>> response) {
                BaseBean<ShopDetailBean> baseBean = NetUtils.parseData(response,ShopSearchResultActivity.this,"获取店铺商品");

                if (baseBean!=null)
                {
                    // Here the clear comes before the start position is read, so on page 1
                    // start is 0.
                    if (page==1)
                        list.clear();
                    int start=list.size();
                    // Starts as an empty list so the notify step below is safe when getData() is
                    // null. In that case isNext is left unchanged.
                    List<ShopGoodBean> shopGoodBeenList=new ArrayList<ShopGoodBean>();
                    if (baseBean.getData()!=null)
                    {

                        shopGoodBeenList= baseBean.getData().getGoodss();
                        // Null or fewer than 10 goods means no further pages.
                        if (shopGoodBeenList==null || shopGoodBeenList.size()<10)
                        {
                            //数据加载完
                            isNext=false;
                        }
                        if (shopGoodBeenList != null && shopGoodBeenList.size() > 0)

                            list.addAll(shopGoodBeenList);
                    }
                    // Page 1 refreshes everything. Later pages report only the appended range,
                    // starting from the size read after the clear.
                    if (page==1)
                        allAdapter.notifyDataSetChanged();
                    else
                    { if (shopGoodBeenList!=null && shopGoodBeenList.size()>0)
                        allAdapter.notifyItemRangeInserted(start,shopGoodBeenList.size());}
                }

            }

            @Override
            public void onFailure(Call<BaseBean<ShopDetailBean>> call, Throwable t) {
                // Rolls back the load-more increment, as in getGoodList.
                if (page > 1)
                    page--;
                Toast.makeText(ShopSearchResultActivity.this, "获取店铺商品失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
