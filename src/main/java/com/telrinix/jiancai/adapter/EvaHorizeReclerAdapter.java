/*
 * Fills each row's image from a URL list through the shared ImageLoader with the small rounded
 * display options. There is no selection or click handling. Its only state is the list given at
 * construction, and the item count is that list's size.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Horizontal strip of a review's picture URLs.
 */
public class EvaHorizeReclerAdapter extends RecyclerView.Adapter<EvaHorizeReclerAdapter.ViewHolder> {
    List<String> list;
    Context context;
    LayoutInflater inflater;

    public EvaHorizeReclerAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.eva_horize_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = list.get(position);
        // An empty URL neither cancels a pending load nor sets a placeholder, so a recycled view
        // keeps whatever image it last showed or is still loading.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, holder.pic, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
