/*
 * Shows a list of RepresentProductBean items in a RecyclerView, one split_product_adpater_item row
 * each, and reports taps on a row's share view to an optional listener. onCreateViewHolder
 * inflates the row and ButterKnife fills the ViewHolder's view fields. onBindViewHolder then
 * copies the supplier name, product name, image, price, forecast earnings and a count into those
 * views. The listener is set through setOnShareClickListener and read only when a tap happens.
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
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class SplitProductAdapter extends RecyclerView.Adapter<SplitProductAdapter.ViewHolder> {
    /**
     * Held as passed, not copied, so getItemCount and onBindViewHolder see later changes to it;
     * the RecyclerView redraws only after a notify call on the adapter.
     */
    List<RepresentProductBean> list;
    Context context;
    LayoutInflater inflater;
    OnShareClickListener onShareClickListener;

    public SplitProductAdapter(List<RepresentProductBean> list, Context context) {
        this.list = list;
        this.context = context;
        // One inflater is made from the context and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View view = inflater.inflate(R.layout.split_product_adpater_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from the RecyclerView and must lie in 0..list.size()-1, or list.get
        // throws.
        final RepresentProductBean bean = list.get(position);
        double forecastEarnings = bean.getForecastEarnings();
        double price = bean.getPrice();
        String supplierName = bean.getSupplierName();
        int starsNum = bean.getStarsNum();
        String name = bean.getName();
        String image = bean.getImage();
        // An empty supplier name, product name or image clears that view.
        if (!StringUtils.isEmpty(supplierName)){
            holder.shopname.setText(supplierName);
        } else {
            holder.shopname.setText("");
        }
        if (!StringUtils.isEmpty(name)){
            holder.productName.setText(name);
        } else {
            holder.productName.setText("");
        }
        // Holders are recycled, so with no image any pending load into this view is cancelled and
        // the old picture removed; otherwise a previous row's image could appear here.
        if (!StringUtils.isEmpty(image)){
            ImageLoader.getInstance().displayImage(image, holder.productIv ,DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }

        // The double is concatenated as is, so 12.5 shows as ￥12.5 and 12 shows as ￥12.0.
        holder.price.setText("￥"+price);
        holder.getBenefits.setText("￥"+forecastEarnings);
        holder.leftTv.setText(starsNum+"评论");
        // A new click listener is set on every bind so a recycled holder's share view always
        // refers to this row's bean.
        holder.toShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still takes
                // effect; with none set, taps do nothing.
                if (onShareClickListener != null){
                    onShareClickListener.Share(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose view fields are filled by ButterKnife.bind in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.to_share)
        TextView toShare;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.left_tv)
        TextView leftTv;
        @BindView(R.id.get_benefits)
        TextView getBenefits;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the bean of the row whose share view was tapped.
     */
    public interface OnShareClickListener{
        void  Share(RepresentProductBean bean);
    }

    public OnShareClickListener getOnShareClickListener() {
        return onShareClickListener;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }
}
