/*
 * Binds a list of string maps into rows of cover image and title, and opens the case detail screen
 * on tap. Each bind reads the map again, so a row shows whatever the map holds when it is bound.
 * The image comes from the shared ImageLoader with small rounded options, or from a placeholder
 * when the map has no image.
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
import com.telrinix.jiancai.activity.CaseDetailActivity;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * A designer's works, each a case map with "id", "image" and "title". A tap opens the case.
 */
public class DesignerProAdapter extends RecyclerView.Adapter<DesignerProAdapter.ViewHolder> {
    Context context;
    List<Map<String, String>> list;
    LayoutInflater inflater;

    public DesignerProAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.designer_pro_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A missing key yields null from map.get: a null title shows empty text, and a null id is
        // passed on as a null "id" extra.
        Map<String, String> map = list.get(position);
        // Final so the click listener keeps the id of the item bound in this pass.
        final String id = map.get("id");
        String image = map.get("image");
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.pic, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // The pending load for this recycled view is cancelled before the placeholder is set,
            // so a slower earlier download cannot replace it afterwards.
            ImageLoader.getInstance().cancelDisplayTask(holder.pic);
            holder.pic.setImageResource(R.mipmap.allmorentu);
        }
        holder.name.setText(map.get("title"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the screen from the constructor's context, with the captured id as the
                // only extra.
                Intent intent = new Intent(context, CaseDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
