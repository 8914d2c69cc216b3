/*
 * Fills the product rows of one shop in the order confirmation screen from a list of
 * ShoppingProductBean, showing image, name, spec, price, quantity and chosen coupon. getView
 * inflates a row once, keeps its ViewHolder in the row's tag and refills it from the bean on every
 * call. A tap on the coupon area passes the product's supplier id and goods id to one listener
 * held in a static field, so every instance of the adapter shares it.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class ConOrderProductAdapter extends BaseAdapter{
    Context context;
    /**
     * Held by reference, so the caller's later changes reach this adapter.
     */
    List<ShoppingProductBean> list;
    LayoutInflater inflater;


    public ConOrderProductAdapter(Context context, List<ShoppingProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the bean's hash code as the row id, so the id depends on how the bean defines
        // hashCode.
        return list.get(position).hashCode();
    }

    static class ViewHolder {
        @BindView(R.id.left_iv)
        ImageView leftIv;
        @BindView(R.id.productname)
        TextView productname;
        @BindView(R.id.skucode)
        TextView skucode;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.right_lay)
        LinearLayout rightLay;
        @BindView(R.id.left_tv)
        TextView leftTv;
        @BindView(R.id.left_tv2)
        TextView leftTv2;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.right_tv)
        TextView rightTv;
        @BindView(R.id.coupus)
        TextView coupus;
        @BindView(R.id.right1)
        TextView right1;
        @BindView(R.id.coupus_layout)
        RelativeLayout coupusLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Static, so setting it through any instance replaces the listener for all product rows in
     * every list.
     */
    static OnCoupusOnClickListener onCoupusOnClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row comes with its holder in the tag, so the lookup by id runs only once per
        // row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingProductBean shoppingProductBean = list.get(position);
        String image = shoppingProductBean.getImage();
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.leftIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling the pending load keeps an earlier image request of a recycled row from
            // landing in it after it was cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.leftIv);
            holder.leftIv.setImageDrawable(null);
        }
        String name = shoppingProductBean.getName();
        if (!StringUtils.isEmpty(name)) {
            holder.productname.setText(name);
        } else {
            holder.productname.setText("");
        }
        String skuCode = shoppingProductBean.getSkuCode();
        if (!StringUtils.isEmpty(skuCode)) {
            holder.skucode.setText(skuCode);
        } else {
            // An empty spec code shows the fixed spec label in its place.
            holder.skucode.setText("规格");
        }
        holder.num.setText("x" + shoppingProductBean.getNum());
        BigDecimal price = shoppingProductBean.getPrice();
        // A null price shows as ￥0; otherwise the BigDecimal text is used as is, so 12.50 shows as
        // ￥12.50 with its scale kept.
        if (price != null) {
            holder.price.setText("￥" + price.toString());
        } else {
            holder.price.setText("￥0");
        }
        // With a coupon id set, the label takes the name of the entry in getCoupons() whose id
        // equals it. If no id matches, the label shows the prompt to choose a coupon.
        if(shoppingProductBean.getCoupusId()!=null){
            holder.coupus.setText("请选择优惠券");
            //显示优惠券信息
            for(int i=0;i<shoppingProductBean.getCoupons().size();i++){
                // No break follows a match, so if several coupons share the id the last one's name
                // stays.
                if(shoppingProductBean.getCoupusId().equals(shoppingProductBean.getCoupons().get(i).getId())){
                    holder.coupus.setText(shoppingProductBean.getCoupons().get(i).getName());
                }
            }

        }else{
            holder.coupus.setText("请选择优惠券");
        }
        // A new listener is set on each call so that a recycled row reports the bean of its
        // current position.
        holder.coupusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCoupusOnClickListener!=null){
                    onCoupusOnClickListener.chooseCoupus(shoppingProductBean.getSupplierId(),shoppingProductBean.getGoodsId());
                }
            }
        });
        return convertView;
    }

    public OnCoupusOnClickListener getOnCoupusOnClickListener() {
        return onCoupusOnClickListener;
    }

    /**
     * Writes the static field, though called on an instance.
     */
    public void setOnCoupusOnClickListener(OnCoupusOnClickListener onCoupusOnClickListener) {
        ConOrderProductAdapter.onCoupusOnClickListener = onCoupusOnClickListener;
    }

    public interface OnCoupusOnClickListener{
        void chooseCoupus(String supplierId,String goodId);
    }
}
