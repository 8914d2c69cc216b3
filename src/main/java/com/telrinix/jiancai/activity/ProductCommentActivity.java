/*
 * Shows a product's comments as a paged list, with four filter tabs and two sort options. initView
 * reads the goodsId extra and attaches the adapter to the shared list. It then sends two requests:
 * one for per-filter counts that go into the tab labels, and one for the first page of comments.
 * Tapping a tab or sort option sets filterCriteria or sortType, resets page to 1 and requests
 * again. Reaching the bottom of the scroll view increments page and loads the next page. Each
 * reply is checked against the filter, sort and page it was sent with, so replies that no longer
 * match are dropped.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.ProductCommentAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ProductComentBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyNetScollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductCommentActivity extends BaseActivity {
    @BindView(R.id.set_back)
    ImageView setBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    @BindView(R.id.more_layout)
    FrameLayout moreLayout;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.tab_all)
    TextView tabAll;
    @BindView(R.id.pic_tab)
    TextView picTab;
    @BindView(R.id.good_tab)
    TextView goodTab;
    @BindView(R.id.bad_tab)
    TextView badTab;
    @BindView(R.id.sortbytime)
    TextView sortbytime;
    @BindView(R.id.sortbydefault)
    TextView sortbydefault;
    @BindView(R.id.myNetScollview)
    MyNetScollview myNetScollview;
    /**
     * The adapter holds this same list object, so it must be cleared and appended to in place
     * rather than replaced. A page-1 reply replaces its contents and later pages append to it.
     */
    List<ProductComentBean> list = new ArrayList<>();
    ProductCommentAdapter adapter;
    String goodsId;
    /**
     * Page number starting at 1, sent as pageNo. It is raised on scroll-to-bottom, reset to 1 on
     * any filter or sort change, and lowered again when a later page fails to load.
     */
    int page = 1;
    int pageSize = 10;
    int filterCriteria = 0;//筛选类型，0：全部，1：有图/视频，2：好评，3：中差评
    int sortType = 0;//排序类型（默认为0），0：按默认排序，1：按时间排序
    @Override
    protected int getContentViewResId() {
        return R.layout.product_comment_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        titleText.setText("商品评论");
        setBack.setOnClickListener(this);
        goodsId = getIntent().getStringExtra("goodsId");
        adapter = new ProductCommentAdapter(list,this,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        commentRv.setLayoutManager(manager);
        commentRv.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside the enclosing
        // MyNetScollview. That view's bottom callback below is what triggers loading more.
        commentRv.setNestedScrollingEnabled(false);
        commentRv.setAdapter(adapter);
        getFilterNum();
        getProductCommentList();
        tabAll.setOnClickListener(this);
        picTab.setOnClickListener(this);
        goodTab.setOnClickListener(this);
        badTab.setOnClickListener(this);
        sortbytime.setOnClickListener(this);
        sortbydefault.setOnClickListener(this);
        myNetScollview.setOnScrollToBottomListener(new MyNetScollview.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // page is raised before the request is sent, so the request asks for the new
                // value. For example, page 2 becomes 3 and pageNo "3" is sent; if that call fails,
                // onFailure puts page back to 2.
                if (isBottom) {
                    page++;
                    getProductCommentList();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Each filter tab highlights itself, clears the other three, and sets the code listed
            // beside filterCriteria. It resets page to 1 so the reply replaces the list instead of
            // appending to it.
            case R.id.pic_tab:
                setChoose(false,tabAll);
                setChoose(true,picTab);
                setChoose(false,goodTab);
                setChoose(false,badTab);
                filterCriteria = 1;
                page=1;
                getProductCommentList();
                break;
            case R.id.tab_all:
                setChoose(true,tabAll);
                setChoose(false,picTab);
                setChoose(false,goodTab);
                setChoose(false,badTab);
                filterCriteria = 0;
                page =1;
                getProductCommentList();
                break;
            case R.id.good_tab:
                setChoose(false,tabAll);
                setChoose(false,picTab);
                setChoose(true,goodTab);
                setChoose(false,badTab);
                filterCriteria = 2;
                page =1;
                getProductCommentList();
                break;
            case R.id.bad_tab:
                setChoose(false,tabAll);
                setChoose(false,picTab);
                setChoose(false,goodTab);
                setChoose(true,badTab);
                filterCriteria=3;
                page =1;
                getProductCommentList();
                break;
            case R.id.set_back:
                finish();
                break;
            // The sort options only swap text colours between the two labels. Like the filter
            // tabs, they restart from page 1.
            case R.id.sortbydefault:
                sortbydefault.setTextColor(getResources().getColor(R.color.button_onclick_text));
                sortbytime.setTextColor(getResources().getColor(R.color.bottom_text));
                sortType=0;
                page=1;
                getProductCommentList();
                break;
            case R.id.sortbytime:
                sortbytime.setTextColor(getResources().getColor(R.color.button_onclick_text));
                sortbydefault.setTextColor(getResources().getColor(R.color.bottom_text));
                sortType=1;
                page=1;
                getProductCommentList();
                break;
        }
    }
    /**
     * A selected tab gets the rounded background and the button_onclick text colour. An unselected
     * one gets a white background and the button_onclick_text colour.
     */
    void setChoose(boolean isChoose,TextView textView){
        if(isChoose){
            textView.setBackgroundResource(R.drawable.buttonround_16dporig2);
            textView.setTextColor(getResources().getColor(R.color.button_onclick));
        }else {
            textView.setBackgroundResource(R.color.white);
            textView.setTextColor(getResources().getColor(R.color.button_onclick_text));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to the views in this activity's layout.
        ButterKnife.bind(this);
    }

    void getProductCommentList() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        params.put("filterCriteria", filterCriteria+"");
        params.put("sortType", sortType+"");
        // Every query value is sent as a string; the numeric fields are turned into strings by
        // concatenation.
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ProductComentBean>>> call = service.getProductComment(params);
        // Snapshots of the state at send time, compared in the callback to see whether the reply
        // is still wanted.
        final int reqPage = page;
        final int reqFilter = filterCriteria;
        final int reqSort = sortType;

        call.enqueue(new Callback<BaseBean<List<ProductComentBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ProductComentBean>>> call, Response<BaseBean<List<ProductComentBean>>> response) {
                BaseBean<List<ProductComentBean>> baseBean = NetUtils.parseData(response, ProductCommentActivity.this, "获取产品详情");
                // Discards replies to outdated requests. For example, page 3 is requested with
                // filter 0, then the user taps the good tab (filter 2, page 1); the page-3 reply
                // has reqFilter 0 ≠ 2 and is ignored. Re-tapping the same tab also resets page to
                // 1, which is below reqPage 3, so that reply is dropped too.
                if (reqFilter != filterCriteria || reqSort != sortType || page < reqPage) {
                    return;
                }
                if (baseBean != null) {
                    List<ProductComentBean> tempList = baseBean.getData();
                    // A reply for page 1 replaces the list and later pages append to it. An empty
                    // or null page adds nothing, but the adapter is still notified.
                    if (reqPage == 1) {
                        list.clear();
                    }
                    if (tempList != null && tempList.size() > 0) {
                        list.addAll(tempList);
                    }
                    // The fixed-size and nested-scrolling flags are relaxed only around
                    // notifyDataSetChanged. Afterwards they are set back to the values from
                    // initView.
                    commentRv.setHasFixedSize(false);
                    commentRv.setNestedScrollingEnabled(true);
                    adapter.notifyDataSetChanged();
                    commentRv.setHasFixedSize(true);
                    commentRv.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ProductComentBean>>> call, Throwable t) {
                // Rolls back the failed page so the next scroll to the bottom asks for it again.
                // This happens only for pages above 1, and only if page has not moved since the
                // request; if a filter or sort change reset page meanwhile, it is left alone.
                if (reqPage > 1 && page == reqPage) {
                    page--;
                }
            }
        });
    }
    /**
     * Fetches comment counts once for the product. The imageNum, praiseNum and negativeNum values
     * are written into the picture, good and bad tab labels; a missing or empty value leaves that
     * label as it was. tabAll is never relabelled.
     */
    void getFilterNum() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<Map<String,String>>> call = service.getFilterNum(params);

        call.enqueue(new Callback<BaseBean<Map<String,String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String,String>>> call, Response<BaseBean<Map<String,String>>> response) {
                BaseBean<Map<String,String>> baseBean = NetUtils.parseData(response, ProductCommentActivity.this, "获取产品详情");
                if (baseBean != null&&baseBean.getData()!=null) {
                    Map<String,String> mapData = baseBean.getData();
                    String imageNum = mapData.get("imageNum");
                    String praiseNum = mapData.get("praiseNum");
                    String negativeNum = mapData.get("negativeNum");

                    if (!StringUtils.isEmpty(imageNum)) {
                        picTab.setText("有图/视频（"+imageNum+"）");
                    }
                    if (!StringUtils.isEmpty(praiseNum)) {
                        goodTab.setText("好评（"+praiseNum+"）");
                    }
                    if (!StringUtils.isEmpty(negativeNum)) {
                        badTab.setText("中差评（"+negativeNum+"）");
                    }
                }
            }

            // A failed count request is ignored, so the tabs keep their existing text.
            @Override
            public void onFailure(Call<BaseBean<Map<String,String>>> call, Throwable t) {

            }
        });
    }

}
