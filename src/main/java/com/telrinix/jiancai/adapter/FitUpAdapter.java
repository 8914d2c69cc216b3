/*
 * Binds DesignerBean rows of round avatar, name, shop type and description, and on tap starts
 * GoodServerActivity. The bean is read at bind time. Its id is captured into the row's click
 * listener for that bind and sent as the "designerId" extra.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.telrinix.jiancai.activity.GoodServerActivity;
import com.telrinix.jiancai.bean.DesignerBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Designers and home-service providers. A tap opens the provider's page in GoodServerActivity.
 */
public class FitUpAdapter extends RecyclerView.Adapter<FitUpAdapter.ViewHolder> {
    Context context;
    List<DesignerBean> list;
    LayoutInflater inflater;

    public FitUpAdapter(Context context, List<DesignerBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fit_up_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DesignerBean bean = list.get(position);
        // Final so the click listener created below keeps this bind's id.
        final String designerId = bean.getId();
        if (!StringUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.getInstance().displayImage(bean.getAvatar(), holder.avatar, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        } else {
            // Both branches call displayImage with the same round options. An empty avatar is
            // handed to the loader as a null URI, not replaced by a fixed placeholder as in the
            // other adapters here.
            ImageLoader.getInstance().displayImage(null, holder.avatar, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
        holder.name.setText(bean.getName());
        // The level view shows getShopType2.
        holder.level.setText(bean.getShopType2());
        holder.description.setText(bean.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodServerActivity.class);
                // The receiving screen reads the id under the key "designerId", not "id".
                intent.putExtra("designerId", designerId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.description)
        TextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
