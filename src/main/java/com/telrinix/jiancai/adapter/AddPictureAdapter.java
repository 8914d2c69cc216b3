/*
 * Backs a RecyclerView of picture strings, using the same row layout and logic as the comment
 * adapter. Empty strings become a tappable "take picture" cell, and other strings are loaded as
 * images. onBindViewHolder sets each row's views and attaches click handlers that call the
 * optional add and delete listeners. isView can only be set through the three-argument
 * constructor; it defaults to true and, when false, hides every delete icon.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * 描述: 添加图片的RecyclerView适配器
 */

public class AddPictureAdapter extends RecyclerView.Adapter<AddPictureAdapter.ViewHolder> {


    Context context;
    LayoutInflater inflater;
    /**
     * Holds image URIs, with empty strings as add cells; binds and clicks read it directly.
     */
    List<String> list;

    public AddPictureAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets isView once here, since this class has no setter for it.
     */
    public AddPictureAdapter(List<String> list, Context context, boolean isView) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.isView = isView;
    }

    @NonNull
    @Override
    public AddPictureAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the comment adapter's item layout; attachToRoot stays false so the RecyclerView
        // attaches the row.
        View view = inflater.inflate(R.layout.add_coment_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddPictureAdapter.ViewHolder holder, final int position) {
        // Every branch resets all three views, so a recycled holder never keeps an image or icon
        // from an earlier row.
        if (!StringUtils.isEmpty(list.get(position))) {
            holder.textTv.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(list.get(position), holder.pic, DisplayImageOptionsUtil.getDisplayRoundLittlexImageOptions());
            holder.deleteIc.setVisibility(View.VISIBLE);
        } else {
            holder.textTv.setVisibility(View.VISIBLE);
            holder.pic.setImageResource(R.mipmap.comment_take_pic);
            holder.deleteIc.setVisibility(View.GONE);
        }
        // The captured position is the one from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("Test", "点击" + position);
                // add() fires only for an empty last entry. For ["x.jpg", "y.jpg", ""], only
                // position 2 responds, and empty entries elsewhere ignore taps.
                if (StringUtils.isEmpty(list.get(position))) {
                    //只能在最后一项空字符串的时候添加点击事件
                    if (position == list.size() - 1) {
                        if (addPicClickListener != null) {
                            Logger.d("Test", "点击");
                            addPicClickListener.add();
                        }
                    }

                }
            }
        });
        // This decides the final icon state: it is visible only when isView is true and the entry
        // is non-empty, and hidden otherwise.
        if (isView && (!StringUtils.isEmpty(list.get(position)))) {
            holder.deleteIc.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEmpty(list.get(position)) || !isView) {
            holder.deleteIc.setVisibility(View.GONE);
        }
        // Passes the bind-time position to the listener; the adapter itself leaves the list
        // unchanged.
        holder.deleteIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletPicClickListener != null) {
                    deletPicClickListener.delet(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Placeholder entries count as items.
        return list.size();
    }

    /**
     * The generated _ViewBinding class assigns these fields during ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.text_tv)
        TextView textTv;
        @BindView(R.id.delete_ic)
        ImageView deleteIc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddPicClickListener {
        void add();
    }

    public AddPicClickListener getAddPicClickListener() {
        return addPicClickListener;
    }

    public void setAddPicClickListener(AddPicClickListener addPicClickListener) {
        this.addPicClickListener = addPicClickListener;
    }

    AddPicClickListener addPicClickListener;

    public interface DeletPicClickListener {
        void delet(int position);
    }

    public DeletPicClickListener getDeletPicClickListener() {
        return deletPicClickListener;
    }

    public void setDeletPicClickListener(DeletPicClickListener deletPicClickListener) {
        this.deletPicClickListener = deletPicClickListener;
    }

    DeletPicClickListener deletPicClickListener;

    /**
     * Defaults to true, so filled items show delete icons unless the constructor passed false.
     */
    boolean isView = true;

}
