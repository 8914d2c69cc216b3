/*
 * Shows shop search results in a vertical list, either for a keyword or for a category passed in
 * the launching Intent. Every query runs setChooseSearch, then doSearch, then keyWordSearch, which
 * posts the request asynchronously and hands the returned shops to refreshData. The fields page,
 * loading, noMore and requestSeq are shared between these methods and the scroll listener to
 * control paging: scrolling to the end raises page, while a new sort choice or a new filter result
 * resets it to 1. The filter screen SelectPicPopupWindow is opened for a result with request code
 * 1, and its extras fill stype, gtype and level for later queries.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.IndexShopAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ChooseShopTypeBar;
import com.telrinix.jiancai.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.leftiv)
    ImageView leftiv;

    @BindView(R.id.search_editext)
    ClearEditText searchEditext;


    @BindView(R.id.more_framelayout)
    FrameLayout moreFramelayout;


    @BindView(R.id.search_root_layout)
    RelativeLayout searchRootLayout;


    @BindView(R.id.choose_shop_type)
    ChooseShopTypeBar chooseShopType;

    @BindView(R.id.shai_btn)
    LinearLayout shaiBtn;

    @BindView(R.id.search_result_list)
    RecyclerView searchResultList;

    IndexShopAdapter searchAdapter;


    /**
     * Passed to the adapter when it is built; refreshData changes this list in place and then
     * notifies the adapter, so the list is never reassigned.
     */
    List<ShopBean> gshops = new ArrayList<>();

    /**
     * Only set in keyword mode; in category mode it stays null and no keyword is sent.
     */
    String keyword = null;
    CatogeryMenuBean catogeryMenuBean = null;
    String classId = null;
    /**
     * Read from the Intent; 1 selects keyword mode and any other value selects category mode.
     */
    int searchType = 1;
    /**
     * A 1-based page number, sent as pageNo; refreshData clears the list only when this is 1.
     */
    int page = 1;
    /**
     * True while the latest request is in flight; the scroll listener does not ask for a page
     * while it is set.
     */
    boolean loading = false;
    /**
     * Set by refreshData when a response brings a null or empty list, which stops further page
     * loads.
     */
    boolean noMore = false;
    /**
     * Raised by each request so that callbacks from older requests can tell they are stale.
     */
    int requestSeq = 0;
    String pageSize = "10";

    @BindView(R.id.topview)
    ImageView topview;

    /**
     * The shop type, rating and level filters from the filter screen; each stays null until that
     * screen returns them.
     */
    String stype;
    String gtype;
    String level;
    String brandId = null;
    /**
     * Derived from the sort bar as position minus one and sent as sortType; 0 is used for the
     * first load.
     */
    int sorttype = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.search_result_layout;
    }


    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected void initView(View v) {


        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(SearchResultActivity.this, true, R.color.main_bg);
        changeStatusLayoutBg(R.color.main_bg, null);

        // 1 = search by keyword, otherwise by category
        searchType = getIntent().getIntExtra("searchType", 1);
        if (searchType == 1) {
            keyword = getIntent().getStringExtra("keyword");
            if (!StringUtils.isEmpty(keyword)) {
                searchEditext.setText(keyword);
            }
        } else {
            // In category mode the category id becomes brandId, so the query filters by brandId;
            // the name is only shown in the search box.
            catogeryMenuBean = (CatogeryMenuBean) this.getIntent().getSerializableExtra("catogeryBean");
            if (catogeryMenuBean != null) {
                brandId = catogeryMenuBean.getId();


                String categoryName = catogeryMenuBean.getName();
                if (!StringUtils.isEmpty(categoryName)) {
                    searchEditext.setText(categoryName);
                }
            }


        }


        searchAdapter = new IndexShopAdapter(SearchResultActivity.this, gshops);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchResultActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultList.setLayoutManager(mLayoutManager);
        searchResultList.setAdapter(searchAdapter);


        shaiBtn.setOnClickListener(this);


        leftiv.setOnClickListener(this);


        if (catogeryMenuBean != null) {
            classId = catogeryMenuBean.getId();
        }

        // The first load runs with page 1 and sortType "0".
        setChooseSearch(sorttype + "");


        addScrollFresh();


        chooseShopType.setListener(new ChooseShopTypeBar.OnChooseMallListener() {
            @Override
            public void click(int position) {

                // Resetting to page 1 makes refreshData replace the list instead of appending the
                // new sort order to it.
                page = 1;


                // For example, position 1 gives sortType "0" and position 3 gives "2".
                sorttype = position - 1;
                setChooseSearch(sorttype + "");
            }
        });


        moreFramelayout.setOnClickListener(this);


        // Tapping the search box opens SearchIndexActivity instead of editing the text here; this
        // screen stays underneath it.
        searchEditext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoSearchActivity();

            }
        });

        topview.setOnClickListener(this);



    }

    void gotoSearchActivity() {

        startActivity(new Intent(SearchResultActivity.this, SearchIndexActivity.class));
    }

    void addScrollFresh() {
        searchResultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisiblePosition = -1;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so it is tested
                    // first; both branches read the last visible position the same way.
                    if (layoutManager instanceof GridLayoutManager) {

                        lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // True when no page is loading, more may remain and the last adapter item is on
                    // screen, for example 10 items with last visible index 9.
                    if (!loading && !noMore && lastVisiblePosition >= recyclerView.getLayoutManager().getItemCount() - 1) {
                        // The page is raised before the request is sent; onFailure lowers it again
                        // so that the same page is asked for on the next idle scroll.
                        page++;
                        setChooseSearch(sorttype + "");
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(SearchResultActivity.this);

    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the cases below cover the views this
        // activity registered with setOnClickListener(this).
        super.onClick(v);


        switch (v.getId()) {
            case R.id.leftiv:
                finish();
                break;
            case R.id.more_framelayout:

                Logger.d("Test", "more layout in2");
                // Both the more area and navi_more show the base class's navigationLayout.
                navigationLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.navi_more:
                Logger.d("Test", "more layout in");
                navigationLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.shai_btn:

                Intent intent = new Intent(SearchResultActivity.this, SelectPicPopupWindow.class);

                // Request code 1 is the value onActivityResult checks for the filter result.
                startActivityForResult(intent, 1);

                break;
            case R.id.topview:

                searchResultList.smoothScrollToPosition(0);
                break;
        }

    }

    /**
     * chooseType becomes the sortType parameter; the filters go in as level, gtype as applauseRate
     * and stype as shopType, and doSearch adds brandId from the field.
     */
    void setChooseSearch(String chooseType) {


        if (brandId != null) {
            Logger.d("Test", "brandId  " + brandId);
        }

        doSearch(keyword, level,
                gtype,
                stype, null, null, null
                , chooseType, null, null);


    }


    /**
     * Builds the query map, leaving out every null value, and posts it. A usable response goes to
     * refreshData; a failure is logged and a later page is stepped back.
     */
    void keyWordSearch(String keyword
            , String level
            , String applauseRate
            , String shopType
            , String sort
            , String goodsClassId
            , String offersId
            , String sortType
            , String areaType
            , String areaId
            , String brandId
            , String pageNo
            , String pageSize) {


        Map<String, String> param = new HashMap<String, String>();

        if (keyword != null) {
            param.put("keyword", keyword);
        }

        if (level != null) {
            param.put("level", level);
        }


        if (applauseRate != null) {
            param.put("applauseRate", applauseRate);
        }


        if (shopType != null) {
            param.put("shopType", shopType);
        }

        if (sort != null) {
            param.put("sort", sort);
        }


        // Longitude, latitude and the district id come from MyApplication and are added whenever
        // they are set, whatever the arguments are.
        String longitude = MyApplication.getInstance().getLongitude();
        if (longitude != null) {
            param.put("longitude", longitude);
        }

        String latitude = MyApplication.getInstance().getLatitude();
        if (latitude != null) {
            param.put("latitude", latitude);
        }


        if (sortType != null) {
            param.put("sortType", sortType);
        }


        // A non-null areaType only switches this on; the value sent is always "3".
        if (areaType != null) {
            param.put("areaType", "3");
        }

        String districtId = MyApplication.getInstance().getDistricId();

        if (districtId != null) {
            param.put("areaId", districtId);
        }


        if (brandId != null) {
            param.put("brandId", brandId);
        }


        if (pageNo != null) {
            param.put("pageNo", pageNo);
        }

        if (pageSize != null) {
            param.put("pageSize", pageSize);
        }

        Retrofit retrofit = NetUtils.getRetrofit(param);

        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);

        Call<BaseBean<List<ShopBean>>> call = request_interface.getSearchResultListBykeyw(param);
        // The sequence number is captured before enqueue. For example, if page 2 goes out as seq 5
        // and the sort then changes (seq 6), the reply to seq 5 is ignored and seq 6 keeps loading
        // set.
        final int seq = ++requestSeq;
        loading = true;

        call.enqueue(new retrofit2.Callback<BaseBean<List<ShopBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ShopBean>>> call, Response<BaseBean<List<ShopBean>>> response) {
                // A stale reply returns without touching loading, page or the list.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;

                BaseBean<List<ShopBean>> baseBean = NetUtils.parseData(response, SearchResultActivity.this, "获取商品列表");
                // A null result from parseData leaves the list, page and noMore as they were, with
                // loading already cleared.
                if (baseBean != null) {
                    refreshData(baseBean.getData());

                } else {
                    Logger.d("Test", "获取错误");
                }


            }

            @Override
            public void onFailure(Call<BaseBean<List<ShopBean>>> call, Throwable t) {
                Logger.d("Test", "获取错误 2" + t.getMessage());
                // Only the latest request clears loading and steps the page back, so a failing
                // page 3 sets page to 2. Page 1 is never lowered.
                if (seq == requestSeq) {
                    loading = false;
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });

    }

    void doSearch(String keyword
            , String level
            , String applauseRate
            , String shopType
            , String sort
            , String goodsClassId
            , String offersId
            , String sortType
            , String areaType
            , String areaId) {

        // The page goes out as text, so page 2 is sent as pageNo "2" with pageSize "10".
        keyWordSearch(keyword, level
                , applauseRate, shopType, sort, goodsClassId,
                offersId, sortType, areaType, areaId, brandId, "" + page, pageSize);


    }


    /**
     * Page 1 replaces the list and later pages append to it. With 10 shops shown and page 2
     * returning 10, startPos is 10 and items 10 to 19 are inserted.
     */
    void refreshData(List<ShopBean> list) {

        Logger.d("Test", "refresh");

        int startPos = 0;
        if (page == 1) {
            gshops.clear();//清空数据
            startPos = 0;
        } else {
            startPos = gshops.size();

        }
        // Any non-empty page, even a short one, leaves noMore false. For example, a last page of 4
        // shops still allows one more request, and only that empty reply stops paging.
        noMore = list == null || list.isEmpty();
        if (list != null && list.size() > 0) {
            gshops.addAll(list);
        }


        // On page 1 the list was cleared, so the whole adapter is redrawn; later pages only report
        // the inserted range.
        if (page == 1) {

            searchAdapter.notifyDataSetChanged();
        } else {

            if (list != null && list.size() > 0) {
                searchAdapter.notifyItemRangeInserted(startPos, list.size());
            }

        }




    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 comes from the filter screen's confirm button; a screen closed by touch
        // returns no result, so the filters stay as they were.
        if (requestCode == 1) {
            if (resultCode == 1) {


                // Each extra may be null, meaning no filter; keyWordSearch then leaves that key
                // out of the query.
                stype = data.getStringExtra("shopType");
                gtype = data.getStringExtra("goodRate");
                level = data.getStringExtra("level");


                // The filtered query restarts at page 1 with the current sort.
                page = 1;
                setChooseSearch(sorttype + "");


            }
        }


    }

}
