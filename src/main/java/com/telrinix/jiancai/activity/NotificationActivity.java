/*
 * Shows notices in a RecyclerView, ten per page. initView loads page 1 and adds a scroll listener.
 * Each time scrolling stops with the last row fully visible and isNext still true, page is raised
 * and getData fetches it. Page 1 responses replace the list and later pages append, and a short
 * page clears isNext.
 */
package com.telrinix.jiancai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.NewNoticeAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.NoticeBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {
    @BindView(R.id.notice_rv)
    RecyclerView noticeRv;
    /**
     * Turned false by a page shorter than pageSize and never set back, so loading stops for the
     * life of the activity.
     */
    boolean isNext = true;
    /**
     * 1-based page sent as pageNo. It is raised before a scroll load and lowered again when that
     * load fails.
     */
    int page = 1;
    int pageSize = 10;
    List<NoticeBean> list = new ArrayList<>();
    /**
     * One past the last fully visible row, compared with the item count. Example: rows 0 to 9
     * fully visible give 10, which matches a 10-row list and triggers the next page.
     */
    private int lastLoadDataItemPosition;
    NewNoticeAdapter adapter;

    @Override
    protected void initView(View view) {
        editeTitleAndColor("消息", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(NotificationActivity.this, true,
                R.color.white);
        editLeft(R.mipmap.back);
        changeColor(R.color.white,null);
        adapter = new NewNoticeAdapter(list,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        noticeRv.setLayoutManager(layoutManager);
        noticeRv.setAdapter(adapter);
        // Page 1 is requested before the scroll listener exists. Further pages load only after the
        // user scrolls.
        getData();
        addMore();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.notification_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void toastMsg(){
        Toast.makeText(NotificationActivity.this, "功能优化中，暂未开放!", Toast.LENGTH_LONG).show();
    }
    void addMore() {
        noticeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑动停止并且最后一个条目是可见的就处罚上拉刷新的操作
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount() &&isNext) {
                    //加载更多
                    page++;
                    // page is incremented before getData reads it, so the request asks for the
                    // next page.
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem =  manager.findFirstVisibleItemPosition();
                    int lastVisibleItem =  manager.findLastCompletelyVisibleItemPosition();
                    lastLoadDataItemPosition = firstVisibleItem +  (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });
    }

    void getData() {
        Map< String, String > map = new HashMap<>();
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);
        GetRequest_Interface method = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<NoticeBean>>> call = method.getNoticeList(map);
        call.enqueue(new Callback<BaseBean<List<NoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<NoticeBean>>> call, Response<BaseBean<List<NoticeBean>>> response) {
                // A null parse result leaves list, page and isNext unchanged.
                BaseBean<List<NoticeBean>> bean = NetUtils.parseData(response,NotificationActivity.this, "");
                if(bean != null) {
                    List<NoticeBean> mList = bean.getData();
                    // The size is taken before clearing, so appended rows are reported from the
                    // old end. Example: 10 rows plus 10 new gives an insert at position 10 with
                    // count 10.
                    int size = list.size();
                    if (page == 1) {
                        list.clear();
                    }
                    if (mList != null && mList.size() > 0) {
                        list.addAll(mList);
                    }
                    // Fewer rows than pageSize, or none, means there are no more pages.
                    if (mList == null || mList.size() < pageSize) {
                        isNext = false;
                    }
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mList != null && mList.size() > 0) {
                            adapter.notifyItemRangeInserted(size, mList.size());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean<List<NoticeBean>>> call, Throwable throwable) {

                // A failure is logged and its page is asked for again on the next scroll; the list
                // is left unchanged.
                Logger.d("Test","msg"+throwable.toString());
                if (page > 1) {
                    page--;
                }
            }
        });

    }

}
