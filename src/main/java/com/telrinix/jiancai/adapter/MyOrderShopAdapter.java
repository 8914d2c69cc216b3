/*
 * Renders a RecyclerView of orders, one card per OderBean, and turns each order's numeric state
 * and type into a status line and up to four action buttons. onBindViewHolder picks labels and
 * visibility through setBtnColor and setBtnIsView. It then attaches click listeners that read the
 * same state to decide what a tap does: open PayChooseActivity, cancel over the network through
 * orderCancle, open the shop chat through gotoSever, or hand the order to one of three optional
 * host callbacks. Each card's products come from a nested MyOrderProductAdapter, and a finished
 * cancel is announced by posting UpdateOrderEven on the default EventBus.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.PayChooseActivity;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.OderBean;
import com.telrinix.jiancai.bean.OrderGoodBean;
import com.telrinix.jiancai.bean.ServerOtherParamsBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.events.UpdateOrderEven;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.CommonUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//订单
public class MyOrderShopAdapter extends RecyclerView.Adapter<MyOrderShopAdapter.ViewHolder> {
    /**
     * context is used for inflating rows, reading colours, starting activities and network
     * parsing. list is kept by reference, so a change to it shows only after the host notifies the
     * adapter.
     */
    Context context;
    List<OderBean> list;
    LayoutInflater inflater;

    public MyOrderShopAdapter(Context context, List<OderBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's own size parameters apply.
        View v = inflater.inflate(R.layout.my_order_shop_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // goods starts empty so that an order with a null goods list still gets a nested adapter,
        // with no rows, rather than a null list.
        List<OrderGoodBean> goods = new ArrayList<>();
        OderBean oderBean = list.get(position);
        int ordertype = oderBean.getOrderType();  // 订单类型
        if (oderBean.getGoodss() != null) {
            goods = oderBean.getGoodss();
        }
        String shopName = oderBean.getName();
        // Name and state2 are written only when non-empty, so an empty value leaves whatever text
        // the recycled holder already had until a state branch below overwrites it.
        if (!StringUtils.isEmpty(shopName)) {
            holder.shopname.setText(shopName);
        }

        String state2 = oderBean.getState2();
        if (!StringUtils.isEmpty(state2)) {
            holder.orderStatus.setText(state2);
        }

        // For states -1, 0, 1, 2 and 9 the server's state2 text wins, and a default is used only
        // when it is empty; 4, 5, 6, 7 and 8 always show fixed text. Each branch sets all four
        // buttons because a recycled holder keeps the previous order's visibility and labels.
        // Example: state 2 with an empty state2 shows the default waiting-for-shipment text, hides
        // buttons 1, 2 and 4, and shows button 3 as contact shop.
        int state = oderBean.getState();
        if (state == -1) {
            if (StringUtils.isEmpty(state2)) {
                state2 = "等待买家付款";
            }
            holder.orderStatus.setText(state2);
            setBtnIsView(holder.btn1, false);
            setBtnColor(holder.btn2, false, "联系卖家");
            setBtnColor(holder.btn3, false, "取消订单");
            setBtnColor(holder.btn4, true, "去付款");
            holder.btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderCancle(oderBean.getOrderId());
                }
            });
            holder.btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//付款
                    Intent intent = new Intent(context, PayChooseActivity.class);
                    intent.putExtra("orderId", oderBean.getOrderId());
                    intent.putExtra("totalMoney", oderBean.getTotalPrice());
                    context.startActivity(intent);
                }
            });
        } else if (state == 0) {
            // State 0 shows the same buttons as -1; its taps are handled by the shared listeners
            // below, where button 3 cancels and button 4 pays the full total.
            if (StringUtils.isEmpty(state2)) {
                state2 = "等待买家付款";
            }
            holder.orderStatus.setText(state2);
            setBtnIsView(holder.btn1, false);
            setBtnColor(holder.btn2, false, "联系商家");
            setBtnColor(holder.btn3, false, "取消订单");
            setBtnColor(holder.btn4, true, "去付款");
        } else if (state == 1) {
            // In state 1 only order types 3 and 5 get the orange balance-payment button; every
            // other type shows no action buttons at all.
            if (StringUtils.isEmpty(state2)) {
                state2 = "拼团中";
            }
            holder.orderStatus.setText(state2);
            setBtnIsView(holder.btn1, false);
            setBtnIsView(holder.btn2, false);
            setBtnIsView(holder.btn3, false);
            if (ordertype == 3 || ordertype == 5) {
                setBtnColor(holder.btn4, true, "去付尾款");
            } else {
                setBtnIsView(holder.btn4, false);
            }
        } else if (state == 2) {
            if (StringUtils.isEmpty(state2)) {
                state2 = "等待卖家发货";
            }
            holder.orderStatus.setText(state2);
            setBtnIsView(holder.btn1, false);
            setBtnIsView(holder.btn2, false);
            setBtnColor(holder.btn3, false, "联系商家");
            setBtnIsView(holder.btn4, false);
        } else if (state == 4) {
            // States 4, 5 and 6 show fixed text and set all four buttons GONE, so none of the
            // shared button listeners below can be tapped for them.
            holder.orderStatus.setText("退款中");
            setBtnIsView(holder.btn1, false);
            setBtnIsView(holder.btn2, false);
            setBtnIsView(holder.btn3, false);
            setBtnIsView(holder.btn4, false);
        } else if (state == 5) {
            holder.orderStatus.setText("已退款");
            setBtnIsView(holder.btn1, false);
            setBtnIsView(holder.btn2, false);
            setBtnIsView(holder.btn3, false);
            setBtnIsView(holder.btn4, false);
        } else if (state == 6) {//取消
            holder.orderStatus.setText("已取消");
            setBtnIsView(holder.btn1, false);
            setBtnIsView(holder.btn2, false);
            setBtnIsView(holder.btn3, false);
            setBtnIsView(holder.btn4, false);
        } else if (state == 7) {//卖家已发货 【确认收货】
            holder.orderStatus.setText("卖家已发货");
            setBtnIsView(holder.btn1, false);
            setBtnColor(holder.btn2, false, "查看物流");
            setBtnIsView(holder.btn3, false);
            // Order type 6 shows the orange balance button here, other types a grey
            // confirm-receipt button; both are handled by the state 7 case of the button 4
            // listener.
            if (ordertype == 6) {//砍价的付尾款
                setBtnColor(holder.btn4, true, "去付尾款");
            } else {
                setBtnColor(holder.btn4, false, "确定收货");
            }
        } else if (state == 8) {//立即评价
            holder.orderStatus.setText("待评价");
            setBtnIsView(holder.btn1, false);
            setBtnColor(holder.btn2, false, "联系商家");
            setBtnColor(holder.btn3, false, "申请开票");
            setBtnColor(holder.btn4, true, "评价");
        } else if (state == 9) {
            if (StringUtils.isEmpty(state2)) {
                state2 = "评价已完成";
            }
            holder.orderStatus.setText(state2);
            setBtnIsView(holder.btn1, false);
            setBtnIsView(holder.btn2, false);
            setBtnIsView(holder.btn3, false);
            setBtnIsView(holder.btn4, false);
        }
        // Final copies let the anonymous listeners capture them, so each listener acts on the
        // state this holder was last bound with until the next bind replaces it.
        final int statsCode = state;
        final int orderType = ordertype;
        //联系商家
        String shopServer = oderBean.getServiceUrl();
        // Listeners are reset on every bind so a reused holder never fires for the order it showed
        // before. Button 2 opens the shop's service chat only in states 8, 0 and -1.
        holder.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//联系商家
                if (statsCode == 8 || statsCode == 0 || statsCode == -1) {
                    gotoSever(shopServer);
                }
            }
        });

        //待发货时联系商家
        holder.btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 3 contacts the shop in state 2 and cancels the order in states -1 and 0.
                if (statsCode == 2) {
                    gotoSever(shopServer);
                } else if (statsCode == -1 || statsCode == 0) {//取消订单
                    orderCancle(oderBean.getOrderId());
                }
            }
        });
        //去付尾款界面
        holder.btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 4 dispatches on state, then type. In state 7, type 6 pays the balance
                // with type 5 and other types go to onConfirmListener with the refund state.
                // States 0 and -1 pay the total, and state 8 goes to onCommentClickListner. In
                // state 1, type 3 pays the balance with type 7 and type 5 with type 6. totalMoney
                // is getBalancePayment for balance payments and getTotalPrice otherwise.
                if (statsCode == 7) {//确定收货
                    if (orderType == 6) {
                        Intent intent = new Intent(context, PayChooseActivity.class);
                        intent.putExtra("orderId", oderBean.getOrderId());
                        intent.putExtra("totalMoney", oderBean.getBalancePayment());
                        intent.putExtra("type", 5);
                        context.startActivity(intent);
                    } else {
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm(oderBean.getOrderId(), oderBean.getRefundState());
                        }
                    }
                } else if (statsCode == 0 || statsCode == -1) {//付款
                    Intent intent = new Intent(context, PayChooseActivity.class);
                    intent.putExtra("orderId", oderBean.getOrderId());
                    intent.putExtra("totalMoney", oderBean.getTotalPrice());
                    context.startActivity(intent);
                } else if (statsCode == 8) {//评价
                    if (onCommentClickListner != null) {
                        onCommentClickListner.onComment(oderBean);
                    }
                } else if (statsCode == 1) {//付尾款
                    if (orderType == 3) {
                        Intent intent = new Intent(context, PayChooseActivity.class);
                        intent.putExtra("orderId", oderBean.getOrderId());
                        intent.putExtra("totalMoney", oderBean.getBalancePayment());
                        intent.putExtra("type", 7);
                        context.startActivity(intent);
                    } else if (orderType == 5) {
                        Intent intent = new Intent(context, PayChooseActivity.class);
                        intent.putExtra("orderId", oderBean.getOrderId());
                        intent.putExtra("totalMoney", oderBean.getBalancePayment());
                        intent.putExtra("type", 6);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // A new nested adapter is built on every bind, so the product rows always come from this
        // order's goods and not from the order the holder showed before.
        MyOrderProductAdapter adapter = new MyOrderProductAdapter(context, goods);
        holder.orderLv.setAdapter(adapter);

        // The card and each of its product rows report the same whole order to onItemClickListner.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(oderBean);
                }
            }
        });
        holder.orderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(oderBean);
                }
            }
        });
        // Adding an empty string turns the count into text; an int passed straight to setText
        // would be read as a string resource id. The price follows a yuan sign exactly as
        // getTotalPrice gives it, with no formatting.
        holder.productNum.setText(oderBean.getTotalNum() + "");
        holder.totalPrice.setText("￥" + oderBean.getTotalPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one order card's views. The constructor fills the fields through ButterKnife.bind,
     * which throws if any bound id is missing from the inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_lv)
        CustomListView orderLv;
        @BindView(R.id.btn1)
        TextView btn1;
        @BindView(R.id.btn2)
        TextView btn2;
        @BindView(R.id.btn3)
        TextView btn3;
        @BindView(R.id.btn4)
        TextView btn4;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.rootlayout)
        LinearLayout rootlayout;
        @BindView(R.id.produt_num)
        TextView productNum;
        @BindView(R.id.total_price)
        TextView totalPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The same order id goes into the params map passed to NetUtils.getRetrofit, under the key
     * ids, and into the orderCancle request itself.
     */
    void orderCancle(String orderid) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", orderid);
        PostRequest_Interface server = NetUtils.getRetrofit(params).create(PostRequest_Interface.class);
        Call<BaseBean<String>> call = server.orderCancle(orderid);
        // enqueue returns at once and the callbacks run later, so the list is not changed here. It
        // reloads only if a subscriber handles UpdateOrderEven, which is posted only when
        // NetUtils.parseData returns a non-null bean; a failure posts nothing.
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                BaseBean<String> bean = NetUtils.parseData(response, context, "");
                if (bean != null) {
                    EventBus.getDefault().post(new UpdateOrderEven());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden button frees its space in the row.
     */
    void setBtnIsView(TextView view, boolean isview) {
        if (isview) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Always makes the button visible first, which undoes a GONE left by an earlier bind of a
     * recycled holder. isRed picks the orange highlighted style, otherwise the grey one, and str
     * becomes the label.
     */
    void setBtnColor(TextView view, boolean isRed, String str) {
        view.setVisibility(View.VISIBLE);
        if (isRed) {
            view.setTextColor(context.getResources().getColor(R.color.orange));
            view.setBackgroundResource(R.drawable.buttonround_16dporig2);
        } else {
            view.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
            view.setBackgroundResource(R.drawable.buttonround_16dpgreywhite2);
        }
        view.setText(str);
    }

    //确认收货回调
    public interface OnConfirmListener {
        void onConfirm(String orderId, int refundState);
    }

    /**
     * Optional: when null, a confirm-receipt tap does nothing. Listeners read this field at tap
     * time, so a listener set after binding still works for rows already shown.
     */
    OnConfirmListener onConfirmListener;

    public OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    //item回调
    public interface OnItemClickListner {
        void onItemClick(OderBean oderBean);
    }

    /**
     * Optional item callback, read at tap time and shared by the card and its product rows.
     */
    OnItemClickListner onItemClickListner;

    public OnItemClickListner getOnItemClickListner() {
        return onItemClickListner;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    //评价回调
    public interface OnCommentClickListner {
        void onComment(OderBean oderBean);
    }

    /**
     * Optional review callback, used only by button 4 in state 8.
     */
    OnCommentClickListner onCommentClickListner;

    public OnCommentClickListner getOnCommentClickListner() {
        return onCommentClickListner;
    }

    public void setOnCommentClickListner(OnCommentClickListner onCommentClickListner) {
        this.onCommentClickListner = onCommentClickListner;
    }

    //进入客服界面
    void gotoSever(String severurl) {
        // Builds the chat address from the shop's service URL, adding the nickname as URI-encoded
        // JSON in otherParams plus a clientId; with no shop URL a fixed fallback chat address is
        // used. The result is handed to CommonUtil.goToPage. The extra parameters are appended
        // with '&', so severurl is expected to carry a query string already.
        String nickName = SharedPreferencesUtil.getInstance(context).getString(SharedPreferencesUtil.NICKNAME);
        if (StringUtils.isEmpty(nickName)) {
            nickName = "访客";
        }
        String clientId = SharedPreferencesUtil.getInstance(context).getString(SharedPreferencesUtil.USERID);
        if (StringUtils.isEmpty(clientId)) {
            // Guests get a random id from 1000 to 9999: for Math.random() of 0.5, (0.5*9+1)*1000
            // is 5500, giving visitor_5500. A new id is drawn on every call, so a guest's id can
            // differ each time the chat opens.
            clientId = "visitor_" + ((int) (((Math.random() * 9 + 1) * 1000)));
        }
        //其他参数：otherParams
        ServerOtherParamsBean serverOtherParamsBean = new ServerOtherParamsBean();
        serverOtherParamsBean.setNickName(nickName);

        // Uri.encode escapes the JSON's braces, quotes and colons so the whole object travels as
        // one query value.
        String otherParams = Uri.encode(new Gson().toJson(serverOtherParamsBean));
        String url = "";
        if (!StringUtils.isEmpty(severurl)) {
            url = severurl + "&otherParams=" + otherParams + "&clientId=" + clientId;
        } else {
            url = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&otherParams=" + otherParams
                    + "&clientId=" + clientId;
        }
        CommonUtil.goToPage(context, 0, null, null, null,url);
    }
}
