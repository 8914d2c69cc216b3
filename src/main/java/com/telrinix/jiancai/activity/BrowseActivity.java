/*
 * Shows the user's browsing history as records grouped by visit time, loaded from the server page
 * by page, with an edit mode for choosing records to delete. getBrowserList fetches a page, and
 * splitData folds it into timemap and timelist and then rebuilds list, which the adapter displays.
 * addMore watches scrolling and requests the next page once the last item is fully visible. In
 * edit mode, the adapter's per-record checks and the select-all box both write the select flag on
 * the records. The delete button joins the selected ids and posts them, and a successful delete
 * reloads the history from page one.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.BrowserAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.BrowserBean;
import com.telrinix.jiancai.bean.BrowserTimeBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BrowseActivity extends BaseActivity{
    @BindView(R.id.delet_btn)
    TextView deletBtn;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.zu_rv)
    RecyclerView zuRv;
    @BindView(R.id.allc)
    CheckBox allc;
    @BindView(R.id.allnumtv)
    TextView allnumtv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.zuback)
    ImageView zuback;
    /**
     * One entry per visit time, in the order the times first appeared, each holding that time's
     * records. It is the adapter's data and splitData rebuilds it after every page.
     */
    List<BrowserTimeBean> list = new ArrayList<>();
    /**
     * Records keyed by visit time. It is kept across pages, so a later page adds to groups already
     * seen, and it is cleared only when page 1 loads.
     */
    Map<String,List<BrowserBean>> timemap = new HashMap<>();
    /**
     * The keys of timemap in first-seen order, used because a HashMap keeps no order.
     */
    List<String> timelist = new ArrayList<>();
    BrowserAdapter adapter;
    int ediType = 1;//1默认，2编辑；
    /**
     * Page number of the latest request. The scroll listener raises it before fetching, and a
     * failed fetch lowers it again.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Cleared when a page comes back shorter than pageSize and set again after a delete. While it
     * is false, scrolling to the end requests no more pages.
     */
    boolean isNext = true;
    /**
     * Set while the select-all box is unchecked in code after a single record was unchecked.
     */
    boolean ignoreAllCheck = false;

    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        zuback.setOnClickListener(this);
        adapter = new BrowserAdapter(list,this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        zuRv.setLayoutManager(manager);
        zuRv.setAdapter(adapter);
        editBtn.setOnClickListener(this);
        getBrowserList();
        addMore();
        adapter.setOnCheckListener(new BrowserAdapter.OnCheckListener() {
            @Override
            public void check(int position,String date,String id, boolean click) {
                // The adapter reports the group position, the group's visit time and the record
                // id. Each structure is updated only when its own key is usable.
                if(position<list.size() && !StringUtils.isEmpty(id)){
                    refreshList(position,id,click);
                }
                if(!StringUtils.isEmpty(date) && !StringUtils.isEmpty(id)){
                    refreshMap(date,id,click);
                }
                adapter.notifyDataSetChanged();
                // After a check, the box is ticked only if every record is now selected. Ticking
                // it runs selectAll(true) through its listener, which marks all records again.
                if(click){
                    if(ifSelectAll(click)){
                        allc.setChecked(click);
                    }
                }else {
                    // Without the flag, unchecking the box here would make its listener deselect
                    // every other record as well.
                    ignoreAllCheck = true;
                    allc.setChecked(false);
                    ignoreAllCheck = false;
                }
            }
        });
        // setChecked calls made in code also reach this listener when the state changes, and each
        // one applies that state to every record unless ignoreAllCheck is set.
        allc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!ignoreAllCheck){
                    selectAll(isChecked);
                }
            }
        });
        allnumtv.setOnClickListener(this);
    }

    /**
     * Sets the flag on each record in the group at position whose id matches.
     */
    void refreshList(int position,String id,boolean click){
        for(int i=0;i<list.get(position).getBrowserBeans().size();i++) {
            if (list.get(position).getBrowserBeans().get(i).getId().equals(id)) {
                list.get(position).getBrowserBeans().get(i).setSelect(click);
            }
        }
    }

    /**
     * Does the same as refreshList, but finds the group in timemap by its visit time.
     */
    void refreshMap(String date,String id,boolean click){
        for(int i=0;i<timemap.get(date).size();i++) {
            if (timemap.get(date).get(i).getId().equals(id)) {
                timemap.get(date).get(i).setSelect(click);
            }
        }
    }

    /**
     * Writes the flag to every record in both list and timemap, then redraws. With no history it
     * only redraws.
     */
    void selectAll(boolean click){
        for(int i=0;i<list.size();i++) {
            for(int j=0;j<list.get(i).getBrowserBeans().size();j++) {
                list.get(i).getBrowserBeans().get(j).setSelect(click);
            }
        }
        for(int i=0;i<timelist.size();i++) {
            String key = timelist.get(i);
            for(int j=0;j<timemap.get(key).size();j++) {
                timemap.get(key).get(j).setSelect(click);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when every record in list is selected, because once an unselected record
     * sets click to false it stays false. For flags true, true, false the result is false. With no
     * records the argument comes back unchanged.
     */
    boolean ifSelectAll(boolean click){
        for(int i=0;i<list.size();i++) {
            for(int j=0;j<list.get(i).getBrowserBeans().size();j++) {
                if(click && list.get(i).getBrowserBeans().get(j).isSelect()){
                    click = true;
                }else {
                    click = false;
                }
            }
        }
        return click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.allnumtv:
                // An empty string means nothing is selected, so a toast asks for a choice and no
                // request is sent.
                String data = getSelectId();
                if(StringUtils.isEmpty(data)){
                    Toast.makeText(this,"请选择要删除的足迹",Toast.LENGTH_LONG).show();
                }else {
                    deleteBrowser(data);
                }
                break;
            case R.id.edit_btn:
                // ediType 1 turns on the checkboxes and the delete bar, and 2 hides them again.
                // The button label names what the next tap will do.
                if(ediType == 1){
                    editBtn.setText("完成");
                    bottomLayout.setVisibility(View.VISIBLE);
                    adapter.setCheck(true);
                    adapter.notifyDataSetChanged();
                    ediType = 2;
                }else {
                    editBtn.setText("编辑");
                    ediType = 1;
                    bottomLayout.setVisibility(View.GONE);
                    adapter.setCheck(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.zuback:
                finish();
                break;
        }
    }

    /**
     * Collects the ids of selected records in group order, each followed by a comma, then drops
     * the final comma. Ids 5 and 8 give "5,8", and no selection gives an empty string.
     */
    String getSelectId(){
        StringBuilder idBuilder = new StringBuilder();
        for(int i=0;i<list.size();i++) {
            for(int j=0;j<list.get(i).getBrowserBeans().size();j++) {
                if (list.get(i).getBrowserBeans().get(j).isSelect()) {
                    idBuilder.append(list.get(i).getBrowserBeans().get(j).getId());
                    idBuilder.append(",");
                }
            }
        }
        if(idBuilder != null && idBuilder.length()>0) idBuilder.deleteCharAt(idBuilder.length()-1);
        return idBuilder.toString();
    }

    //浏览历史列表
    void getBrowserList(){
        Map<String,String> params = new HashMap<>();
        params.put("pageNo",""+page);
        params.put("pageSize",""+pageSize);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        final GetRequest_Interface getRequest_interface = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<BrowserBean>>> listCall = getRequest_interface.getBrowserList(""+page,""+pageSize);
        listCall.enqueue(new Callback<BaseBean<List<BrowserBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<BrowserBean>>> call, Response<BaseBean<List<BrowserBean>>> response) {
                // The list is changed only when parseData returns a result and that result carries
                // data.
                BaseBean<List<BrowserBean>> bean = NetUtils.parseData(response,BrowseActivity.this,"");
                if(bean !=null && bean.getData()!=null){
                    splitData(bean.getData());
                    // A short page marks the last one.
                    if(bean.getData().size()<pageSize){
                        isNext = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<BrowserBean>>> call, Throwable throwable) {
                // The scroll listener raised page before this request. Stepping back makes the
                // next scroll to the end ask for the same page again, and page 1 is never lowered.
                if(page>1){
                    page--;
                }
            }
        });
    }

    /**
     * Groups a page of records by visit time. Page 1 first clears the old groups, while later
     * pages append to them. If page 1 holds times A and B and page 2 holds B and C, B's group
     * grows, C is added, and list becomes A, B, C. list is then rebuilt from timelist, so the
     * adapter shows everything loaded so far.
     */
    void splitData(List<BrowserBean> data){
        if(page==1){
            timemap.clear();
            timelist.clear();
        }
        for(int i=0;i<data.size();i++){
            BrowserBean bean = data.get(i);
            String key = bean.getVisitTime();
            List<BrowserBean> group = timemap.get(key);
            if(group == null){
                group = new ArrayList<>();
                timemap.put(key,group);
                timelist.add(key);
            }
            group.add(bean);
        }
        list.clear();
        for(int i=0;i<timelist.size();i++){
            String key = timelist.get(i);
            List<BrowserBean> listbean = timemap.get(key);
            BrowserTimeBean tbean = new BrowserTimeBean();
            tbean.setVisitTime(key);
            tbean.setBrowserBeans(listbean);
            list.add(tbean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * One past the last fully visible item. It equals the adapter's item count exactly when the
     * final item is fully on screen.
     */
    private int lastLoadDataItemPosition;
    void addMore(){
        zuRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when scrolling stops with the last item fully visible and
                // more pages may exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext) {
                    page++;
                    getBrowserList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // The sum below reduces to lastVisibleItem + 1. With items 3 to 9 fully
                    // visible it gives 10, which matches an adapter of 10 items.
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    //获取最后一个完全可见view的位置
                    int lastVisibleItem = linearManager.findLastCompletelyVisibleItemPosition();
                    //最后一个完全可见item之后的位置
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });

    }

    //删除浏览记录
    void deleteBrowser(String data){
        // ids is the comma-joined string from getSelectId, passed both to getRetrofit and to the
        // request.
        Map<String,String> params = new HashMap<>();
        params.put("ids",data);
        Retrofit retrofit = NetUtils.getRetrofit(params);
        final PostRequest_Interface postRequest_interface = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = postRequest_interface.deleteBrowser(data);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response,BrowseActivity.this,"");
                // Any parsed result restarts paging at page 1, so splitData throws away the old
                // groups. If the box was ticked, unchecking it first runs selectAll(false) through
                // its listener.
                if(bean !=null){
                    page = 1;
                    isNext = true;
                    allc.setChecked(false);
                    getBrowserList();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable throwable) {

            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.zuji_activity;
    }


    @Override
    protected boolean isNeedTitle() {
        return false;
    }
}
