/*
 * Shows ServiceListBean records as RecyclerView rows and opens ServerOrderDetailActivity for the
 * tapped row. The adapter keeps the context and list passed to its constructor, and
 * onCreateViewHolder inflates yu_yue_order_adapter_item. ButterKnife then fills the holder's view
 * fields. onBindViewHolder copies one bean's name, status text, order number, time and type2 into
 * those views, colours the status by the numeric state, and attaches a click listener that carries
 * the bean's id.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ServerOrderDetailActivity;
import com.telrinix.jiancai.bean.ServiceListBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class YuYueOrderAdapter extends RecyclerView.Adapter<YuYueOrderAdapter.ViewHolder> {
    /**
     * Supplies resources for the status colours and starts the detail activity from each row's
     * click listener.
     */
    Context context;
    /**
     * Held by reference, as passed in. getItemCount and onBindViewHolder read it directly, so a
     * null list fails at the first size() call.
     */
    List<ServiceListBean> list;
    LayoutInflater inflater;

    public YuYueOrderAdapter(Context context, List<ServiceListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.yu_yue_order_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceListBean serviceListBean = list.get(position);
        String id = serviceListBean.getId();
        String name = serviceListBean.getName();
        int state = serviceListBean.getState();
        String state2 = serviceListBean.getState2();
        String type2 = serviceListBean.getType2();
        String orderNo = serviceListBean.getOrderNo();

        String time = serviceListBean.getTime();

        // Every text field is set on both branches because holders are recycled. An empty value
        // left unset would show the text of whichever row last used this holder.
        if (!StringUtils.isEmpty(name)) {
            holder.shopname.setText(name);
        } else {
            holder.shopname.setText("");
        }

        if (!StringUtils.isEmpty(state2)) {
            holder.orderStatus.setText(state2);
        } else {
            holder.orderStatus.setText("");
        }

        if (!StringUtils.isEmpty(orderNo)) {
            holder.orderNo.setText(orderNo);
        } else {
            holder.orderNo.setText("");
        }

        if (!StringUtils.isEmpty(time)) {
            holder.createTime.setText(time);
        } else {
            holder.createTime.setText("");
        }
        if (!StringUtils.isEmpty(type2)) {
            holder.typNem.setText(type2);
        } else {
            holder.typNem.setText("");
        }

        // Only states 2 and 4 get the bottom_text colour; any other value, such as 1 or 3, gets
        // button_onclick. The colour is set on every bind for the same recycling reason as the
        // texts.
        if (state == 2 || state == 4) {
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.bottom_text));
        } else {
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.button_onclick));
        }


        // The listener captures this bean's id at bind time and replaces any listener from an
        // earlier binding of the same holder. A tap therefore opens the detail screen with the id
        // of the row most recently bound here, under the extra key "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ServerOrderDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);


            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.typ_nem)
        TextView typNem;
        @BindView(R.id.order_no)
        TextView orderNo;
        @BindView(R.id.create_time)
        TextView createTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
