/*
 * Binds installment products into rows of image, name, supplier, end time and price, and opens the
 * product detail screen on tap. The superType field is fixed at construction and goes into every
 * Intent. A subclass in this package can therefore reuse all of the row logic with a different
 * value through the package-private constructor. Each bind sets every text and image view in both
 * its branches, so recycled rows carry nothing over from earlier items.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.bean.FenQiProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Installment (分期) products. The row and its income view both open
 * ProductDetailActivity with superType 4 (6 for the deposit-inflation subclass).
 */
public class FenqiProductAdapter extends RecyclerView.Adapter<FenqiProductAdapter.ViewHolder> {
    Context context;
    /**
     * The wildcard lets a list of any FenQiProductBean subtype be passed in without copying; the
     * adapter only reads from it with get and size.
     */
    List<? extends FenQiProductBean> list;
    LayoutInflater inflater;
    /** The superType that the product detail opens with. */
    final int superType;

    /**
     * Public entry for plain installment products; it delegates with superType 4.
     */
    public FenqiProductAdapter(Context context, List<FenQiProductBean> list) {
        this(context, list, 4);
    }

    /**
     * Package-private, so only classes in this package can choose a different superType.
     */
    FenqiProductAdapter(Context context, List<? extends FenQiProductBean> list, int superType) {
        this.context = context;
        this.list = list;
        this.superType = superType;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ying_xiao_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FenQiProductBean bean = list.get(position);
        final String marketingGoodsId = bean.getMarketingGoodsId();
        final String goodsId = bean.getGoodsId();
        String name = bean.getName();
        String image = bean.getImage();
        String supplierName = bean.getSupplierName();
        String endTime = bean.getEndTime();
        // Hidden on every bind, so rows of this adapter never show the comparison-price area of
        // the layout.
        holder.comPriceLayout.setVisibility(View.GONE);
        // Empty text is set explicitly instead of leaving the view alone, so a recycled row does
        // not keep the previous product's name; the same holds for shop name and end time below.
        if (!StringUtils.isEmpty(name)) {
            holder.productName.setText(name);
        } else {
            holder.productName.setText("");
        }
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling before clearing the drawable keeps a late download for an earlier product
            // from reappearing in this row.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(supplierName)) {
            holder.shopName.setText(supplierName);
        } else {
            holder.shopName.setText("");
        }
        if (!StringUtils.isEmpty(endTime)) {
            // The suffix 结束 follows the time value: a time T shows as T then 结束.
            holder.endTime.setText(endTime + "结束");
        } else {
            holder.endTime.setText("");
        }
        // The price is not checked; a null reference would show as ￥null through concatenation.
        holder.price.setText("￥" + bean.getPrice());
        // One listener serves both the income view and the whole row, so both open the same detail
        // screen with the same extras. goodsId goes under "id", and the values are the ones
        // captured in this bind.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                intent.putExtra("marketingGoodsId", marketingGoodsId);
                intent.putExtra("superType", superType);
                context.startActivity(intent);
            }
        };
        holder.income.setOnClickListener(open);
        holder.itemView.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.com_price_layout)
        RelativeLayout comPriceLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
