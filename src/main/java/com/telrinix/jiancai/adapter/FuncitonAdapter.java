/*
 * Shows IndexPictureBean items as icon tiles, each an image loaded by Glide with the bean's name
 * under it. onBindViewHolder fills a tile from the list item and forwards taps to an optional
 * OnItemClickListener, together with that bean. The listener field is read at click time, so it
 * may be set after the adapter is attached.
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

import com.bumptech.glide.Glide;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.IndexPictureBean;

import java.util.List;

public class FuncitonAdapter extends RecyclerView.Adapter<FuncitonAdapter.ViewHolder> {

    Context context;
    List<IndexPictureBean> list;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public FuncitonAdapter(Context context, List<IndexPictureBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public FuncitonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.function_adpter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FuncitonAdapter.ViewHolder viewHolder, int i) {
        final IndexPictureBean bean = list.get(i);
        // A null bean leaves the recycled views as they were, but the tap handler below is still
        // set and passes null to the listener.
        if (bean != null) {
            String image = bean.getImage();
            // Glide replaces any earlier request on this ImageView, so a late load for a recycled
            // tile does not show the previous item's image.
            Glide.with(context).load(image).into(viewHolder.functionImageview);
            viewHolder.functionText.setText(bean.getName());
        }


        // Reassigned on every bind, so the captured bean matches the row's current position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.function_imageview)
        ImageView functionImageview;
        @BindView(R.id.function_text)
        TextView functionText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped bean; it is null only when the list holds a null entry.
     */
    public interface OnItemClickListener {
        void onItemClick(IndexPictureBean bean);
    }
}
