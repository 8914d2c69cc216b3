/*
 * Renders SuperCoupusBean coupons as RecyclerView rows and reports taps to an optional listener.
 * onBindViewHolder fills in the amount, a label chosen by the bean's type, the usage threshold,
 * the look of the receive button, the end time, and a bottom line that depends on coustype. A tap
 * passes the position, equityId and id to OnItemClicklistener. The caller sets the listener with
 * setOnItemClicklistener and decides what the tap does, because the adapter starts nothing by
 * itself.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SuperCoupusBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class YueCoupusListAdapter extends RecyclerView.Adapter<YueCoupusListAdapter.ViewHolder> {
    List<SuperCoupusBean> list;
    LayoutInflater inflater;
    Context context;
    /**
     * Compared with "1" in onBindViewHolder. The default "0", any other value, or null shows the
     * needYqv line instead.
     */
    String coustype = "0";   //1表示成为会员

    public YueCoupusListAdapter(List<SuperCoupusBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Same as the two-argument constructor but also sets coustype. A null value is tolerated
     * because the bind step checks for it.
     */
    public YueCoupusListAdapter(List<SuperCoupusBean> list, Context context, String coustype) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.coustype = coustype;
    }

    //此方法是用来设置ReyclerView加载哪个ItemView的布局文件的
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.yuecoupus_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    //此方法用于对RecyclerView子项的数据进行赋值
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SuperCoupusBean superCoupusBean = list.get(position);
        // The amount is written with a yuan sign first. Type 7 overwrites it below with the count
        // followed by a discount suffix, so that branch must stay after this line.
        holder.count.setText("￥" + superCoupusBean.getCount());
        int type = superCoupusBean.getType();
        // Types 0 through 7 each map to a fixed label in this chain.
        if (type == 0) {
            holder.coupusTab.setText("新人优惠券");
        } else if (type == 1) {
            holder.coupusTab.setText("通用商品");
        } else if (type == 2) {
            holder.coupusTab.setText("单独商品优惠券");
        } else if (type == 3) {
            holder.coupusTab.setText("裂变优惠券");
        } else if (type == 4) {
            holder.coupusTab.setText("礼包过账优惠券");
        } else if (type == 5) {//5 订单返现优惠券
            holder.coupusTab.setText("订单返现优惠券");
        } else if (type == 6) {//6代金券
            holder.coupusTab.setText("代金券");
        } else if (type == 7) {//7折扣券
            holder.coupusTab.setText("折扣券");
            holder.count.setText(superCoupusBean.getCount() + "折");
        }
        holder.typeStr.setText("满" + superCoupusBean.getLimitCount() + "可用");
        // Only an isReceive of exactly 1 gets the transparent background and bottom_text colour;
        // every other value shows the rounded drawable with button_onclick colour. Both branches
        // set text, background and colour, so a recycled holder does not keep the other state's
        // look.
        if (superCoupusBean.getIsReceive() == 1) {//已领取的优惠券
            holder.rightBtn.setText("已领取");
            holder.rightBtn.setBackgroundResource(R.color.transparent);
            holder.rightBtn.setTextColor(context.getResources().getColor(R.color.bottom_text));
        } else {
            holder.rightBtn.setText("立即领取");
            holder.rightBtn.setBackgroundResource(R.drawable.buttonround_16dporig2);
            holder.rightBtn.setTextColor(context.getResources().getColor(R.color.button_onclick));
        }

        // An empty end time clears the field rather than showing the prefix on its own.
        if (!StringUtils.isEmpty(superCoupusBean.getEndTime())) {
            holder.time.setText("有效期" + superCoupusBean.getEndTime());
        } else {
            holder.time.setText("");
        }
        // The null check comes first, so a null coustype falls through to the needYqv text instead
        // of throwing.
        if (coustype != null && coustype.equals("1")) {
            holder.needYqz.setText("成为super会员");
        } else {
            holder.needYqz.setText("羊气值" + superCoupusBean.getNeedYqv());
        }


        // The listener captures the position passed to this bind, together with the bean's
        // equityId and its id (sent as receiveId). When no listener is set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onItemClick(position, superCoupusBean.getEquityId(), superCoupusBean.getId());
                }
            }
        });


    }

    //此方法返回RecyclerView子项的个数
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for row taps. receiveId carries the bean's id.
     */
    public interface OnItemClicklistener {
        void onItemClick(int position, String equityId, String receiveId);
    }

    OnItemClicklistener onItemClicklistener;

    public OnItemClicklistener getOnItemClicklistener() {
        return onItemClicklistener;
    }

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupus_tab)
        TextView coupusTab;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.left_layout)
        RelativeLayout leftLayout;
        @BindView(R.id.type_str)
        TextView typeStr;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.right_btn)
        TextView rightBtn;
        @BindView(R.id.need_yqz)
        TextView needYqz;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
