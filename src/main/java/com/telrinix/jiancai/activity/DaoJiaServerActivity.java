/*
 * Shows a paged list of DesignerBean entries for the user's city, fetched from getDaojiaServerList
 * into a RecyclerView through FitUpAdapter. Pages load when the scroll view reports the bottom,
 * and sort changes from ChooseDesignerTypeBar restart from page 1. The fields page, isNext and
 * pendingCall are shared by the scroll listener, the sort listener and the Retrofit callbacks.
 * pendingCall holds the latest request, and responses for any other call are dropped, so at most
 * one result is applied at a time. Three image buttons open FitUpActivity with type 1, 2 or 3. A
 * ServerViewPagerFragement is added when the application holds view pager data.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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
import com.telrinix.jiancai.activity.fragement.ServerViewPagerFragement;
import com.telrinix.jiancai.adapter.FitUpAdapter;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.DesignerBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.ChooseDesignerTypeBar;
import com.telrinix.jiancai.widget.MyNetScollview;
import com.telrinix.jiancai.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaoJiaServerActivity extends BaseActivity {
    /**
     * Sent as the type parameter with every request; nothing in this class changes it from 0.
     */
    int type = 0;
    /**
     * Set from the sort bar as its value minus one, for example bar value 1 gives sort 0.
     */
    int sort = 0;
    @Override
    public void onBackPressed() {
        // Finishing directly closes the activity in one press, without first popping the
        // back-stack entry that initFragement adds.
        finish();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.daojia_server_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @BindView(R.id.viewpager_parent)
    FrameLayout viewpagerParent;
    @BindView(R.id.choose_shop_type)
    ChooseDesignerTypeBar chooseShopType;
    @BindView(R.id.positionview)
    TextView positionview;
    @BindView(R.id.below_iv)
    ImageView belowIv;
    @BindView(R.id.shai_btn)
    LinearLayout shaiBtn;
    @BindView(R.id.my_scrollview)
    MyNetScollview myScrollview;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    @BindView(R.id.weixiu_iv)
    XCRoundRectImageView weixiuIv;
    @BindView(R.id.jiazheng_iv)
    XCRoundRectImageView jiazhengIv;
    @BindView(R.id.bangjia_iv)
    XCRoundRectImageView bangjiaIv;
    ServerViewPagerFragement serverViewPagerFragement;
    /**
     * City name sent as areaName with every request.
     */
    String areaName;

    @Override
    protected void initView(View view) {
        changeColor(R.color.white, null);
        editeTitleAndColor("到家服务", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        areaName = MyApplication.getInstance().getMyCity();
        if (StringUtils.isEmpty(areaName)) {
            // Fallback city used when the application has none stored.
            areaName = "广州";
        }
        // The adapter shares this list instance, so getData's changes followed by notify calls are
        // what update the screen.
        adapter = new FitUpAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRv.setLayoutManager(layoutManager);
        myRv.setAdapter(adapter);
        myScrollview.setOnScrollToBottomListener(new MyNetScollview.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Loads the next page only when more data may exist and no request is in flight,
                // so repeated bottom events cannot stack requests.
                if (isBottom && isNext && pendingCall == null) {
                    // Incremented before the request; onFailure undoes it so the same page can be
                    // retried.
                    page++;
                    getData();
                }
            }
        });
        getData();
        initFragement();
        chooseShopType.setListener(new ChooseDesignerTypeBar.OnChooseMallListener() {
            @Override
            public void click(int type) {
                sort = type - 1;
                page = 1;
                isNext = true;
                // The cancelled call's callback arrives after getData has replaced pendingCall, so
                // it fails the identity check and is ignored.
                if (pendingCall != null) {
                    pendingCall.cancel();
                }
                getData();
            }
        });
        weixiuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the three buttons differs only in its type extra (1, 2 or 3); viewType
                // is always 2.
                Intent intent = new Intent(DaoJiaServerActivity.this, FitUpActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("viewType", 2);
                startActivity(intent);
            }
        });
        jiazhengIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DaoJiaServerActivity.this, FitUpActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("viewType", 2);
                startActivity(intent);
            }
        });
        bangjiaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DaoJiaServerActivity.this, FitUpActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("viewType", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * One-based page number sent as pageNo.
     */
    int page = 1;
    int pageSize = 10;
    List<DesignerBean> list = new ArrayList<>();
    FitUpAdapter adapter;
    /**
     * Cleared once a response brings back fewer than pageSize items; reset to true on a sort
     * change.
     */
    boolean isNext = true;
    /**
     * Latest request whose result is still awaited; null when idle. Callbacks compare against it
     * to ignore stale calls.
     */
    Call<BaseBean<List<DesignerBean>>> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("sort", sort + "");
        // sortType is a fixed value on every request; only sort varies.
        params.put("sortType", "2");
        params.put("areaName", areaName);
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        GetRequest_Interface getRequest_Interface = NetUtils.getRetrofit(params).create(GetRequest_Interface.class);
        Call<BaseBean<List<DesignerBean>>> call = getRequest_Interface.getDaojiaServerList(params);
        // Recorded before enqueue so that both callbacks can tell whether they belong to the
        // latest request.
        pendingCall = call;
        call.enqueue(new Callback<BaseBean<List<DesignerBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<DesignerBean>>> call, Response<BaseBean<List<DesignerBean>>> response) {
                // A response for a superseded call must not touch the list or paging state.
                if (call != pendingCall) {
                    return;
                }
                // Cleared first so that scrolling can request again whatever the parse result is.
                pendingCall = null;
                BaseBean<List<DesignerBean>> baseBean = NetUtils.parseData(response, DaoJiaServerActivity.this, "");
                // A null parse result leaves the list, page and isNext unchanged.
                if (baseBean != null) {
                    List<DesignerBean> designers = baseBean.getData();
                    // Size before any change, used as the insert position for later pages.
                    int lastSize = list.size();
                    // Page 1 replaces the list contents, which is what makes a sort change show
                    // fresh results.
                    if (page == 1) {
                        list.clear();
                    }
                    if (designers != null && designers.size() > 0) {
                        list.addAll(designers);
                    }
                    // A null or short page ends paging.
                    if (designers == null || designers.size() < pageSize) {
                        // With pageSize 10, a page of 7 items stops paging, but a full page of 10
                        // keeps it on, so one more request may come back empty.
                        isNext = false;
                    }
                    // Page 1 needs a full refresh because old rows were removed. Later pages only
                    // append, for example 20 existing items plus 10 new gives
                    // notifyItemRangeInserted(20, 10).
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (designers != null && designers.size() > 0) {
                            adapter.notifyItemRangeInserted(lastSize, designers.size());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<DesignerBean>>> call, Throwable t) {
                if (call != pendingCall) {
                    return;
                }
                pendingCall = null;
                // Returns to the page that last loaded, so the next bottom scroll asks for the
                // failed page again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(DaoJiaServerActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void initFragement() {
        // The fragment is added only when the application's view pager list is non-null and
        // non-empty; otherwise the container stays empty.
        if (MyApplication.getInstance().getViewPaperList() != null && MyApplication.getInstance().getViewPaperList().size() > 0) {
            serverViewPagerFragement = new ServerViewPagerFragement();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.viewpager_parent, serverViewPagerFragement);
            // Puts the fragment on the back stack; onBackPressed bypasses it by finishing.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
