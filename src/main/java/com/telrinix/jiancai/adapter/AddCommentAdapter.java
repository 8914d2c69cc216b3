/*
 * Shows a list of picture strings in a RecyclerView, where an empty string stands for an "add
 * picture" cell. onCreateViewHolder inflates the shared item layout, and onBindViewHolder either
 * loads the image through the ImageLoader singleton or shows the placeholder drawable. It also
 * wires click handlers that report back through two optional listeners. The list is not copied, so
 * later binds and clicks read whatever the caller has put in it. isView, true by default, decides
 * whether filled items show their delete icon.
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

public class AddCommentAdapter extends RecyclerView.Adapter<AddCommentAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Each entry is an image URI, or an empty string for the add cell.
     */
    List<String> list;

    /**
     * Leaves isView at its default of true, so filled items get a delete icon.
     */
    public AddCommentAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Passing false hides the delete icon on every item.
     */
    public AddCommentAdapter(List<String> list, Context context, boolean isView) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.isView = isView;
    }

    @NonNull
    @Override
    public AddCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.add_coment_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCommentAdapter.ViewHolder holder, final int position) {
        // Both branches set all three views because holders are recycled: a row that last showed
        // an image must get the placeholder back, and the reverse.
        if (!StringUtils.isEmpty(list.get(position))) {
            holder.textTv.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(list.get(position), holder.pic, DisplayImageOptionsUtil.getDisplayRoundLittlexImageOptions());
            holder.deleteIc.setVisibility(View.VISIBLE);
        } else {
            holder.textTv.setVisibility(View.VISIBLE);
            holder.pic.setImageResource(R.mipmap.comment_take_pic);
            holder.deleteIc.setVisibility(View.GONE);
        }
        // The handler keeps the position from bind time and reads the list again when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("Test", "点击" + position);
                // Only an empty entry that is also the last item fires add(). With ["a.jpg", ""],
                // tapping position 1 calls add(), while tapping an empty entry at position 0 of
                // ["", "b.jpg"] does nothing.
                if (StringUtils.isEmpty(list.get(position))) {
                    //空字符串，说明是添加按钮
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
        // Overrides the icon visibility set above. With isView true, filled items show the icon
        // and empty ones hide it. With isView false, every item hides it.
        if (isView && (!StringUtils.isEmpty(list.get(position)))) {
            holder.deleteIc.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEmpty(list.get(position)) || !isView) {
            holder.deleteIc.setVisibility(View.GONE);
        }
        // Only forwards the bind-time position; the adapter does not remove anything, so changing
        // the list is left to the listener.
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
        // The count includes any empty placeholder entries.
        return list.size();
    }

    /**
     * ButterKnife.bind fills the fields through the matching _ViewBinding class.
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

    /**
     * Called when the trailing empty cell is tapped.
     */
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

    /**
     * Receives the position of the item whose delete icon was tapped.
     */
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
     * Changing the flag affects only rows bound after the change.
     */
    public boolean isView() {
        return isView;
    }

    boolean isView = true;

    public void setView(boolean view) {
        isView = view;
    }
}
