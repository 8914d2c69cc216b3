/*
 * Shows a paged, vertically scrolling list of designers or home services for the user's city,
 * picking the request, page title and query from the "viewType" and "type" intent extras. initView
 * sets up the list and fires the first page request; the sort bar resets paging and reloads, and
 * the scroll listener asks for the next page when the user reaches the end. Both request methods
 * share the page, isNext and isLoading fields with the scroll listener and write results into the
 * one list the adapter shows. A banner fragment is added above the list only when the application
 * holds view-pager data.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.fragement.ServerViewPagerFragement;
import com.telrinix.jiancai.adapter.FitUpAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DesignerBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ChooseDesignerTypeBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找设计师页、找装修工页
 */

public class FitUpActivity extends BaseActivity {

    @BindView(R.id.positionview)
    TextView positionview;
    @BindView(R.id.below_iv)
    ImageView belowIv;
    @BindView(R.id.viewpager_parent)
    FrameLayout viewpagerParent;
    @BindView(R.id.choose_shop_type)
    ChooseDesignerTypeBar chooseDesignerTypeBar;
    @BindView(R.id.shai_btn)
    LinearLayout shaiBtn;
    @BindView(R.id.my_rv)
    RecyclerView myRv;

    ServerViewPagerFragement serverViewPagerFragement;

    /**
     * Passed to FitUpAdapter in initView; the response handlers clear or append to it and then
     * notify the adapter.
     */
    List<DesignerBean> list = new ArrayList<>();
    FitUpAdapter adapter;
    /**
     * Sent as the sort parameter; the sort bar sets it to status - 1, so status 1 gives 0.
     */
    int sort = 0;
    /**
     * Stays 2 in the code here; only the designer request reads it, while the service request
     * sends "2" directly.
     */
    int sortType = 2;
    int type = 1;
    int viewType = 1;//viewType : 1 ： 找设计师  2：找服务
    /**
     * Turns false once a response returns fewer than pageSize items, which stops scroll loading
     * until the sort bar sets it back to true.
     */
    boolean isNext = true;
    /**
     * Set only by the scroll listener before a next-page request, and cleared by every response
     * and failure.
     */
    boolean isLoading = false;
    /**
     * 1-based page number sent as pageNo; 1 means replace the list, higher values append to it.
     */
    int page = 1;
    int pageSize = 10;
    String areaName;

