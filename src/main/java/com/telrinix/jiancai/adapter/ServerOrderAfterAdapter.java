/*
 * Shows after-sale service orders in a RecyclerView, one row per ServerAfterOrderBean, and opens
 * AfterServerOrderDetailActivity when a row is tapped. A row view is inflated once per holder, and
 * ButterKnife finds its child views in the holder's constructor. Each time a holder is bound to a
 * position, onBindViewHolder copies five bean fields into the row's text views and replaces the
 * click listener. The adapter keeps the caller's list by reference, so the caller's later changes
 * to that list appear only after the caller notifies the adapter.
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
import com.telrinix.jiancai.activity.AfterServerOrderDetailActivity;
import com.telrinix.jiancai.bean.ServerAfterOrderBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ServerOrderAfterAdapter extends RecyclerView.Adapter<ServerOrderAfterAdapter.ViewHolder> {


    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null; positions index
     * straight into it.
     */
    List<ServerAfterOrderBean> list;
    Context context;
    LayoutInflater inflater;

    public ServerOrderAfterAdapter(List<ServerAfterOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
        // The inflater is created once from the given context, and every onCreateViewHolder call
        // reuses it.
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.server_order_after_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ServerAfterOrderBean serverAfterOrderBean = list.get(position);
            // Final so the click listener below can capture it. The bean's id is what the detail
            // screen receives under the key "orderId".
            final String id= serverAfterOrderBean.getId();
            String orderId=serverAfterOrderBean.getOrderId();
            String name=serverAfterOrderBean.getName();
            String state= serverAfterOrderBean.getState();
            String state2=serverAfterOrderBean.getState2();
            String serviceType= serverAfterOrderBean.getServiceType();
            String serviceType2=serverAfterOrderBean.getServiceType2();
            String serviceOrderNo=serverAfterOrderBean.getServiceOrderNo();
            String time=serverAfterOrderBean.getTime();
            // Each field is written when it is non-empty; an empty value clears the text.
            if(!StringUtils.isEmpty(name)){
                holder.shopname.setText(name);
            }else{
                // Writing "" matters because a recycled holder may still show text from the
                // position it displayed before.
                holder.shopname.setText("");
            }
            // The status and type views show the second-form fields state2 and serviceType2.
            if(!StringUtils.isEmpty(state2)){
                holder.orderStatus.setText(state2);
            }else{
                holder.orderStatus.setText("");
            }
            if(!StringUtils.isEmpty(serviceType2)){
                holder.typNem.setText(serviceType2);
            }else{
                holder.typNem.setText("");
            }
            if(!StringUtils.isEmpty(serviceOrderNo)){
                holder.orderNo.setText(serviceOrderNo);
            }else{
                holder.orderNo.setText("");
            }
            if(!StringUtils.isEmpty(time)){
                holder.createTime.setText(time);
            }else{
                holder.createTime.setText("");
            }
            // A new listener is set on every bind, so the captured id always belongs to the
            // position currently shown. The stored context is used to start the activity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,AfterServerOrderDetailActivity.class);
                    intent.putExtra("orderId",id);
                    context.startActivity(intent);
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its views are
     * bound in the constructor, before the first onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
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
            // ButterKnife fills the @BindView fields below from itemView through the matching
            // ViewHolder_ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
