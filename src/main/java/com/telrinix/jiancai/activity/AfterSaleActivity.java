/*
 * Shows a paged list of after-sale refund orders and lets the user withdraw an application.
 * initView sets up the adapter, loads page 1 and adds a scroll listener. When scrolling stops with
 * the final row fully visible, the listener bumps page and fetches the next batch, which is
 * appended. The shared fields page, isNext and isLoading control this paging: isLoading blocks
 * overlapping requests, and isNext stops further ones after a short page. A confirmed withdrawal,
 * or an UpdateAfterSaleOrderEven posted on the EventBus, resets page to 1 so the next response
 * replaces the whole list.
 */
package com.telrinix.jiancai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.AfterSaleAdapter;
import com.telrinix.jiancai.bean.AfterSaleOrderListBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.events.UpdateAfterSaleOrderEven;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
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

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.my_order_rv)
    RecyclerView myOrderRv;

    /**
     * Backing list handed to the adapter by reference; responses change it in place and then
     * notify the adapter.
     */
    List<AfterSaleOrderListBean> list = new ArrayList<>();
    AfterSaleAdapter afterSaleAdapter;
    /**
     * One past the index of the last completely visible row, refreshed on every scroll; it equals
     * the adapter's item count only when the final row is fully on screen.
     */
    private int lastLoadDataItemPosition;
    /**
     * 1-based page number sent as pageNo; it is incremented before a scroll-triggered fetch and
     * rolled back if that fetch fails.
     */
    int page = 1;
    int pageSize = 10;
    boolean isNext = true;//下一页数据是否存在，若不存在则不请求下一页
    /**
     * True while a list request is in flight, so another idle-at-bottom scroll does not fire a
     * second request for the next page.
     */
    boolean isLoading = false;

    @Override
    protected boolean isNeedMoreBtn() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so updateSaleAfterOrder receives events
        // only between these two points.
        EventBus.getDefault().register(this);

        changeColor(R.color.white, null);
        editeTitleAndColor("退款/售后", R.color.button_onclick_text);
        setisTranslucentStatus(false);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        editLeft(R.mipmap.back);

        afterSaleAdapter = new AfterSaleAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myOrderRv.setLayoutManager(layoutManager);
        myOrderRv.setAdapter(afterSaleAdapter);
        // Page 1 is requested before the scroll listener is added, so the first load never comes
        // from scrolling.
        getOrderList();
        addMore();
        // A row's withdraw action passes its refundOrderId to a confirmation dialog instead of
        // calling the server straight away.
        afterSaleAdapter.setOnClistReturnListner(new AfterSaleAdapter.OnClistReturnListner() {
            @Override
            public void onClickOrder(String refundOrderId) {
                setDialog(refundOrderId);
            }
        });
    }

    /**
     * Builds a wrap-content confirmation dialog; only the confirm button sends the withdrawal, and
     * both buttons close the dialog.
     */
    void setDialog(String refundOrderId) {

        View dialogView = getLayoutInflater().inflate(R.layout.confirm_order_dialog, null);
        TextView cancelBtn = dialogView.findViewById(R.id.cancle_btn);
        TextView sureBtn = dialogView.findViewById(R.id.sure_btn);
        TextView dialogText = dialogView.findViewById(R.id.dialog_text);
        dialogText.setText("确认撤销申请");
        final Dialog dialog = new Dialog(AfterSaleActivity.this);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnApply(refundOrderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.aftersale_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void getOrderList() {
        // Set before the request is enqueued; both callbacks clear it again.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);

        GetRequest_Interface getRequest_interface = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        // page and pageSize go both into the map given to getRetrofit and into the call arguments.
        Call<BaseBean<List<AfterSaleOrderListBean>>> call = getRequest_interface.getAfterSaleOrderList("" + page, "" + pageSize);
        call.enqueue(new Callback<BaseBean<List<AfterSaleOrderListBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AfterSaleOrderListBean>>> call, Response<BaseBean<List<AfterSaleOrderListBean>>> response) {

                isLoading = false;
                BaseBean<List<AfterSaleOrderListBean>> bean = NetUtils.parseData(response, AfterSaleActivity.this, "售后订单");
                if (bean != null) {
                    // A page-1 response replaces the list rather than appending to it, which is
                    // how the reloads after a withdrawal or an event show current data.
                    if (page == 1) {
                        list.clear();
                    }
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // This is the list size before appending, which is the index where the new
                        // rows start. With 10 rows held and 10 received, rows 10 to 19 are
                        // inserted.
                        int startPosition = list.size();
                        list.addAll(bean.getData());
                        // For later pages only the new range is announced; page 1 falls to
                        // notifyDataSetChanged below because the list was cleared.
                        if (page > 1) {
                            afterSaleAdapter.notifyItemRangeInserted(startPosition, bean.getData().size());
                        }
                    }
                    if (page == 1) {
                        afterSaleAdapter.notifyDataSetChanged();
                    }
                    // Fewer than pageSize rows in a response is read as the last page, and further
                    // scroll-triggered requests stop.
                    if (bean.getData() != null && bean.getData().size() < pageSize) {
                        isNext = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AfterSaleOrderListBean>>> call, Throwable t) {
                isLoading = false;
                // Undoes the increment made by the scroll listener, so the next idle-at-bottom
                // scroll asks for the same page again; e.g. page 3 failing goes back to 2, and the
                // retry requests 3.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    void addMore() {
        myOrderRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, the last fully visible row is the
                // final row, a further page is expected and no request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastLoadDataItemPosition == afterSaleAdapter.getItemCount() && isNext && !isLoading) {
                    page++;
                    getOrderList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //找到最后一个Item的position
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Reduces to last + 1; e.g. with 10 rows and row 9 fully visible it gives 10,
                    // which matches getItemCount and allows the next fetch.
                    lastLoadDataItemPosition = first + (last - first) + 1;
                }
            }
        });
    }

    void returnApply(String refundOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("refundOrderId", refundOrderId);
        PostRequest_Interface postRequest_interface = NetUtils.getRetrofit(map).create(PostRequest_Interface.class);
        // refundOrderId goes both into the map given to getRetrofit and into the call argument.
        Call<BaseBean<String>> call = postRequest_interface.returnApply(refundOrderId);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response, AfterSaleActivity.this, "撤销申请");
                // A non-null result from parseData counts as success: the user is told, and page 1
                // is reloaded so the withdrawn order's state is refreshed.
                if (bean != null) {
                    Toast.makeText(AfterSaleActivity.this, "撤销申请成功", Toast.LENGTH_LONG).show();
                    page = 1;
                    getOrderList();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and restarts from page 1, the same reload a successful withdrawal
     * triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSaleAfterOrder(UpdateAfterSaleOrderEven updateAfterSaleOrderEven) {
        page = 1;
        getOrderList();
    }

}
