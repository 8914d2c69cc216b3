/*
 * Shows a paged, vertically scrolling list of orders filtered by one of five tabs (type 1 to 5),
 * opening on the tab given by the orderType extra. onCreate selects that tab, wires the adapter,
 * the click listeners and the scroll trigger, and loads page 1. Tab clicks reset page to 1 and
 * reload. The scroll listener raises page and calls getOrders when scrolling stops at the end of
 * the list. getOrders owns the shared orderCall, list, page and isNext state: a new request
 * cancels the pending one, and stale callbacks are ignored. A confirmed order and any
 * UpdateOrderEven both reload page 1.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.MyOrderShopAdapter;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.OderBean;
import com.telrinix.jiancai.events.UpdateOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StatusBarUtil;
import com.telrinix.jiancai.widget.ClearEditText;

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

public class MyOrdersActivity extends BaseActivity {
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.receive_tv)
    TextView receiveTv;
    @BindView(R.id.com_tv)
    TextView comTv;
    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.searchEditext)
    ClearEditText searchEditext;
    @BindView(R.id.more_framelayout)
    FrameLayout more;

    @BindView(R.id.search_result_list)
    RecyclerView orderRecyclerView;


    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;


    @BindView(R.id.pay_view)
    View payView;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;


    @BindView(R.id.send_view)
    View sendView;
    @BindView(R.id.send_layout)
    LinearLayout sendLayout;


    @BindView(R.id.receive_view)
    View receiveView;
    @BindView(R.id.receive_layout)
    LinearLayout receiveLayout;

    @BindView(R.id.comment_view)
    View commentView;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;


    /**
     * One past the index of the last completely visible row, recomputed on every scroll; it equals
     * the item count when the final row is fully on screen.
     */
    private int lastLoadDataItemPosition;


    /**
     * The adapter is given this list at creation, and each change made to it in place is followed
     * by an adapter notification.
     */
    List<OderBean> list=new ArrayList<>();
    /**
     * Selected tab, 1 to 5, matching the all, pay, send, receive and comment tabs in that order as
     * onCreate maps them.
     */
    int type=1;
    MyOrderShopAdapter adapter;
    /**
     * 1-based page number; reset to 1 on every reload, raised by the scroll listener, and rolled
     * back when a later page fails.
     */
    int page=1;
    /**
     * The order list request in flight, or null when none is pending.
     */
    Call<BaseBean<List<OderBean>>> orderCall;
    /**
     * Becomes false once a page shorter than pageSize arrives and is reset to true when page 1
     * loads; scroll-triggered paging only runs while it is true.
     */
    boolean isNext=true;
    int pageSize=10;
    @Override
    protected void initView(View view) {
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.my_orders_activity;
    }

    @Override
    protected boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, so UpDateOrder only receives
        // events while this activity exists.
        EventBus.getDefault().register(this);
        searchEditext.setHint("搜索订单号");
        // With no extra the tab defaults to 1; a value outside 1 to 5 leaves every tab unselected
        // but still requests server type type-1.
        type=getIntent().getIntExtra("orderType",1);
        if (type==1){
            setView(allView,true,allTv);
            setView(payView,false,payTv);
            setView(sendView,false,sendTv);
            setView(receiveView,false,receiveTv);
            setView(commentView,false,comTv);
        }else  if (type==2){
            setView(allView,false,allTv);
            setView(payView,true,payTv);
            setView(sendView,false,sendTv);
            setView(receiveView,false,receiveTv);
            setView(commentView,false,comTv);
        }else if (type==3){
            setView(allView,false,allTv);
            setView(payView,false,payTv);
            setView(sendView,true,sendTv);
            setView(receiveView,false,receiveTv);
            setView(commentView,false,comTv);
        }else if (type==4){
            setView(allView,false,allTv);
            setView(payView,false,payTv);
            setView(sendView,false,sendTv);
            setView(receiveView,true,receiveTv);
            setView(commentView,false,comTv);
        }else if (type==5){
            setView(allView,false,allTv);
            setView(payView,false,payTv);
            setView(sendView,false,sendTv);
            setView(receiveView,false,receiveTv);
            setView(commentView,true,comTv);
        }
        adapter=new MyOrderShopAdapter(this,list);
        LinearLayoutManager   layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecyclerView.setLayoutManager(layoutManager);
        orderRecyclerView.setAdapter(adapter);
        allLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        receiveLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        leftiv.setOnClickListener(this);
        // The first page is only enqueued here; its response is delivered later on the main
        // thread, after the listeners below are in place.
        getOrders();
        more.setOnClickListener(this);

        // The adapter reports a confirmation with a type: type 1 opens the confirm_order_dialog2
        // layout and any other value opens confirm_order_dialog. Both dialogs end in confirmOrder.
        adapter.setOnConfirmListener(new MyOrderShopAdapter.OnConfirmListener() {
            @Override
            public void onConfirm(String id,int type) {
                if (type ==1){
                    setDialog2(id);
                }else {
                    setDialog(id);
                }
            }
        });

        // The tapped order travels to the detail screen as the "order" extra; CommentActivity
        // receives it the same way below.
        adapter.setOnItemClickListner(new MyOrderShopAdapter.OnItemClickListner() {
            @Override
            public void onItemClick(OderBean bean) {
                Intent  intent=new Intent(MyOrdersActivity.this,OrderDetailActivity.class);
                intent.putExtra("order",bean);
                startActivity(intent);
            }
        });
        adapter.setOnCommentClickListner(new MyOrderShopAdapter.OnCommentClickListner() {
            @Override
            public void onComment(OderBean bean) {
                Intent  intent=new Intent(MyOrdersActivity.this,CommentActivity.class);
                intent.putExtra("order",bean);
                startActivity(intent);
            }
        });
        addMore();
    }


    /**
     * onScrolled keeps lastLoadDataItemPosition current, and onScrollStateChanged uses it to
     * decide when to fetch the next page.
     */
    void addMore(){
        orderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                // The next page is requested only after scrolling stops.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    // Example: with 10 rows loaded and index 9 the last completely visible row,
                    // the position is 10, equal to getItemCount(), so page becomes 2. The
                    // orderCall check stops a second page being requested while one is still
                    // loading.
                    if (lastLoadDataItemPosition==adapter.getItemCount()&&isNext&&orderCall==null){
                        page++;
                        getOrders();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //找到第一条可见条目，屏幕最上面的
                    int firstVisibleItem =linearManager.findFirstVisibleItemPosition();
                    //找到最后一条完全可见条目
                    int lastVisibleItem = linearManager.findLastCompletelyVisibleItemPosition();
                    // This reduces to lastVisibleItem + 1; when no row is completely visible,
                    // findLastCompletelyVisibleItemPosition returns NO_POSITION (-1), so the
                    // result is 0.
                    lastLoadDataItemPosition = firstVisibleItem + (lastVisibleItem - firstVisibleItem) + 1;
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Each tab case highlights its own tab and clears only the previously selected one,
            // which is known from type before it is overwritten. It then sets type and reloads
            // from page 1. The clear must run before type is reassigned.
            case R.id.all_layout:
                setView(allView,true,allTv);
                if (type==2){
                    setView(payView,false,payTv);
                }else  if (type==3){
                    setView(sendView,false,sendTv);
                }else if (type==4){
                    setView(receiveView,false,receiveTv);
                }else if (type==5){
                    setView(commentView,false,comTv);
                }
                type=1;
                page=1;
                getOrders();
                break;
            case R.id.comment_layout:
                setView(commentView,true,comTv);
                if (type==2){
                    setView(payView,false,payTv);
                }else  if (type==3){
                    setView(sendView,false,sendTv);
                }else if (type==4){
                    setView(receiveView,false,receiveTv);
                }else if (type==1){
                    setView(allView,false,allTv);
                }
                type=5;
                page=1;
                getOrders();
                break;
            case R.id.leftiv:
                finish();
                break;
            case R.id.more_framelayout:
                // Reveals the navigation panel held by the base activity.
                navigationLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_layout:
                setView(payView,true,payTv);
                if (type==1){
                    setView(allView,false,allTv);
                }else  if (type==3){
                    setView(sendView,false,sendTv);
                }else if (type==4){
                    setView(receiveView,false,receiveTv);
                }else if (type==5){
                    setView(commentView,false,comTv);
                }
                type=2;
                page=1;
                getOrders();
                break;
            case R.id.receive_layout:
                setView(receiveView,true,receiveTv);
                if (type==2){
                    setView(payView,false,payTv);
                }else  if (type==3){
                    setView(sendView,false,sendTv);
                }else if (type==1){
                    setView(allView,false,allTv);
                }else if (type==5){
                    setView(commentView,false,comTv);
                }
                type=4;
                page=1;
                getOrders();
                break;
            case R.id.send_layout:
                setView(sendView,true,sendTv);
                if (type==2){
                    setView(payView,false,payTv);
                }else  if (type==1){
                    setView(allView,false,allTv);
                }else if (type==4){
                    setView(receiveView,false,receiveTv);
                }else if (type==5){
                    setView(commentView,false,comTv);
                }
                type=3;
                page=1;
                getOrders();
                break;
        }
    }

    /**
     * The indicator view is hidden with INVISIBLE, which keeps its layout space. The label's bold
     * is toggled on its Paint, and postInvalidate is needed because changing the Paint alone does
     * not redraw the view.
     */
    void setView(View view,boolean isSelected,TextView textView){
        if (isSelected){
            view.setVisibility(View.VISIBLE);
            textView.getPaint().setFakeBoldText(true);
            textView.postInvalidate();
        }else {
            view.setVisibility(View.INVISIBLE);
            textView.getPaint().setFakeBoldText(false);
            textView.postInvalidate();
        }
    }

    /**
     * The type, page and size parameters are passed both in the map handed to NetUtils.getRetrofit
     * and as the request's own arguments.
     */
    void getOrders(){
        // Tabs are 1-based but the server type is 0-based: tab 1 sends "0" and tab 5 sends "4".
        int serverType=type-1;
        Map<String ,String>map=new HashMap<>();
        map.put("type",""+serverType);
        map.put("pageNo",""+page);
        map.put("pageSize",""+pageSize);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        GetRequest_Interface request_interface = retrofit.create(GetRequest_Interface.class);
        retrofit2.Call<BaseBean<List<OderBean>>> listCall = request_interface.getOrderList(""+serverType, ""+page, ""+pageSize);
        // Only one list request is kept. Switching tabs while a page loads cancels that page, so
        // its rows cannot land in the new tab's list.
        if (orderCall!=null){
            orderCall.cancel();
        }
        orderCall=listCall;
        listCall.enqueue(new Callback<BaseBean<List<OderBean>>>() {
            @Override
            public void onResponse( Call<BaseBean<List<OderBean>>> call,  Response<BaseBean<List<OderBean>>> response) {
                // A cancelled or superseded call can still call back; comparing it with orderCall
                // drops those results.
                if (call!=orderCall){
                    return;
                }
                // Clearing orderCall lets the scroll listener request the next page again.
                orderCall=null;
                BaseBean<List<OderBean>>  bean=  NetUtils.parseData(response,MyOrdersActivity.this,"订单获取");
                // When parseData returns null, the list and isNext keep their current values and
                // page is not rolled back.
                if (bean!=null){
                    // The size before any change is the insert position for later pages. For page
                    // 1 the list is cleared and fully refreshed instead.
                    int starindex=list.size();
                    if (page==1){
                        list.clear();
                        isNext=true;
                    }
                    if (bean.getData()!=null&&bean.getData().size()>0){
                        list.addAll(bean.getData());
                    }
                    if (page==1){
                        adapter.notifyDataSetChanged();
                    }else {
                        if (bean.getData()!=null&&bean.getData().size()>0){
                            adapter.notifyItemRangeInserted(starindex,bean.getData().size());
                        }
                    }
                    // A short page ends paging. A null data list leaves isNext unchanged.
                    if (bean.getData()!=null&&bean.getData().size()<pageSize){
                        // Example: with pageSize 10, a page of 7 stops paging, while exactly 10
                        // keeps it on, and the following page may come back empty.
                        isNext=false;
                    }
                }
            }
            @Override
            public void onFailure( Call<BaseBean<List<OderBean>>> call,  Throwable t) {
                if (call!=orderCall){
                    return;
                }
                orderCall=null;
                // Undoes the scroll listener's increment so the same page is requested next time;
                // page 1 stays at 1.
                if (page>1){
                    page--;
                }
            }
        });
    }
    /**
     * Posts the confirmation for one order id, also placed in the map as "ids". A parsed response
     * reloads page 1 of the current tab; a failure does nothing.
     */
    void confirmOrder(String id){
        Map<String ,String>map=new HashMap<>();
        map.put("ids",id);
        Retrofit retrofit = NetUtils.getRetrofit(map);
        PostRequest_Interface request_interface = retrofit.create(PostRequest_Interface.class);
        retrofit2.Call<BaseBean<String>> confirmCall = request_interface.orderConfirm(id);
        confirmCall.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call,  Response<BaseBean<String>> response) {
                BaseBean<String>  bean=  NetUtils.parseData(response,MyOrdersActivity.this,"确认收货");
                if (bean!=null){
                    page=1;
                    getOrders();
                }
            }

            @Override
            public void onFailure( Call<BaseBean<String>> call, Throwable t) {
            }
        });
    }
    /**
     * Runs on the main thread for each UpdateOrderEven posted while registered, reloading page 1
     * of the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDateOrder(UpdateOrderEven even) {
        if (even!=null){
            page=1;
            getOrders();
        }
    }

    /**
     * The sure button calls confirmOrder before dismissing, and cancel only dismisses.
     */
    void setDialog(String id){
        View v=getLayoutInflater().inflate(R.layout.confirm_order_dialog,null);
        TextView cancle=v.findViewById(R.id.cancle_btn);
        TextView sure=v.findViewById(R.id.sure_btn);

        Dialog dialog=new Dialog(MyOrdersActivity.this);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        // The size is set on the window attributes after setContentView and written back with
        // setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Follows the same flow as setDialog, but uses the confirm_order_dialog2 layout.
     */
    void setDialog2(String id){
        View v=getLayoutInflater().inflate(R.layout.confirm_order_dialog2,null);
        TextView cancle=v.findViewById(R.id.cancle_btn);
        TextView sure=v.findViewById(R.id.sure_btn);
        TextView dialog_text=v.findViewById(R.id.dialog_text);
        Dialog dialog=new Dialog(MyOrdersActivity.this);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