    @Override
    protected int getContentViewResId() {
        return R.layout.fit_up_page_layout;
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView( View view) {
        changeColor(R.color.white, null);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        // With no extras, viewType 1 and type 1 give the title 找设计师; any combination not matched
        // below keeps that same title.
        type = getIntent().getIntExtra("type", 1);
        viewType = getIntent().getIntExtra("viewType", 1);
        String title = "找设计师";
        if (viewType == 1) {
            if (type == 1) {
                title = "找设计师";
            } else if (type == 2) {
                title = "找装修工";
            }
        } else if (viewType == 2) {
            if (type == 1) {
                title = "维修服务";
            } else if (type == 2) {
                title = "家政服务";
            } else if (type == 3) {
                title = "搬家服务";
            }
        }
        editeTitleAndColor(title, R.color.button_onclick_text);
        String myDistrict = MyApplication.getInstance().getMyDistrict();
        // Without a stored district the position view keeps the text from the layout.
        if (!StringUtils.isEmpty(myDistrict)) {
            positionview.setText(myDistrict);
        }

        areaName=MyApplication.getInstance().getMyCity();
        // The stored city falls back to 广州 when it is empty, so every request carries some
        // areaName.
        if (StringUtils.isEmpty(areaName)){
            areaName="广州";
        }
        adapter = new FitUpAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRv.setLayoutManager(layoutManager);
        myRv.setAdapter(adapter);
        // The first page is requested before the listeners are attached, and isLoading stays false
        // for this request.
        getData();
        chooseDesignerTypeBar.setListener(new ChooseDesignerTypeBar.OnChooseMallListener() {
            @Override
            public void click( int status) {
                // Changing the sort restarts at page 1 and re-enables paging; the page-1 response
                // then clears the old list.
                sort = status - 1;
                page = 1;
                isNext = true;
                getData();

            }
        });
        addMore();
        initFragement();
    }

    void addMore() {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling stops with the last item fully visible,
                // no short page has come back yet and no page request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition ==
                        adapter.getItemCount() && isNext && !isLoading) {
                    isLoading = true;
                    page = page + 1;
                    getData();
                }
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int firstItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    int lastItem = (((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition());
                    // The sum reduces to lastItem + 1: with first 3 and last fully visible 9 it
                    // gives 10, which equals getItemCount() for a ten-item list and lets
                    // onScrollStateChanged load more.
                    lastLoadDataItemPosition = (firstItem + ((lastItem - firstItem) + 1));
                }
            }
        });
    }

    @Override
    public void onClick( View v) {
        super.onClick(v);
    }

    /**
     * Written in onScrolled and read in onScrollStateChanged; it holds one more than the position
     * of the last fully visible item.
     */
    private int lastLoadDataItemPosition;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FitUpActivity_ViewBinding, searching the window's
        // decor view.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on viewType; any value other than 1 or 2 sends no request.
     */
    void getData() {
        if (viewType == 1) {
            getDataByDesigner();
        } else if (viewType == 2) {
            getDataByDaojia();
        }
    }

    void getDataByDesigner() {
        Map<String, String> map = new HashMap<>();
        map.put("sort", sort + "");
        map.put("sortType", sortType + "");
        map.put("areaName", areaName);
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        // type tells designers (1) from decoration teams (2) and upkeep teams (3).
        map.put("type", type + "");

        NetUtils.getRetrofit(map).create(GetRequest_Interface.class)
                .getDesignerList(map)
                .enqueue(new Callback<BaseBean<List<DesignerBean>>>() {
                    @Override
                    public void onResponse( Call<BaseBean<List<DesignerBean>>> call, Response<BaseBean<List<DesignerBean>>> response) {
                        // A null result from parseData skips the whole update, leaving the list
                        // and isNext unchanged; only isLoading is reset.
                        BaseBean<List<DesignerBean>> baseBean = NetUtils.<List<DesignerBean>>parseData(response, FitUpActivity.this, "");
                        isLoading = false;
                        if (baseBean != null) {
                            List<DesignerBean> thisList = baseBean.getData();
                            // Taken before any clear; only the append branch uses it as the insert
                            // start, e.g. 10 items held and 10 new gives
                            // notifyItemRangeInserted(10, 10).
                            int before = list.size();
                            if (page == 1) {
                                list.clear();
                            }
                            if (thisList != null && thisList.size() > 0) {
                                list.addAll(thisList);
                            }
                            // A null or short page, such as 7 items with pageSize 10, marks the
                            // end of the data.
                            if (thisList == null || thisList.size() < pageSize) {
                                isNext = false;
                            }
                            if (page == 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                if (thisList != null && thisList.size() > 0)
                                    adapter.notifyItemRangeInserted(before, thisList.size());
                            }
                        }
                    }

                    @Override
                    public void onFailure( Call<BaseBean<List<DesignerBean>>> call, Throwable t) {
                        // Failures are logged, and page steps back so the same page is requested again.
                        Logger.d("Test", "msg" + t.toString());
                        isLoading = false;
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    /**
     * Same paging and list handling as getDataByDesigner, but against the service list endpoint
     * and with sortType sent as a fixed "2".
     */
    void getDataByDaojia() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("sort", sort + "");
        map.put("sortType", "2");
        map.put("areaName", areaName);
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");

        NetUtils.getRetrofit(map).create(GetRequest_Interface.class)
                .getDaojiaServerList(map)
                .enqueue(new Callback<BaseBean<List<DesignerBean>>>() {
                    @Override
                    public void onResponse( Call<BaseBean<List<DesignerBean>>> call, Response<BaseBean<List<DesignerBean>>> response) {
                        BaseBean<List<DesignerBean>> baseBean = NetUtils.<List<DesignerBean>>parseData(response, FitUpActivity.this, "");
                        isLoading = false;
                        if (baseBean != null) {
                            List<DesignerBean> thisList = baseBean.getData();
                            int before = list.size();
                            if (page == 1) {
                                list.clear();
                            }
                            if (thisList != null && thisList.size() > 0) {
                                list.addAll(thisList);
                            }
                            if (thisList == null || thisList.size() < pageSize) {
                                isNext = false;
                            }
                            if (page == 1) {
                                adapter.notifyDataSetChanged();
                            } else {
                                if (thisList != null && thisList.size() > 0)
                                    adapter.notifyItemRangeInserted(before, thisList.size());
                            }
                        }
                    }

                    @Override
                    public void onFailure( Call<BaseBean<List<DesignerBean>>> call, Throwable t) {
                        // As in the designer request, stepping page back lets the next scroll
                        // retry the page that failed.
                        Logger.d("Test", "msg" + t.toString());
                        isLoading = false;
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    void initFragement() {
        // Skips the banner when the application has no view-pager entries, leaving
        // viewpager_parent empty.
        if (MyApplication.getInstance().getViewPaperList() == null || MyApplication.getInstance().getViewPaperList().size() <= 0) {
            return;
        }
        serverViewPagerFragement = new ServerViewPagerFragement();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.viewpager_parent, serverViewPagerFragement);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Finishes at once, so Back never pops the fragment entry that initFragement added to the
        // back stack.
        finish();
    }
}
