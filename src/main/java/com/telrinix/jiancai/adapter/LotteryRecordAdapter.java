/*
 * Lists LuckyRecordBean entries, one row per record, showing name, time and value as plain text
 * from lottery_record_adapter_item. Each bind writes all three texts, using empty text for missing
 * fields, so recycled rows keep no earlier record's values. Rows have no click handling.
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
import com.telrinix.jiancai.bean.LuckyRecordBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class LotteryRecordAdapter extends RecyclerView.Adapter<LotteryRecordAdapter.ViewHolder> {

    List<LuckyRecordBean> list;
    Context context;
    LayoutInflater inflater;

    /**
     * Takes the list first and the context second. The list is kept by reference, and its size is
     * read on every getItemCount call.
     */
    public LotteryRecordAdapter(List<LuckyRecordBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public LotteryRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lottery_record_adapter_item, parent, false);
        return new LotteryRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryRecordAdapter.ViewHolder holder, int position) {
        // Entries must be non-null, since the getters below are called on the entry directly.
        LuckyRecordBean luckyRecordBean = list.get(position);
        String name = luckyRecordBean.getName();
        String value = luckyRecordBean.getValue();
        String time = luckyRecordBean.getTime();
        // An empty field clears the text the row already holds.
        if (!StringUtils.isEmpty(name)) {
            holder.name.setText(name);
        } else {
            holder.name.setText("");
        }
        if (!StringUtils.isEmpty(time)) {
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }
        if (!StringUtils.isEmpty(value)) {
            holder.value.setText(value);
        } else {
            holder.value.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // One row per record in the list.
        return list.size();
    }

    /**
     * Filled by ButterKnife in the constructor, before onBindViewHolder reads any field.
     */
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
