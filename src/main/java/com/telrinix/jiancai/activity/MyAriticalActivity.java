/*
 * Lists articles from getMyArticalList in a RecyclerView, ten per page, and loads the next page
 * when scrolling stops with the last item fully visible. The scroll listener and getData share
 * page, isNext and isLoading: the listener advances page and sets isLoading, and the response
 * handler appends a later page or replaces the list on page one. Deleting through the adapter
 * listener calls deletAritical, which reloads from page one on success and posts
 * UpdateArticalEven. The activity also subscribes to that event and reloads from page one whenever
 * it arrives.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MyAriticalAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.JujiaArticalBean;
import com.telrinix.jiancai.events.UpdateArticalEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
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

/**
 *description:我的文章
 */

public class MyAriticalActivity extends BaseActivity {
    @BindView(R.id.community_artical_rv)
    RecyclerView communityArticalRv;
    @BindView(R.id.edit_btn)
    ImageView editBtn;
    @BindView(R.id.add_artical)
    LinearLayout addArtical;
    MyAriticalAdapter adapter;
    /**
     * Position just past the last completely visible item, set in onScrolled and compared with the
     * adapter's item count.
     */
    private int lastLoadDataItemPosition;
    List<JujiaArticalBean> list = new ArrayList<>();
    /**
     * isNext turns false once a page returns fewer than pageSize items. isLoading is set by the
     * scroll listener and cleared in both callbacks, blocking a second page request while one is
     * pending.
     */
    boolean isNext = true;
    int page = 1, pageSize = 10;
    boolean isLoading = false;


    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        changeColor(R.color.white, null);
        editeTitleAndColor("我的文章", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter shares list, so getData changes it in place and only notifies.
        adapter = new MyAriticalAdapter(this, list, this);
        communityArticalRv.setLayoutManager(manager);
        communityArticalRv.setAdapter(adapter);
        addArtical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //现在发布文章
                Intent intent = new Intent(MyAriticalActivity.this, PublishArticalActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        getData();
        addMore();
        adapter.setOnDeleteListner(new MyAriticalAdapter.OnDeleteListner() {
            @Override
            public void onDete(String articalId) {
                deletAritical(articalId);
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.home_community_activity;
    }

    void addMore() {
        communityArticalRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A next page is requested only when scrolling has stopped and the computed
                // position equals the item count, meaning the last item is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == adapter.getItemCount()) {
                    if (isNext && !isLoading) {
                        isLoading = true;
                        page++;
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Reduces to lastVisible + 1: with positions 3 to 9 fully visible it is 10,
                    // which equals the count when 10 items are loaded.
                    lastLoadDataItemPosition = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) + 1;
                }
            }
        });
    }

    void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface service = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<JujiaArticalBean>>> call = service.getMyArticalList(map);
        call.enqueue(new Callback<BaseBean<List<JujiaArticalBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<JujiaArticalBean>>> call, Response<BaseBean<List<JujiaArticalBean>>> response) {
                isLoading = false;
                BaseBean<List<JujiaArticalBean>> baseBean = NetUtils.parseData(response, MyAriticalActivity.this, "");
                if (null != baseBean) {
                    List<JujiaArticalBean> tempList = baseBean.getData();
                    // start is read before any clear, so on later pages it is the insert position.
                    // For example, with 10 items held and a page of 4 returned, the adapter gets
                    // notifyItemRangeInserted(10, 4), and since 4 < 10, isNext turns false.
                    int start = list.size();
                    // Page one replaces the list, so a reload after a delete or an update event
                    // drops removed articles.
                    if (page == 1) {
                        list.clear();
                    }
                    if (null != tempList && tempList.size() > 0) {
                        list.addAll(tempList);
                    }
                    if (null == tempList || tempList.size() < pageSize) {
                        isNext = false;
                    }
                    if (page == 1) {
                        adapter.notifyDataSetChanged();
                    } else if (null != tempList && tempList.size() > 0) {//加载更多刷新数据
                        adapter.notifyItemRangeInserted(start, tempList.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<JujiaArticalBean>>> call, Throwable t) {
                Logger.d("Test", "msg" + t.toString());
                isLoading = false;
                // Undoes the listener's page++ so the same page is requested next time; page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    void deletAritical(String articalId) {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", articalId);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface service = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Object>> call = service.deleteArtical(map);

        call.enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                // Only code 0 from parseDataAddCode counts as deleted; other results and transport
                // failures leave the list unchanged.
                BaseBean<Object> baseBean = NetUtils.parseDataAddCode(response, MyAriticalActivity.this, "");
                if (null != baseBean) {
                    if (baseBean.getCode() == 0) {
                        Toast.makeText(MyAriticalActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
                        // Resetting page and isNext before getData makes the reload replace the
                        // list from page one; the posted event also reaches other subscribers.
                        page = 1;
                        isNext = true;
                        getData();
                        EventBus.getDefault().post(new UpdateArticalEven());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads page one for every UpdateArticalEven posted, including
     * the one deletAritical posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAritial(UpdateArticalEven evenArtical) {
        page = 1;
        isNext = true;
        getData();
    }
}
