/*
 * Builds a screen that shows a picture pager and a paged list of cases, with buttons that open
 * other activities. ButterKnife binds the views in onCreateView, onActivityCreated then wires the
 * listeners and starts two Retrofit requests, and onDestroyView unbinds them. The picture request
 * stores its result on the application object and then adds a child pager fragment. The case
 * request fills the list shared with the adapter. The fields page, is_next and list are shared
 * between the scroll-to-bottom listener and the case callback: page is raised before each request
 * and lowered again when that request fails.
 */
package com.telrinix.jiancai.activity.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.AllCaseActivity;
import com.telrinix.jiancai.activity.DaoJiaServerActivity;
import com.telrinix.jiancai.activity.DecorateCaculatePriceActivity;
import com.telrinix.jiancai.activity.FitUpActivity;
import com.telrinix.jiancai.activity.FixPictureActivity;
import com.telrinix.jiancai.activity.LoginActivity;
import com.telrinix.jiancai.activity.ServerArticalActivity;
import com.telrinix.jiancai.adapter.ManageCaseAdapter;
import com.telrinix.jiancai.application.BaseApplication;
import com.telrinix.jiancai.application.MyApplication;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.bean.ManagerSeverCaseBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateManTabEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.MyNetScollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 养护管理界面
 */

public class ManagerServiceFragement extends BaseFragment {

    /**
     * Backing store for the case list; the adapter gets this same reference, so each change here
     * must be followed by a notify call on the adapter.
     */
    List<ManagerSeverCaseBean> list=new ArrayList<>();
    @BindView(R.id.root_rl)
    RelativeLayout rootRlayout;
    /**
     * Not bound by ButterKnife; this field and leftiv are looked up from rootRlayout in
     * onActivityCreated.
     */
    FrameLayout severManageMore;
    ImageView leftiv;
    @BindView(R.id.navi_more)
    ImageView naviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    @BindView(R.id.test_layout)
    LinearLayout testLayout;
    String token;
    @BindView(R.id.baojia_iv)
    ImageView baojiaIv;
    @BindView(R.id.daojia_layout)
    ImageView daojiaLayout;
    @BindView(R.id.viewpager_parent)
    FrameLayout relativeLayout;
    ServerViewPagerFragement serverViewPagerFragement;
    @BindView(R.id.my_scrollview)
    MyNetScollview myScrollview;
    @BindView(R.id.case_layout)
    RelativeLayout caseLayout;
    ManageCaseAdapter adapter;
    /**
     * Paging state: page is the 1-based number sent as pageNo, and is_next turns false once a page
     * comes back with fewer than pageSize items.
     */
    int page=1;
    int pageSize=10;
    boolean is_next=true;
    @BindView(R.id.designer_layout)
    LinearLayout designerLayout;
    @BindView(R.id.zhuangxiu_layout)
    LinearLayout zhuangxiuLayout;

