/*
 * Binds NoticeBean items to RecyclerView rows with title, time and content text; the rows have no
 * click handling. onCreateViewHolder inflates the rows, and ButterKnife fills the holder's fields
 * before onBindViewHolder writes them. The list is used by reference.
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
import com.telrinix.jiancai.bean.NoticeBean;

import java.util.List;

/**
 * The user's notices: title, time and content.
 */
public class NewNoticeAdapter extends RecyclerView.Adapter<NewNoticeAdapter.ViewHolder> {
    List<NoticeBean> list;
    Context context;
    LayoutInflater inflater;

    public NewNoticeAdapter(List<NoticeBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params from
        // the parent, while the RecyclerView does the attaching.
        return new ViewHolder(inflater.inflate(R.layout.new_notice_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeBean bean = list.get(position);
        // All three texts are set on every bind, so a reused row shows only its new bean.
        holder.title.setText(bean.getTitle());
        holder.time.setText(bean.getTime());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
