/*
 * Shows a paged list of decoration cases that can be sorted by popularity, house type or budget
 * and filtered by a house-type grid or budget-range grid. Every sort or filter action resets page
 * to 1 and isNext, then calls getManageCaseList. That method turns sort and the matching type
 * fields into a request map, sends it with Retrofit, and the callback fills the shared list and
 * notifies the adapter. Scrolling to the end while idle asks for the next page, but only when
 * isNext holds and no request is pending. lastCall makes only the newest request's response count.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.CaseChooseAdapter;
import com.telrinix.jiancai.adapter.ManageCaseAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ManagerSeverCaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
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
 * 装修案例
 */
public class AllCaseActivity extends BaseActivity {


    /**
     * Filled by ButterKnife. moneySortLayout and houseSortView are panels that onClick opens and
     * closes, and a grid pick hides them again.
     */
    @BindView(R.id.people_sort)
    TextView peopleSort;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.money_sort)
    TextView moneySort;
    @BindView(R.id.money_gv)
    GridView moneyGv;
    @BindView(R.id.money_sort_layout)
    LinearLayout moneySortLayout;
    @BindView(R.id.peo_choose_type)
    ImageView peoChooseType;
    @BindView(R.id.people_sort_layout)
    LinearLayout peopleSortLayout;
    @BindView(R.id.house_choose_type)
    ImageView houseChooseType;
    @BindView(R.id.house_type_layout)
    LinearLayout houseTypeLayout;
    @BindView(R.id.money_sort_layout1)
    LinearLayout moneySortLayout1;
    @BindView(R.id.money_sort_type)
    ImageView moneySortType;
    @BindView(R.id.house_type_gv)
    GridView houseTypeGv;
    @BindView(R.id.house_sort_view)
    LinearLayout houseSortView;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    /**
     * The adapter is built on the same list instance, so the callback edits list in place and then
     * notifies the adapter.
     */
    ManageCaseAdapter adapter;
    List<ManagerSeverCaseBean> list = new ArrayList<>();
    /**
     * One-based page number, sent as pageNo. pageSize is sent as pageSize and also marks the last
     * page when a response holds fewer items.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Set to false once a page comes back shorter than pageSize; after that, scrolling to the end
     * requests no further pages until a filter restarts from page 1.
     */
    boolean isNext = true;
    /**
     * Each of these is 1 or 2 and is flipped by its arrow icon. Only the one matching the current
     * sort is sent as sortType; the others keep their value.
     */
    int ptype = 2;//人气顺序排序
    int htype = 2;//按户型排序
    int mtype = 2;//预算排序
    int sort = 0;//排序类型 0：综合排序 1：人气排序（1升序 2降序） 2：户型排序（1升序 2降序） 3：预算排序（1升序 2降序
    /**
     * Set directly from the house grid position, so the order of hoselist must match these codes.
     */
    int hType = 0;// 户型 0：全部 1：1居 2：2居 3：3居 4：4居 5：5居 6：别墅 7：复式 8：公装
    int screeningType = 1;// 预算查询类型 第一条接口传 1：不做预算判断，传2，做预算判断
    int budgetMax = 9999;//预算最大值，单位万元，默认传 9999
    int budgetMin = 0;//预算最小值，单位万元，默认传 0

    @Override
    protected int getContentViewResId() {
        return R.layout.all_case_activity;
    }

    /**
     * One adapter class serves both grids; setChoosePosition marks the picked label.
     */
    CaseChooseAdapter caseChooseAdapter;
    CaseChooseAdapter caseHouseAdapter;

    /**
     * Label lists whose indexes, not texts, decide the filter values sent.
     */
    List<String> chlist = new ArrayList<>();
    List<String> hoselist = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // The adapter is attached before the first request so that the callback's notifications
        // reach it. The scroll listener is also added only once, here.
        changeColor(R.color.white, null);
        editeTitleAndColor("全部案例", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);//白色
        editLeft(R.mipmap.back);
        adapter = new ManageCaseAdapter(this, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myRv.setLayoutManager(layoutManager);
        myRv.setAdapter(adapter);
        // First load uses sort 0 with the default sortType 2 and page 1.
        getManageCaseList();
        addMore();

        peopleSortLayout.setOnClickListener(this);
        houseTypeLayout.setOnClickListener(this);
        moneySortLayout1.setOnClickListener(this);
        houseChooseType.setOnClickListener(this);
        peoChooseType.setOnClickListener(this);
        moneySortType.setOnClickListener(this);

        // This order must match the position branches in the moneyGv listener.
        chlist.add("全部");
        chlist.add("20万以下");
        chlist.add("20～30万");
        chlist.add("30～40万");
        chlist.add("40～50万");
        chlist.add("50～60万");
        chlist.add("60～70万");
        chlist.add("70～80万");
        chlist.add("80～90万");
        chlist.add("90万以上");
        caseChooseAdapter = new CaseChooseAdapter(chlist, this);
        moneyGv.setAdapter(caseChooseAdapter);

        hoselist.add("全部");
        hoselist.add("一房");
        hoselist.add("二房");
        hoselist.add("三房");
        hoselist.add("四房");
        hoselist.add("五房");
        hoselist.add("别墅");
        hoselist.add("复式");
        hoselist.add("企业");
        caseHouseAdapter = new CaseChooseAdapter(hoselist, this);
        houseTypeGv.setAdapter(caseHouseAdapter);

        // A budget pick switches to sort 3 but keeps mtype. For example, position 3 sets budgetMin
        // 30 and budgetMax 40, which are sent with screeningType 2.
        moneyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                caseChooseAdapter.setChoosePosition(position);
                caseChooseAdapter.notifyDataSetChanged();
                moneySortLayout.setVisibility(View.GONE);
                sort = 3;
                page = 1;
                isNext = true;
                screeningType = 2;
                // Positions 0 and 9 use 9999 as the open upper bound, the same as the field
                // default.
                if (position == 0) {
                    budgetMin = 0;
                    budgetMax = 9999;
                } else if (position == 1) {
                    budgetMin = 0;
                    budgetMax = 20;
                } else if (position == 2) {
                    budgetMin = 20;
                    budgetMax = 30;
                } else if (position == 3) {
                    budgetMin = 30;
                    budgetMax = 40;
                } else if (position == 4) {
                    budgetMin = 40;
                    budgetMax = 50;
                } else if (position == 5) {
                    budgetMin = 50;
                    budgetMax = 60;
                } else if (position == 6) {
                    budgetMin = 60;
                    budgetMax = 70;
                } else if (position == 7) {
                    budgetMin = 70;
                    budgetMax = 80;
                } else if (position == 8) {
                    budgetMin = 80;
                    budgetMax = 90;
                } else if (position == 9) {
                    budgetMin = 90;
                    budgetMax = 9999;
                }
                getManageCaseList();

            }
        });

        // A house pick switches to sort 2 with hType equal to the position. For example, position
        // 2 ("二房") sends houseType 2 with sortType htype.
        houseTypeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                caseHouseAdapter.setChoosePosition(position);
                caseHouseAdapter.notifyDataSetChanged();
                houseSortView.setVisibility(View.GONE);
                sort = 2;
                page = 1;
                isNext = true;
                // Set to 1 because budget is not checked here; with sort 2 the budget fields are
                // not sent anyway.
                screeningType = 1;
                hType = position;
                getManageCaseList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, such as the title-bar buttons.
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the label re-requests by popularity with the current ptype; it does not flip
            // the order.
            case R.id.people_sort_layout:
                //人气顺序
                if (moneySortLayout.getVisibility() == View.VISIBLE) {
                    moneySortLayout.setVisibility(View.GONE);
                }
                if (houseSortView.getVisibility() == View.VISIBLE) {
                    houseSortView.setVisibility(View.GONE);
                }
                sort = 1;
                page = 1;
                isNext = true;
                getManageCaseList();
                break;
            // Flips the popularity order. A value of 1 shows the top icon and 2 shows the bottom
            // icon, starting from 2.
            case R.id.peo_choose_type:
                if (moneySortLayout.getVisibility() == View.VISIBLE) {
                    moneySortLayout.setVisibility(View.GONE);
                }
                if (houseSortView.getVisibility() == View.VISIBLE) {
                    houseSortView.setVisibility(View.GONE);
                }
                //人气顺序
                if (ptype == 2) {
                    ptype = 1;
                    peoChooseType.setImageResource(R.mipmap.black_choose_top_icon);
                } else {
                    ptype = 2;
                    peoChooseType.setImageResource(R.mipmap.black_choose_bottom_icon);
                }
                sort = 1;
                page = 1;
                isNext = true;
                getManageCaseList();
                break;
            // Only opens or closes the house panel, with no request. The money panel is closed
            // first so only one panel is open.
            case R.id.house_type_layout:
                //避免冲突
                if (moneySortLayout.getVisibility() == View.VISIBLE) {
                    moneySortLayout.setVisibility(View.GONE);
                }
                if (houseSortView.getVisibility() == View.VISIBLE) {
                    houseSortView.setVisibility(View.GONE);
                } else {
                    houseSortView.setVisibility(View.VISIBLE);
                }
                break;
            // Flips htype and reloads with the hType from the last grid pick, which starts at 0.
            case R.id.house_choose_type:
                //户型
                if (htype == 2) {
                    htype = 1;
                    houseChooseType.setImageResource(R.mipmap.black_choose_top_icon);
                } else {
                    htype = 2;
                    houseChooseType.setImageResource(R.mipmap.black_choose_bottom_icon);
                }
                if (moneySortLayout.getVisibility() == View.VISIBLE) {
                    moneySortLayout.setVisibility(View.GONE);
                }
                if (houseSortView.getVisibility() == View.VISIBLE) {
                    houseSortView.setVisibility(View.GONE);
                }
                sort = 2;
                page = 1;
                isNext = true;
                screeningType = 1;
                getManageCaseList();
                break;
            // Only opens or closes the budget panel; no request is made until a grid item or the
            // arrow is tapped.
            case R.id.money_sort_layout1:
                if (moneySortLayout.getVisibility() == View.VISIBLE) {
                    moneySortLayout.setVisibility(View.GONE);
                } else {
                    moneySortLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Flips mtype and reloads by budget, keeping the range from the last grid pick.
            case R.id.money_sort_type:
                //预算类型
                if (mtype == 2) {
                    mtype = 1;
                    moneySortType.setImageResource(R.mipmap.black_choose_top_icon);
                } else {
                    mtype = 2;
                    moneySortType.setImageResource(R.mipmap.black_choose_bottom_icon);
                }
                if (moneySortLayout.getVisibility() == View.VISIBLE) {
                    moneySortLayout.setVisibility(View.GONE);
                }
                sort = 3;
                page = 1;
                isNext = true;
                screeningType = 2;
                getManageCaseList();
                break;
        }
    }


    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    /**
     * One past the last fully visible item, compared with getItemCount to detect reaching the end.
     */
    private int lastLoadDataItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void addMore() {
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    //当前完整显示的最后一个item的位置加一
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //到达主内容的最后最后一条时
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastLoadDataItemPosition == adapter.getItemCount()) {
                    // The lastCall check stops a second page request while one is pending, so page
                    // is not advanced twice for one load.
                    if (isNext && lastCall == null) {
                        // page is raised before the request; onFailure lowers it again so the next
                        // scroll retries the same page.
                        page++;
                        getManageCaseList();
                    }
                }


            }

        });
    }


    /**
     * The list request still pending, or null; responses from any earlier request are ignored.
     */
    private Call<BaseBean<List<ManagerSeverCaseBean>>> lastCall;

    /**
     * Builds the query from sort. For example, sort 1, ptype 1 and page 2 give sort=1, sortType=1,
     * pageNo=2, pageSize=10. Sorts 2 and 3 send sort "0" and filter by houseType or by
     * budgetMin/budgetMax instead.
     */
    void getManageCaseList() {
        Map<String, String> request = new HashMap<>();
        int type = 2;
        if (sort == 0)
            request.put("sort", sort + "");
        else if (sort == 1) {
            request.put("sort", sort + "");
            type = ptype;
        } else if (sort == 2) {
            request.put("sort", "0");
            request.put("screeningType", screeningType + "");
            request.put("houseType", hType + "");
            type = htype;
        } else if (sort == 3) {
            request.put("sort", "0");
            request.put("screeningType", screeningType + "");
            request.put("budgetMax", budgetMax + "");
            request.put("budgetMin", budgetMin + "");
            type = mtype;
        }
        request.put("sortType", type + "");
        request.put("pageNo", page + "");
        request.put("pageSize", pageSize + "");
        // The same map is given both to the Retrofit setup and to the call.
        Retrofit retrofit = NetUtils.getRetrofit(request);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ManagerSeverCaseBean>>> call = getRequest_interface.getManageSeverCaseList(request);
        // Set before enqueue, so any earlier pending call becomes stale. That call is not
        // cancelled; its result is only ignored.
        lastCall = call;
        call.enqueue(new Callback<BaseBean<List<ManagerSeverCaseBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ManagerSeverCaseBean>>> call, Response<BaseBean<List<ManagerSeverCaseBean>>> response) {
                // Drops responses from calls replaced by a newer request.
                if (call != lastCall)
                    return;
                lastCall = null;
                // A null bean or a non-zero code leaves the list untouched.
                BaseBean<List<ManagerSeverCaseBean>> bean = NetUtils.parseDataAddCode(response, AllCaseActivity.this, "");
                if (bean != null)
                    if (bean.getCode() == 0) {
                        // Page 1 replaces the content; later pages append.
                        if (page == 1)
                            list.clear();
                        // Taken before addAll so the inserted range starts at the old end.
                        int startPosition = list.size();
                        List<ManagerSeverCaseBean> cases = bean.getData();
                        if (cases != null && cases.size() > 0)
                            list.addAll(cases);
                        // A short page ends paging. For example, 7 items with pageSize 10 set
                        // isNext false.
                        if (cases == null || cases.size() < pageSize)
                            isNext = false;
                        // Page 1 needs a full refresh because the list was cleared; an empty later
                        // page notifies nothing.
                        if (page == 1)
                            adapter.notifyDataSetChanged();
                        else
                            if (cases != null && cases.size() > 0)
                            adapter.notifyItemRangeInserted(startPosition, cases.size());
                    }
            }

            @Override
            public void onFailure(Call<BaseBean<List<ManagerSeverCaseBean>>> call, Throwable t) {
                // Stale failures are ignored. For the current one, page is not lowered below 1.
                if (call != lastCall)
                    return;
                lastCall = null;
                if (page > 1)
                    page--;
            }
        });
    }
}