    @BindView(R.id.zhuangxiu_company_layout)
    LinearLayout zhuangxiuCompanyLayout;
    @BindView(R.id.view_layout)
    LinearLayout viewLayout;
    @BindView(R.id.telrinix)
    ImageView telrinix;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private  Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.manager_service_fragement, container, false);
        // Fills every @BindView field; onActivityCreated relies on these fields being set before
        // it runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        severManageMore=rootRlayout.findViewById(R.id.more_framelayout);
        leftiv=rootRlayout.findViewById(R.id.leftiv);
        // Passing the shared list lets later addAll and clear calls show up after notify without
        // handing the adapter a new list.
        adapter=new ManageCaseAdapter(getContext(),list,getActivity());
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        myRv.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with the enclosing MyNetScollview, whose
        // bottom event drives the paging.
        myRv.setNestedScrollingEnabled(false);
        myRv.setLayoutManager(manager);
        myRv.setAdapter(adapter);
        severManageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no navigation callback is set, the click does nothing.
                if (noClickNavigation!=null){
                    noClickNavigation.onNavigate();
                }
            }
        });
        leftiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts UpdateManTabEven(0,2,false) on the default EventBus before the host
                // activity is closed.
                EventBus.getDefault().post(new UpdateManTabEven(0,2,false));
                getActivity().finish();
            }
        });
        testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read again on every click, so a login done after this fragment was
                // built is seen; if a token is present, this click does nothing.
                token= SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                if(StringUtils.isEmpty(token)){
                    gotoLogin();
                }
            }
        });
        baojiaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先登录.然后报价
                token= SharedPreferencesUtil.getInstance(BaseApplication.getInstance()).getString(SharedPreferencesUtil.TOKEN);
                // A non-empty stored token opens the price screen; an empty or missing token sends
                // the user to login instead.
                if(!StringUtils.isEmpty(token)){
                    //报价
                    Intent intent=new Intent(getContext(), DecorateCaculatePriceActivity.class);
                    startActivity(intent);
                }else{
                    //登录
                    gotoLogin();
                }
            }
        });

        daojiaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上门测量
                Intent intent=new Intent(getContext(), DaoJiaServerActivity.class);
                startActivity(intent);
            }
        });
        // Both requests run at the same time and do not depend on each other; the case list starts
        // at page 1.
        getManagePics();
        getManageCaseList();//服务管理案例
        myScrollview.setOnScrollToBottomListener(new MyNetScollview.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Example: page 1 returns 10 items, so is_next stays true; reaching the bottom
                // raises page to 2 and requests it; if 4 items come back, is_next turns false and
                // later bottom events are ignored.
                if (isBottom) {
                    if (is_next) {
                        page++;
                        getManageCaseList();
                    }
                }
            }

        });

        caseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //查看案例
                Intent intent=new Intent(getContext(), AllCaseActivity.class);
                startActivity(intent);
            }
        });

        designerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设计师
                Intent intent=new Intent(getContext(), FitUpActivity.class);
                // The type extra picks what FitUpActivity shows: 1, 2 or 3 from the three layouts
                // here.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        zhuangxiuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //装修队
                Intent intent=new Intent(getContext(), FitUpActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        telrinix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //养护团队
                Intent intent=new Intent(getContext(), FitUpActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });

        zhuangxiuCompanyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //装修公司
                Intent intent=new Intent(getContext(), ServerArticalActivity.class);
                // ServerArticalActivity is opened with type 0.
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });

        viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看配图
                Intent intent=new Intent(getContext(), FixPictureActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are cleared, which is why the case callback checks myRv
        // for null.
        unbinder.unbind();
    }

    void gotoLogin(){
        Intent intent=new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }
    void getManagePics(){
        Retrofit retrofit= NetUtils.getRetrofit();
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<IndexPictureBean>>> call = getRequest_interface.getManageSeverPictureList();
        call.enqueue(new Callback<BaseBean<List<IndexPictureBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<IndexPictureBean>>> call, Response<BaseBean<List<IndexPictureBean>>> response) {
                // A null result or null data ends the callback silently, and the pager is not
                // added.
                BaseBean<List<IndexPictureBean>> baseBean = NetUtils.parseData(response,getContext(),"");
                if(baseBean==null||baseBean.getData()==null){
                    return;
                }
                List<IndexPictureBean> indexPictureList= baseBean.getData();
                // An empty list adds no pager fragment, so the container stays empty.
                if(indexPictureList.size()>0){
               // The list is placed on the application singleton before initFragement creates the
               // pager fragment.
               MyApplication.getInstance().setViewPaperList(indexPictureList);
                    initFragement();
                }
            }

            // Failure is ignored; no retry is made and the pager area stays empty.
            @Override
            public void onFailure(Call<BaseBean<List<IndexPictureBean>>> call, Throwable t) {
            }
        });
    }
    //获取案例列表
    void getManageCaseList(){
        // sort and sortType are fixed, while pageNo and pageSize come from the fields; the same
        // map is given to getRetrofit and to the request.
        Map<String,String> map=new HashMap<>();
        map.put("sort","0");
        map.put("sortType","2");
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);
        Retrofit retrofit= NetUtils.getRetrofit(map);
        GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<ManagerSeverCaseBean>>> call = getRequest_interface.getManageSeverCaseList(map);
        call.enqueue(new Callback<BaseBean<List<ManagerSeverCaseBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ManagerSeverCaseBean>>> call, Response<BaseBean<List<ManagerSeverCaseBean>>> response) {
                // A response that arrives after the view was destroyed finds myRv null and is
                // dropped, so the adapter is not touched.
                if(myRv==null)return;
                BaseBean<List<ManagerSeverCaseBean>> managecases = NetUtils.parseDataAddCode(response,getContext(),"");
                if(managecases==null)return;
                // A non-zero code rolls back the page raised by the scroll listener. Example: page
                // 3 fails, page becomes 2, and the next bottom event asks for page 3 again.
                if(managecases.getCode()!=0){
                    if(page>1)page--;
                    return;
                }
                // A first page replaces the old contents instead of appending to them.
                if(page==1){
                    list.clear();
                }
                // Index where the new items begin. Example: 10 items already held plus 10 new
                // gives notifyItemRangeInserted(10,10).
                int current_first=list.size();//开始的索引值
                 List<ManagerSeverCaseBean> cases=managecases.getData();//案例列表
                if(cases!=null&&cases.size()>0){
                    list.addAll(cases);
                }

                // A short or missing page marks the last page.
                if(cases==null||cases.size()<pageSize){
                    is_next=false;
                }
                // Fixed size and nested scrolling are relaxed only around the notify call, then
                // set back to the values chosen in onActivityCreated.
                if(page==1){
                    myRv.setHasFixedSize(false);
                    myRv.setNestedScrollingEnabled(true);
                    adapter.notifyDataSetChanged();
                    myRv.setHasFixedSize(true);
                    myRv.setNestedScrollingEnabled(false);
                }else{
                    // A later page with no items leaves the adapter unnotified, since there is
                    // nothing to insert.
                    if(cases!=null&&cases.size()>0){
                        myRv.setHasFixedSize(false);
                        myRv.setNestedScrollingEnabled(true);
                        adapter.notifyItemRangeInserted(current_first,cases.size());
                        myRv.setHasFixedSize(true);
                        myRv.setNestedScrollingEnabled(false);
                    }
                }


            }

            @Override
            public void onFailure(Call<BaseBean<List<ManagerSeverCaseBean>>> call, Throwable t) {
                // Network failure uses the same rollback as a bad code; a failed first page keeps
                // page at 1.
                if(page>1)page--;
            }
        });
    }
    void initFragement(){
        // The response can arrive after the fragment is detached, when there is no activity to add
        // the pager to.
        if(getActivity()==null)return;
        serverViewPagerFragement=new ServerViewPagerFragement();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // The pager goes into the viewpager_parent container through the activity's fragment
        // manager, not a child manager, and gets a back stack entry; each successful picture
        // response adds a new instance.
        fragmentTransaction.add(R.id.viewpager_parent,serverViewPagerFragement);
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss avoids the exception a plain commit throws when the activity has
        // already saved its state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
