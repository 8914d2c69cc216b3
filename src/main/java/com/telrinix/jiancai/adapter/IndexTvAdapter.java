/*
 * Shows one row per ShopBean entry, each a single image sized to about half the screen width, and
 * reports taps to an optional OnItemOnClickListenr with the row position. The image is sized once,
 * when the holder is created, from the display metrics of the Activity passed in. Binding only
 * attaches the click listener and reads nothing from the list items; the list is used only for its
 * size.
 */
package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShopBean;

import java.util.List;

public class IndexTvAdapter extends RecyclerView.Adapter<IndexTvAdapter.ViewHolder> {
    Context context;
    List<ShopBean> list;
    LayoutInflater inflater;
    /**
     * Optional; taps are ignored while it is null. Each click reads the field at tap time, so it
     * can be set after binding.
     */
    IndexTvAdapter.OnItemOnClickListenr onItemOnClickListener;
    Activity activity;

    public IndexTvAdapter(Context context, List<ShopBean> list, Activity activity) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity=activity;
    }

    @NonNull
    @Override
    public IndexTvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.index_tv_list_item, parent, false);
        IndexTvAdapter.ViewHolder viewHolder = new IndexTvAdapter.ViewHolder(view);
        // Sizing runs once per created holder, and reused holders keep it.
        setImagewSize(viewHolder.shipinIv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull IndexTvAdapter.ViewHolder holder, int position) {
        holder.shipinIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickListener != null) {
                    // Reports the position captured when this row was bound.
                    onItemOnClickListener.onItemClick(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shipin_iv)
        ImageView shipinIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The width is half the screen minus 50 pixels; on a 1080-pixel-wide display that is 1080 / 2
     * - 50 = 490. The height wraps, with a maximum of 5 × 490 = 2450. Requires a non-null activity
     * and relies on the layout params the image view got during inflation.
     */
    void setImagewSize(ImageView imageView){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels / 2 - 50;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(5 * width);
    }

    public IndexTvAdapter.OnItemOnClickListenr getOnItemOnClickListener() {
        return onItemOnClickListener;
    }

    public void setOnItemOnClickListener(IndexTvAdapter.OnItemOnClickListenr onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListenr {
        void onItemClick(int position);
    }
}
