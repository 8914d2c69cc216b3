/*
 * Lists flash-sale products open for reservation as a paged RecyclerView, where each row can set
 * or cancel a reminder. getData loads page page of pageSize rows, replacing the list on page 1 and
 * appending later pages; the listener from addMore asks for the next page when scrolling stops at
 * the bottom. setRemind and removeRemind change a reminder and, on success, reload from page 1 and
 * post UpdateMiaoShaoEven, which this fragment also receives. requestSeq, isLoading, isNext and
 * page are shared by all these paths so that only the latest reply changes the list.
 */
package com.telrinix.jiancai.activity.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MiaoShaYuYueAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.MiaoShaProductBean;
import com.telrinix.jiancai.events.UpdateMiaoShaoEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.Logger;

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

public class MiaoshaYuYueFragement extends BaseFragment {

    @BindView(R.id.ms_ivback)
    ImageView msIvback;
    @BindView(R.id.ms_title)
    TextView msTitle;
    @BindView(R.id.ms_navi_more)
    ImageView msNaviMore;
    @BindView(R.id.my_rv)
    RecyclerView myRv;
    private Unbinder unbinder;
    MiaoShaYuYueAdapter adapter;
    /**
     * Filled in place by getData; the adapter was created with this same list object.
     */
    List<MiaoShaProductBean> list=new ArrayList<>();
    /**
     * Set by onScrolled to the position after the last completely visible row and compared with
     * the adapter's count when scrolling stops.
     */
    private int lastLoadDataItemPosition;
    /**
     * Cleared when a page returns fewer than ten items and set again when a full page arrives.
     */
    boolean isNext=true;
    /**
     * Set at the start of every getData and cleared by the latest request's reply or failure; only
     * the scroll listener checks it.
     */
    boolean isLoading=false;
    /**
     * Sequence of the latest list request. Replies to older requests are ignored.
     */
    private int requestSeq;
    /**
     * Next page to request; raised by the scroll listener before loading and lowered again if that
     * load fails.
     */
    int page=1;
    int pageSize=10;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.miao_sha_yy_fragement, container, false);
        // The @BindView fields are null until this runs, so it must precede the listener setup.
        unbinder= ButterKnife.bind(this,view);
        msIvback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        msTitle.setText("秒杀预约");
        msNaviMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the more icon does nothing when no navigation callback is set.
                if(noClickNavigation!=null)noClickNavigation.onNavigate();
            }
        });
        adapter=new MiaoShaYuYueAdapter(getContext(),list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        myRv.setLayoutManager(linearLayoutManager);
        myRv.setAdapter(adapter);
        // Loads page 1 first, then attaches the end-of-list listener; both need myRv to have its
        // adapter.
        getData();
        addMore();
        adapter.setOnClickRemindListener(new MiaoShaYuYueAdapter.OnClickRemindListener() {
            @Override
            public void onRemind(int state,String id) {
                // A row reporting state 1 goes to removeRemind, any other state to setRemind; both
                // get the same id string from the adapter.
                if(state==1){
                    removeRemind(id);
                }else {
                    setRemind(id);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroyView so refresh events reach this fragment only while
        // its views are bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the id as marketingGoodsId, unlike removeRemind, which uses preMarketingId. On code 0
     * it toasts, reloads page 1 and posts UpdateMiaoShaoEven; updateMiaoSha here then reloads page
     * 1 again, and its higher requestSeq makes the first reload's reply be dropped.
     */
    void setRemind(String id){
        Map<String,String> map=new HashMap<>();
        map.put("marketingGoodsId",id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<Map<String, String>>> call = request.setMiaoshaRemind(map);
        call.enqueue(new Callback<BaseBean<Map<String, String>>>() {
            @Override
            public void onResponse(Call<BaseBean<Map<String, String>>> call, Response<BaseBean<Map<String, String>>> response) {
                // A reply arriving after the fragment detached finds no context and is ignored.
                if (getContext() == null) return;
                BaseBean<Map<String, String>> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (baseBean != null&&baseBean.getCode()==0) {
                    Toast.makeText(getContext(),"提醒成功！",Toast.LENGTH_LONG).show();
                    page=1;
                    getData();
                    EventBus.getDefault().post(new UpdateMiaoShaoEven());
                }
            }
            // On failure nothing is shown and the list is not reloaded.
            @Override
            public void onFailure(Call<BaseBean<Map<String, String>>> call, Throwable t) {

            }
        });

    }
    /**
     * Sends the id as preMarketingId; success follows the same toast, reload and event path as
     * setRemind.
     */
    void removeRemind(String id) {
        Map<String,String> map=new HashMap<>();
        map.put("preMarketingId",id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request = retrofit.create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = request.delMiaoshaRemind(map);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (getContext() == null) return;
                BaseBean<String> baseBean = NetUtils.parseDataAddCode(response, getContext(), "");
                if (baseBean != null&&baseBean.getCode()==0) {
                    Toast.makeText(getContext(),"取消提醒成功！",Toast.LENGTH_LONG).show();
                    page=1;
                    getData();
                    EventBus.getDefault().post(new UpdateMiaoShaoEven());
                }
            }
            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // Toasts only while attached; the list is left unchanged.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "取消提醒失败！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Adds a new scroll listener on each call, so it runs once per created view, after myRv has
     * its adapter.
     */
    void addMore(){
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //记录最后一个完全可见条目的下一位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Equals the last completely visible position plus one: with rows 0 to 19
                    // fully visible it is 20, matching a 20-row adapter at the bottom.
                    lastLoadDataItemPosition = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition) + 1;

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Tested only when scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastLoadDataItemPosition == adapter.getItemCount()){//上拉到底部的时候执行该方法
                    // Loads the next page unless the last page was short or a load is pending;
                    // page is raised first and restored by onFailure if the call fails.
                    if(isNext && !isLoading) {
                        page++;
                        getData();
                    }
                }
            }
        });
    }
    void getData() {
        // Set before the request is built, so scroll-triggered loads are blocked from here until
        // the latest reply or failure.
        isLoading=true;
        Map<String,String> map=new HashMap<>();
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface servive = retrofit.create(GetRequest_Interface.class);
        Call<BaseBean<List<MiaoShaProductBean>>> call = servive.getMiaoShaYuYueProductList(map);
        // Each call takes a new sequence number; replies compare it with requestSeq so an older,
        // slower reply cannot overwrite a newer page 1.
        final int seq = ++requestSeq;
        call.enqueue(new Callback<BaseBean<List<MiaoShaProductBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<MiaoShaProductBean>>> call, Response<BaseBean<List<MiaoShaProductBean>>> response) {
                // A superseded reply leaves isLoading for the newer request to clear.
                if (seq != requestSeq) return;
                isLoading=false;
                BaseBean<List<MiaoShaProductBean>> baseBean = NetUtils.parseData(response, getContext(), "");
                if (baseBean != null) {
                    List<MiaoShaProductBean> products = baseBean.getData();
                    // Read before clearing so appended rows start after the existing ones: 10 rows
                    // plus a page 2 of 7 gives notifyItemRangeInserted(10, 7).
                    int startIndex = list.size();
                    if(page==1)list.clear();
                    if(products!=null&&products.size()>0){
                        list.addAll(products);
                    }
                    // Example: a page 2 of 7 rows clears isNext, so reaching the bottom again
                    // sends no request; a page of 10 keeps it set.
                    if(products==null||products.size()<pageSize){
                        isNext=false;
                    }else {
                        isNext=true;
                    }
                    // Page 1 may have cleared old rows, so the whole list is redrawn; later pages
                    // announce only the inserted range, and an empty later page notifies nothing.
                    if (page==1){
                        adapter.notifyDataSetChanged();
                    }else {
                        if (products != null && products.size() > 0) {
                            adapter.notifyItemRangeInserted(startIndex, products.size());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<MiaoShaProductBean>>> call, Throwable t) {
                Logger.d("Test","msg"+t.toString());
                // Failures of superseded requests leave isLoading and page alone.
                if (seq != requestSeq) return;
                isLoading=false;
                // Undoes the increment made before a scroll load so the same page is asked for
                // next time; page 1 stays 1.
                if(page>1){
                    page--;
                }
            }
        });
    }

    /**
     * Delivered on the main thread because getData's reply changes list and adapter; this
     * fragment's own setRemind and removeRemind also trigger it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMiaoSha(UpdateMiaoShaoEven even) {
        page=1;
        getData();
    }
}
