/*
 * Shows commission orders as RecyclerView rows: supplier name, status, product picture and name,
 * pay and finish times, order number, order amount and the expected earnings. onCreateViewHolder
 * inflates each row, and ButterKnife fills the ViewHolder's fields. onBindViewHolder then copies
 * one SplitOrderBean from the shared list into them. A copy control in each row puts that row's
 * order number on the system clipboard through copyText, which uses the context given to the
 * constructor.
 */
package com.telrinix.jiancai.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SplitOrderBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class SplitOrderAdapter extends RecyclerView.Adapter<SplitOrderAdapter.ViewHolder> {

    List<SplitOrderBean> list;
    Context context;
    LayoutInflater inflater;

    public SplitOrderAdapter(List<SplitOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Does not attach the row to parent; RecyclerView adds it, and parent only supplies the
        // layout params.
        View view = inflater.inflate(R.layout.split_order_adpater_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SplitOrderBean bean = list.get(position);
        String supplierName = bean.getSupplierName();
        int state = bean.getState();
        String goodsImage = bean.getGoodsImage();
        String goodsName = bean.getGoodsName();
        String payTime = bean.getPayTime();
        String finishTime = bean.getFinishTime();
        // Declared final because the copy click listener below captures it.
        final String orderNo = bean.getOrderNo();
        double preMoney = bean.getPreMoney();
        final double orderMoney = bean.getOrderMoney();

        if (!StringUtils.isEmpty(supplierName)) {
            holder.shopname.setText(supplierName);
        } else {
            holder.shopname.setText("");
        }
        if (!StringUtils.isEmpty(goodsImage)) {
            ImageLoader.getInstance().displayImage(goodsImage, holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // With no image, any pending load for this recycled view is cancelled and the picture
            // is cleared, so an earlier order's product image cannot appear.
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(goodsName)) {
            holder.productName.setText(goodsName);
        }

        if (!StringUtils.isEmpty(payTime)) {
            holder.payTime.setText(payTime);
        }

        if (!StringUtils.isEmpty(finishTime)) {
            holder.confirmTime.setText(finishTime);
        } else {
            // An empty finish time blanks the field, so a recycled row does not show another
            // order's time.
            holder.confirmTime.setText("");
        }


        if (!StringUtils.isEmpty(orderNo)) {
            // Shows the order number after a label and three spaces.
            holder.orderNo.setText("订单号   " + orderNo);
        }

        // The order amount and the expected earnings are printed as doubles after the currency
        // sign, e.g. 99.0 shows as ￥99.0.
        holder.realMoney.setText("￥" + orderMoney);
        holder.getBenefits.setText("￥" + preMoney);

        // Status codes 0, 1 and 2 map to pending settlement, settled and invalid; each label text
        // ends with a space.
        if (state == 0) {//待结算
            holder.orderStatus.setText("待结算 ");
        } else if (state == 1) {//已经结算
            holder.orderStatus.setText("已结算 ");
        } else if (state == 2) {//失效
            holder.orderStatus.setText("已失效 ");
        }


        // A new listener on each bind makes the click copy this row's orderNo, not that of an
        // order the recycled view showed before.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty order number copies nothing and shows no toast.
                if (!StringUtils.isEmpty(orderNo)) {
                    copyText(orderNo);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //复制文字到剪贴板
    void copyText(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("copy from demo", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
        // Confirms the copy with a long toast, shown after the clip has been placed.
        Toast.makeText(context, "复制成功!", Toast.LENGTH_LONG).show();

    }

    /**
     * Holds the row's thirteen views; ButterKnife.bind fills each annotated field from the row
     * view with the given id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.tap)
        TextView tap;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.pay_time)
        TextView payTime;
        @BindView(R.id.confirm_time)
        TextView confirmTime;
        @BindView(R.id.order_no)
        TextView orderNo;
        @BindView(R.id.copy)
        TextView copy;
        @BindView(R.id.left_tv)
        TextView leftTv;
        @BindView(R.id.real_money)
        TextView realMoney;
        @BindView(R.id.get_benefits)
        TextView getBenefits;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
