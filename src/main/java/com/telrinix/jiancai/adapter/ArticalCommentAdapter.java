/*
 * Shows article comments in a RecyclerView, each row with an avatar, nickname, time, text, an
 * optional reply button and a nested list of replies. onBindViewHolder reads one comment bean and
 * fills the row. It builds a fresh nested adapter holding either all replies or just the first
 * two, and shows a remaining count when replies are folded. Taps on the reply button or the expand
 * area pass the comment id to listeners set by the caller. The adapter never changes a bean's
 * expand flag itself, so the caller must update it and rebind.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ArticalCommentBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticalCommentAdapter extends RecyclerView.Adapter<ArticalCommentAdapter.ViewHolder> {
    Context context;
    List<ArticalCommentBean> list;
    LayoutInflater inflater;
    OnReplayClickListener onReplayClickListener;
    /**
     * Only the value "1" shows the reply button on rows; null, empty or any other value hides it.
     */
    String isAuthor=null;
    OnExtendOnClickListener onExtendOnClickListener;

    public ArticalCommentAdapter(List<ArticalCommentBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ArticalCommentAdapter(List<ArticalCommentBean> list, Context context,String isAuthor) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.isAuthor=isAuthor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.artical_comment_adapter_item, parent, false);
        return new ArticalCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handlers below use these final values, so each handler reports the id of the
        // comment bound at this moment.
        final ArticalCommentBean bean = list.get(position);
        final String commentId = bean.getCommentId();
        String avatar = bean.getAvatar();
        String nick = bean.getNick();
        String time = bean.getTime();
        String content = bean.getContent();
        int doubleDeckNum =bean.getDoubleDeckNum();
         List doubleDecks=bean.getDoubleDecks();
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().displayImage(avatar, holder.piv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        } else {
            // Cancelling the pending load before clearing keeps an earlier image request for a
            // recycled row from landing on this row.
            ImageLoader.getInstance().cancelDisplayTask(holder.piv);
            holder.piv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(nick)) {
            holder.name.setText(nick);
        } else {
            holder.name.setText("");
        }
        if (!StringUtils.isEmpty(time)) {
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }
        if (!StringUtils.isEmpty(content)) {
            holder.content.setText(content);
        } else {
            holder.content.setText("");
        }

        List lists=new ArrayList<>();
          int remain=0;
        if(doubleDecks!=null&&doubleDecks.size()>0){
            holder.replayRv.setVisibility(View.VISIBLE);
            if(bean.isExtend()){
                lists.addAll(doubleDecks);
            }else{
                lists.add(doubleDecks.get(0));
                if(doubleDecks.size()>=2){
                    lists.add(doubleDecks.get(1));
                    // remain uses the bean's reported total, not the loaded list size. For
                    // example, with doubleDeckNum 5 and a folded row, two replies are shown and
                    // remain is 3, so the label reports 3. A row with a single reply, or an
                    // expanded row, keeps remain at 0.
                    remain=doubleDeckNum-2;
                }
            }
        }else{
            holder.replayRv.setVisibility(View.GONE);
        }

        // The expand area appears only for a positive remainder, so a reported total of 2 or less,
        // or an expanded row, hides it.
        if(remain>0){
            holder.extendLayout.setVisibility(View.VISIBLE);
            holder.replyNum.setText("剩余"+remain+"条评论");
        }else{
            holder.extendLayout.setVisibility(View.GONE);
        }
        // A new nested adapter and layout manager are created on every bind, so the reply list
        // never carries replies from the comment this holder showed before.
        ArticalReplyAdapter articalReplyAdapter=new ArticalReplyAdapter(lists,context);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        holder.replayRv.setLayoutManager(manager);
        holder.replayRv.setAdapter(articalReplyAdapter);

        if(!StringUtils.isEmpty(isAuthor)){
            if(isAuthor.equals("1")){
                holder.repley.setVisibility(View.VISIBLE);
            }else{
                holder.repley.setVisibility(View.GONE);
            }
        }else{
            holder.repley.setVisibility(View.GONE);
        }

        holder.repley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps; with none set, the tap does nothing.
                if(onReplayClickListener!=null){
                    onReplayClickListener.onReplay(commentId);
                }
            }
        });

        holder.extendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onExtendOnClickListener!=null){
                    onExtendOnClickListener.onExtend(commentId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the eight views of one comment row, which are bound by id when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.piv)
        ImageView piv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.repley)
        TextView repley;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.replay_rv)
        RecyclerView replayRv;
        @BindView(R.id.reply_num)
        TextView replyNum;
        @BindView(R.id.extend_layout)
        LinearLayout extendLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public OnReplayClickListener getOnReplayClickListener() {
        return onReplayClickListener;
    }

    public void setOnReplayClickListener(OnReplayClickListener onReplayClickListener) {
        this.onReplayClickListener = onReplayClickListener;
    }
    /**
     * Receives the id of the comment whose reply button was tapped.
     */
    public interface OnReplayClickListener{
        void onReplay(String commentId);
    }

    public String getIsAuthor() {
        return isAuthor;
    }
    /**
     * A new value affects rows only as they are bound again.
     */
    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
    }

    public OnExtendOnClickListener getOnExtendOnClickListener() {
        return onExtendOnClickListener;
    }

    public void setOnExtendOnClickListener(OnExtendOnClickListener onExtendOnClickListener) {
        this.onExtendOnClickListener = onExtendOnClickListener;
    }

    /**
     * Receives the id of the comment whose expand area was tapped; the adapter does not expand the
     * row by itself.
     */
    public interface OnExtendOnClickListener{
        void onExtend(String commentId);
    }
}
