/*
 * Shows SplitShopListBean shops in a RecyclerView with an image, name, level, rating, sales count
 * and a button reflecting the applied state. onBindViewHolder fills each row, picks the button's
 * text and style from isApplied, and turns the rating into filled or empty star images through
 * setStart. A button tap is reported only for rows whose isApplied is 1; the supplier id is passed
 * as a string to OnRemoveRepresentShopListener. The adapter itself changes neither the bean nor
 * the list, so the caller updates the data and notifies the adapter.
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
import com.telrinix.jiancai.bean.SplitShopListBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class SplitShopAdapter extends RecyclerView.Adapter<SplitShopAdapter.ViewHolder> {
    /**
     * Held by reference as passed; changes show up only after the caller notifies the adapter.
     */
    List<SplitShopListBean> list;
    Context context;
    LayoutInflater inflater;
    OnRemoveRepresentShopListener onRemoveRepresentShopListener;

    public SplitShopAdapter(List<SplitShopListBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.split_shop_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SplitShopListBean bean = list.get(position);
        String image = bean.getImage();
        String name = bean.getName();
        int level = bean.getLevel();
        double stars = bean.getStars();
        int sellCount = bean.getSellCount();
        // isApplied and supplierId are final so the click listener captures the values from this
        // bind.
        final int isApplied = bean.getIsApplied();
        final int supplierId = bean.getSupplierId();
        // Recycled holders keep their old image, so when this shop has none, any pending load is
        // cancelled and the view is cleared.
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.shopIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.shopIv);
            holder.shopIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(name)) {
            holder.shopName.setText(name);
        } else {
            holder.shopName.setText("");
        }
        // The "" prefix turns the int into a String; a bare int passed to setText would be read as
        // a string resource id.
        holder.level.setText("" + level);
        // A double prints with a decimal point, so a rating of 4 shows as 4.0.
        holder.score.setText("" + stars);
        holder.saleNum.setText("销量" + sellCount);
        // isApplied 1 shows 取消代言 on a grey background; any other value shows 申请代言 in white on
        // blue.
        if (isApplied == 1) {
            holder.rightBtn.setText("取消代言");
            holder.rightBtn.setBackgroundResource(R.drawable.buttonround_16dpgreywhite2);
            holder.rightBtn.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
        } else {
            holder.rightBtn.setText("申请代言");
            holder.rightBtn.setBackgroundResource(R.drawable.buttonround_blue);
            holder.rightBtn.setTextColor(context.getResources().getColor(R.color.white));

        }
        // A new listener is set on each bind so a recycled button reports this row's values.
        holder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只有逆操
                if (onRemoveRepresentShopListener != null && isApplied == 1) {
                    // The id is sent as a decimal string, so supplierId 37 arrives as "37"; the
                    // listener is read at tap time.
                    onRemoveRepresentShopListener.onRemoveShop("" + supplierId);
                }
            }
        });
        //评分
        if (stars < 1) {
            // Only whole stars count and any fraction is dropped: 3.7 falls in the 3-to-4 branch,
            // giving three filled and two empty stars. Values below 1, including negatives, leave
            // all five empty.
            setStart(holder.start1, false);
            setStart(holder.start2, false);
            setStart(holder.start3, false);
            setStart(holder.start4, false);
            setStart(holder.start5, false);
        } else if (stars >= 1 && stars < 2) {
            // Every branch sets all five images, since a recycled holder still shows the stars of
            // the row it last displayed.
            setStart(holder.start1, true);
            setStart(holder.start2, false);
            setStart(holder.start3, false);
            setStart(holder.start4, false);
            setStart(holder.start5, false);
        } else if (stars >= 2 && stars < 3) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, false);
            setStart(holder.start4, false);
            setStart(holder.start5, false);
        } else if (stars >= 3 && stars < 4) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, true);
            setStart(holder.start4, false);
            setStart(holder.start5, false);
        } else if (stars >= 4 && stars < 5) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, true);
            setStart(holder.start4, true);
            setStart(holder.start5, false);
        } else if (stars >= 5) {
            // Ratings of 5 or more, such as 6.2, are capped at five filled stars.
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, true);
            setStart(holder.start4, true);
            setStart(holder.start5, true);
        }

    }

    /**
     * Shows the pinjia image when isOn is true and pinjiano otherwise; every star in
     * onBindViewHolder passes through here.
     */
    void setStart(ImageView imageView, boolean isOn) {
        if (isOn) {
            imageView.setImageResource(R.mipmap.pinjia);
        } else {
            imageView.setImageResource(R.mipmap.pinjiano);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a shop row's views; ButterKnife.bind fills them in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_iv)
        ImageView shopIv;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.start1)
        ImageView start1;
        @BindView(R.id.start2)
        ImageView start2;
        @BindView(R.id.start3)
        ImageView start3;
        @BindView(R.id.start4)
        ImageView start4;
        @BindView(R.id.start5)
        ImageView start5;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.right_btn)
        TextView rightBtn;
        @BindView(R.id.sale_num)
        TextView saleNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SplitShopAdapter.OnRemoveRepresentShopListener getOnRemoveRepresentShopListener() {
        return onRemoveRepresentShopListener;
    }

    public void setOnRemoveRepresentShopListener(SplitShopAdapter.OnRemoveRepresentShopListener onRemoveRepresentShopListener) {
        this.onRemoveRepresentShopListener = onRemoveRepresentShopListener;
    }

    /**
     * Receives the supplier id, as a string, of an applied row whose button was tapped.
     */
    public interface OnRemoveRepresentShopListener {
        void onRemoveShop(String shopId);
    }
}
