/*
 * Shows recommended products in a RecyclerView, one item per RecomProductBean with image, name and
 * price. Items are inflated in onCreateViewHolder and filled in onBindViewHolder. A tap starts
 * ProductDetailActivity with the product id under the extra "id". OnRecommandListener can be set
 * and read, but nothing in this class calls it.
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
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.bean.RecomProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class RecommandAdapter extends RecyclerView.Adapter<RecommandAdapter.ViewHolder> {

    List<RecomProductBean> list;
    Context context;
    LayoutInflater inflater;
    OnRecommandListener onRecommandListener;

    public RecommandAdapter(List<RecomProductBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView's layout params apply
        // and the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.shop_horize_view_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecomProductBean recomProductBean = list.get(position);
        if (recomProductBean != null && !StringUtils.isEmpty(recomProductBean.getImage())) {
            ImageLoader.getInstance().displayImage(recomProductBean.getImage(), holder.picIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // With no image, any pending load on this reused ImageView is cancelled before it is
            // cleared, so an earlier item's picture cannot arrive late.
            ImageLoader.getInstance().cancelDisplayTask(holder.picIv);
            holder.picIv.setImageDrawable(null);
        }
        String title = recomProductBean.getName();
        // An empty name sets empty text so a reused holder drops the last item's title.
        if (!StringUtils.isEmpty(title)) {
            holder.textview.setText(title);
        } else {
            holder.textview.setText("");
        }
        // Money is shown in its plain string form, with no currency sign or rounding added.
        holder.price.setText(recomProductBean.getMoney() + "");
        final String id = recomProductBean.getId();
        // Each bind replaces the previous click listener with one that captures this item's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id makes the tap do nothing.
                if (!StringUtils.isEmpty(id)){
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.textview)
        TextView textview;
        @BindView(R.id.price)
        TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnRecommandListener{
        void onClickItem(String id);
    }

    public OnRecommandListener getOnRecommandListener() {
        return onRecommandListener;
    }

    public void setOnRecommandListener(OnRecommandListener onRecommandListener) {
        this.onRecommandListener = onRecommandListener;
    }
}
