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

/**
 * Shows one live-stream thumbnail per ShopBean, sized like the video tab's. A click reports only
 * the position through OnItemOnClickListenr.
 */
public class IndexZbAdapter extends RecyclerView.Adapter<IndexZbAdapter.ViewHolder> {
    Context context;
    List<ShopBean> list;
    LayoutInflater inflater;
    IndexZbAdapter.OnItemOnClickListenr onItemOnClickListener;
    Activity activity;

    public IndexZbAdapter(Context context, List<ShopBean> list, Activity activity) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @NonNull
    @Override
    public IndexZbAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.index_zb_list_item, parent, false);
        IndexZbAdapter.ViewHolder viewHolder = new IndexZbAdapter.ViewHolder(view);
        setImagewSize(viewHolder.zhiboIv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull IndexZbAdapter.ViewHolder holder, final int position) {
        holder.zhiboIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickListener != null) {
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

        @BindView(R.id.zhibo_iv)
        ImageView zhiboIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Width is half the screen minus 50 px; height wraps content up to five times the width.
     */
    void setImagewSize(ImageView imageView) {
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

    public void setOnItemOnClickListener(IndexZbAdapter.OnItemOnClickListenr onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListenr {
        void onItemClick(int position);
    }
}
