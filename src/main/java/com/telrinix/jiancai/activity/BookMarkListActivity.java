/*
 * Shows the user's bookkeeping entries in a paged list, with a button that opens the entry screen
 * in add mode. initView registers on EventBus, sets an adapter over the shared list field, loads
 * page 1 and installs a scroll listener. When scrolling stops at the end of the loaded items, more
 * pages may exist and no request is running, the listener moves to the next page and getData
 * appends it. An UpdateBookMarkEven from the entry screen resets paging and reloads page 1, which
 * replaces the list contents.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.BookMarkListAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.BookMarkBean;
import com.telrinix.jiancai.events.UpdateBookMarkEven;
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

public class BookMarkListActivity extends BaseActivity {

    @BindView(R.id.book_mark_list)
    RecyclerView bookMarkList;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    /**
     * The adapter is given this same list object, so every change here must be followed by an
     * adapter notify call.
     */
    List<BookMarkBean> list=new ArrayList<>();
    BookMarkListAdapter adapter;
    /**
     * Index just past the last completely visible item, updated on each scroll and compared with
     * the item count to detect the end of the list.
     */
    private int lastLoadDataItemPosition;
    /**
     * Becomes false once a page returns fewer than pageSize items, which stops further paging
     * until a reload sets it back to true.
     */
    boolean isNext=true;
    /**
     * Page number counting from 1; it is raised before a request and lowered again when that
     * request fails.
     */
    int page=1;
    int pageSize=10;
    /**
     * True while a request is running, so repeated scroll stops do not start a second request for
     * the same page.
     */
    boolean isLoading=false;

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        changeColor(R.color.white,null);
        editeTitleAndColor("装修记账", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        addLayout.setOnClickListener(this);
        adapter=new BookMarkListAdapter(list,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bookMarkList.setLayoutManager(layoutManager);
        bookMarkList.setAdapter(adapter);
        getData();
        addMore();
    }
    void addMore() {
        bookMarkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动停止且已到列表末尾时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() && isNext && !isLoading) {
                    // The page is raised before the request, and getData's failure paths lower it
                    // again so the next scroll retries the same page.
                    page ++;
                    getData();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition;
                    // This works out to the last completely visible index plus 1. For example,
                    // with items 0 to 9 loaded and item 9 fully shown, it is 10, which equals the
                    // item count and allows the next page to load.
                    lastLoadDataItemPosition = firstVisibleItemPosition + visibleItemCount + 1;
                }
            }
        });
    }
    void getData(){
        // Set before the request goes out and cleared in both callbacks.
        isLoading=true;
        Map map=new HashMap();
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);
        NetUtils.getRetrofit(map).create(GetRequest_Interface.class).getBookMarkingList(map).enqueue(new Callback<BaseBean<List<BookMarkBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<BookMarkBean>>> call, Response<BaseBean<List<BookMarkBean>>> response) {
                BaseBean<List<BookMarkBean>> bean=NetUtils.parseData(response,BookMarkListActivity.this,"");
                isLoading=false;
                // A failed parse on a later page steps back, so the same page is asked for again.
                if(bean==null && page>1){
                    page--;
                }
                if(bean!=null){
                    List<BookMarkBean> beanList = bean.getData();
                    // The size before the new items are added is where they get inserted on later
                    // pages; on page 1 the list is cleared instead.
                    int oldSize=list.size();
                    if(page==1){
                        list.clear();
                    }
                    if(beanList!=null && beanList.size()>0) {
                        list.addAll(beanList);
                    }
                    // A short page ends paging; for example, 7 items with pageSize 10 sets isNext
                    // to false. A full page of exactly 10 leaves it true, so one more request may
                    // return nothing.
                    if(beanList==null|| beanList.size()<pageSize){
                        isNext=false;
                    }
                    // Page 1 refreshes the whole list. Later pages announce only the new range;
                    // for example, oldSize 10 plus 10 new items gives an insert at 10 with a count
                    // of 10.
                    if(page==1){
                        adapter.notifyDataSetChanged();
                    }else{
                        if(beanList!=null && beanList.size()>0){
                            adapter.notifyItemRangeInserted(oldSize, beanList.size());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<BookMarkBean>>> call, Throwable t) {
                Logger.d("Test","msg"+t.toString());
                isLoading=false;
                if(page>1){
                    page--;
                }
            }
        });
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.book_mark_list_activity;
    }

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.add_layout:
                // Opens the entry screen with type 1 and no entry, which is add mode.
                Intent intent=new Intent(this,BookMarkEditextActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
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


    /**
     * Runs on the main thread, so the list and adapter are changed on the UI thread. Resetting
     * isNext lets paging continue after the reload, and page 1 clears the old contents once its
     * response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBookMarkEven(UpdateBookMarkEven event) {
        page=1;
        isNext=true;
        getData();
    }
}
