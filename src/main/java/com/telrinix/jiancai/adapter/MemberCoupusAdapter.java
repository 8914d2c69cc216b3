/*
 * Binds a list of SuperCoupusBean to small coupon cards in a RecyclerView. onCreateViewHolder
 * inflates member_coupus_adapter_item, and ButterKnife fills the holder's two TextViews.
 * onBindViewHolder then writes a value line and a threshold line for the bean at that position.
 * The list is held by reference, so after changing it the caller must call a notify method.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SuperCoupusBean;

import java.util.List;

/**
 * Small member coupon cards: the amount, or the discount for type 7, over the spending threshold.
 */
public class MemberCoupusAdapter extends RecyclerView.Adapter<MemberCoupusAdapter.ViewHolder> {
    Context context;
    List<SuperCoupusBean> list;
    LayoutInflater inflater;

    public MemberCoupusAdapter(Context context, List<SuperCoupusBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.member_coupus_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SuperCoupusBean bean = list.get(position);
        // Type 7 shows the count as a discount rate, e.g. count 8 gives "8折". Any other type shows
        // it as money, e.g. "￥8".
        if (bean.getType() == 7) {//7折扣券
            holder.count.setText(bean.getCount() + "折");
        } else {
            holder.count.setText("￥" + bean.getCount());
        }
        // The threshold line wraps the limit, e.g. limit 100 gives "满100可用".
        holder.typeStr.setText("满" + bean.getLimitCount() + "可用");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.type_str)
        TextView typeStr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
