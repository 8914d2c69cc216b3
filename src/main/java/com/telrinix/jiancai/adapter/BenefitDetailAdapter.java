/*
 * Lists split-order income records, one row per bean, showing the product name, income and order
 * amounts, created and settled dates, and the order number. onBindViewHolder copies each bean's
 * fields into the row and blanks any empty text field, so a recycled row shows nothing stale. It
 * also wires a copy button that puts the order number on the system clipboard and confirms with a
 * toast.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SplitOrderBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class BenefitDetailAdapter extends RecyclerView.Adapter<BenefitDetailAdapter.ViewHolder> {
    Context context;
    List<SplitOrderBean> list;
    LayoutInflater inflater;

    public BenefitDetailAdapter(List<SplitOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.benefit_detail_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SplitOrderBean bean = list.get(position);
        String goodsName = bean.getGoodsName();
        String payTime = bean.getPayTime();
        String incomeTime = bean.getIncomeTime();
        final String orderNo=bean.getOrderNo();
        // Amounts are doubles shown with Java's default formatting after the currency sign, so
        // 12.5 shows as "￥12.5" and 12 shows as "￥12.0".
        double incomeMoney = bean.getIncomeMoney();
        double orderMoney = bean.getOrderMoney();
        if (!StringUtils.isEmpty(goodsName)) {
            holder.productName.setText(goodsName);
        } else {
            holder.productName.setText("");
        }
        if (!StringUtils.isEmpty(payTime)) {
            // Date fields get their label prefix only when a date is present; otherwise the view
            // is cleared and shows no label.
            holder.creatTime.setText("创建日" + payTime);
        } else {
            holder.creatTime.setText("");
        }
        if (!StringUtils.isEmpty(incomeTime)) {
            holder.fiishTime.setText("结算日" + incomeTime);
        } else {
            holder.fiishTime.setText("");
        }

        holder.price.setText("￥"+incomeMoney);
        holder.orderPrice.setText("￥"+orderMoney);
        if(!StringUtils.isEmpty(orderNo)){
            holder.orderNo.setText(orderNo);
        } else {
            holder.orderNo.setText("");
        }
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty order number makes the copy button do nothing, so no blank clip is
                // stored and no toast appears.
                if(!StringUtils.isEmpty(orderNo)){
                    copyText(orderNo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the seven text views of one row; copy is the tappable view that triggers the clipboard
     * write.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.order_no)
        TextView orderNo;
        @BindView(R.id.copy)
        TextView copy;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.creat_time)
        TextView creatTime;
        @BindView(R.id.fiish_time)
        TextView fiishTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces whatever is on the system clipboard with num as plain text, then shows a long toast
     * through the adapter's context; the only caller here passes non-empty order numbers.
     */
    void copyText(String num) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("copy from demo", num));
        Toast.makeText(context, "复制成功!", Toast.LENGTH_LONG).show();
    }

}
