/*
 * Binds bill entries into a RecyclerView, one row per BillBean, copying its name, time and value
 * text into the lottery record row layout. There is no click handling, and rows change only when
 * the caller edits the list and notifies the adapter.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BillBean;

import java.util.List;

/**
 * Bill rows of the ydd balance: what, when and how much, in the lottery record's row layout.
 */
public class YddDetailAdapter extends RecyclerView.Adapter<YddDetailAdapter.ViewHolder> {
    List<BillBean> list;
    Context context;
    LayoutInflater inflater;

    public YddDetailAdapter(List<BillBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses lottery_record_adapter_item, so that layout must keep the name, time and value
        // ids.
        return new ViewHolder(inflater.inflate(R.layout.lottery_record_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.time.setText(bean.getTime());
        // The value is shown as the bean gives it, with no sign or currency added.
        holder.value.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.value)
        TextView value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
