/*
 * Shows community articles in a RecyclerView, fetched page by page through Retrofit and appended
 * as the user scrolls to the end. initView sets up the title bar and adapter, starts the first
 * request and then installs the scroll listener. The scroll listener, the two getData callbacks
 * and updateAritial share page, isNext, isLoading and requestSeq. isLoading blocks overlapping
 * loads, isNext stops paging after a short page, and requestSeq lets only the newest request
 * change state. An UpdateArticalEven reloads from page 1, and the EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.HomeCommunityAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.JujiaArticalBean;
import com.telrinix.jiancai.events.UpdateArticalEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeCommunityActivity extends BaseActivity {

    @BindView(R.id.community_artical_rv)
    RecyclerView communityArticalRv;
    @BindView(R.id.add_artical)
    LinearLayout addArtical;
    HomeCommunityAdapter adapter;
    @BindView(R.id.edit_btn)
    ImageView editBtn;

    /**
     * This is one past the index of the last fully visible row, and it is compared with the item
     * count to detect the end of the list.
     */
    private int lastLoadDataItemPosition;
    /**
     * The list is shared with the adapter and changed in place, so every change is followed by a
     * matching adapter notification.
     */
    List<JujiaArticalBean> list = new ArrayList<>();

    boolean isNext = true;
    boolean isLoading = false;
    /**
     * Bumped by each getData call; callbacks compare their captured copy with it to tell whether a
     * newer request has started.
     */
    int requestSeq = 0;
    /**
     * Page numbers start at 1. The value is raised before a load-more and put back if that request
     * fails.
     */
    int page = 1;
    int pageSize = 10;

    @Override
    protected void initView(View v) {
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("居家社区", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        editRightColor("我的文章", R.color.button_onclick_text);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        adapter = new HomeCommunityAdapter(this,list,this);

        communityArticalRv.setLayoutManager(manager);
        communityArticalRv.setAdapter(adapter);

        // Taps on the add-article bar go to this activity's onClick.
        addArtical.setOnClickListener(this);

        // Page 1 is requested first, then the scroll listener is attached for later pages.
        getData();
        addMore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.add_artical:
                Intent intent = new Intent(this,PublishArticalActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRightClickAction() {
        startActivity(new Intent(this,MyAriticalActivity.class));
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.home_community_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void addMore(){
        communityArticalRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests the next page only when scrolling has stopped with the final row fully
                // shown. With an empty list both values are 0, so an idle scroll also triggers a
                // request while isNext holds and no request is pending.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastLoadDataItemPosition==adapter.getItemCount()){
                    if(isNext&&!isLoading){

                        // page is raised before getData, so the request carries the next page
                        // number.
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();

                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager=(LinearLayoutManager) layoutManager;

                    //第一个可见条目的位置
                    int firstVisibleItemPosition=linearManager.findFirstVisibleItemPosition();
                    //最后一个完全可见的条目的位置
                    int lastVisibleItemPosition=linearManager.findLastCompletelyVisibleItemPosition();
                    // This equals lastVisibleItemPosition + 1; for example, rows 5 to 9 visible
                    // gives 10, which matches an item count of 10 when row 9 is the final one.
                    lastLoadDataItemPosition=firstVisibleItemPosition+(lastVisibleItemPosition-firstVisibleItemPosition)+1;
                }
            }
        });
    }

    void getData(){
        // Page and sequence are captured now, because the fields can change before the callback
        // runs.
        final int requestPage = page;
        final int seq = ++requestSeq;
        isLoading = true;
        Map<String,String> parms = new HashMap<>();
        parms.put("pageNo",""+page);
        parms.put("pageSize",""+pageSize);
        Retrofit retrofit= NetUtils.getRetrofit(parms);
        GetRequest_Interface request_interface=retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<JujiaArticalBean>>> call=request_interface.getJujiaArticalList(parms);
        call.enqueue(new Callback<BaseBean<List<JujiaArticalBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<JujiaArticalBean>>> call, Response<BaseBean<List<JujiaArticalBean>>> response) {
                // A newer request has started, for example a refresh during a load-more, so this
                // response is dropped and isLoading is left to the newer one.
                if(seq!=requestSeq){
                    return;
                }
                isLoading=false;

                BaseBean<List<JujiaArticalBean>> bean=NetUtils.parseData(response,HomeCommunityActivity.this,"");
                if(bean!=null){
                    List<JujiaArticalBean> beans=bean.getData();
                    // The old size is taken before any clear and is used only as the insert
                    // position when appending.
                    int lastSize=list.size();
                    if(requestPage==1) {
                        list.clear();

                    }
                    if(beans!=null&&beans.size()>0){
                        list.addAll(beans);

                    }
                    // A short page ends paging: with pageSize 10, a reply of 7 sets isNext false,
                    // while a full 10 keeps it true, so one more request may come back empty.
                    if(beans==null||beans.size()<pageSize){
                        isNext=false;
                    }
                    if(requestPage==1){
                        adapter.notifyDataSetChanged();
                    }else if(beans!=null&&beans.size()>0){
                        // For example, with 20 rows already shown and 10 new ones, this notifies
                        // an insert at position 20 with a count of 10.
                        adapter.notifyItemRangeInserted(lastSize,beans.size());

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<List<JujiaArticalBean>>> call, Throwable t) {
                if(seq==requestSeq){
                    isLoading=false;
                    // The failed page number is rolled back, so the next end-of-list scroll asks
                    // for the same page again; for example, a failed page 3 sets page back to 2.
                    if(requestPage>1){
                        page=requestPage-1;
                    }
                }

                Logger.d("Test","msg"+t.toString());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAritial(UpdateArticalEven even){
        // getData raises requestSeq, so a load-more that is still pending is ignored once this
        // page-1 reload starts.
        page = 1;
        isNext = true;
        getData();
    }
}
