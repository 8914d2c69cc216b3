/*
 * Shows ArticalCommentBean replies in a RecyclerView, one text line per reply. Each row comes from
 * artical_reply_adapter_item, and its holder binds reply_content. The list is kept by reference
 * and read on each bind, and its size sets the row count.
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
import com.telrinix.jiancai.bean.ArticalCommentBean;

import java.util.List;

/**
 * Replies under one comment, each shown as "nick：content".
 */
public class ArticalReplyAdapter extends RecyclerView.Adapter<ArticalReplyAdapter.ViewHolder> {
    List<ArticalCommentBean> list;
    Context context;
    LayoutInflater inflater;

    public ArticalReplyAdapter(List<ArticalCommentBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, so RecyclerView can add it itself.
        View view = inflater.inflate(R.layout.artical_reply_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ArticalCommentBean bean = list.get(position);
        // Concatenation turns a null part into the text "null". For example, nick "A" with a null
        // content shows "A：null".
        holder.replyContent.setText(bean.getNick() + "：" + bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reply_content)
        TextView replyContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
