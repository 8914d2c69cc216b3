/*
 * Lists customers as RecyclerView rows showing an avatar, a nickname, the end of the customer's
 * protection period and the customer's total contribution. Each row is inflated once in
 * onCreateViewHolder, and its views are bound by ButterKnife in the ViewHolder. onBindViewHolder
 * fills them from the SplitCustomerBean at that position in the shared list. The list is kept by
 * reference and read on every bind and count.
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
import com.telrinix.jiancai.bean.SplitCustomerBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class SplitCustomerAdapter extends RecyclerView.Adapter<SplitCustomerAdapter.ViewHolder> {
    List<SplitCustomerBean> list;
    Context context;
    LayoutInflater inflater;

    public SplitCustomerAdapter(List<SplitCustomerBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.split_customer_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SplitCustomerBean bean = list.get(position);
        String avatar = bean.getAvatar();
        String nick = bean.getNick();
        String relationEndTime = bean.getRelationEndTime();
        double sumContribution = bean.getSumContribution();
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().displayImage(avatar, holder.customerIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        } else {
            // An empty avatar still goes to the loader, as a null URI with the same round options,
            // so the loader decides what the view shows in place of a picture.
            ImageLoader.getInstance().displayImage(null, holder.customerIv, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
        if (!StringUtils.isEmpty(nick)) {
            holder.nickName.setText(nick);
        } else {
            // Recycled rows keep their old text, so an empty nickname clears the field.
            holder.nickName.setText("");
        }
        if (!StringUtils.isEmpty(relationEndTime)) {
            // Wraps the time string in a sentence saying the protection period lasts until that
            // time. An empty time leaves the field blank.
            holder.protectTime.setText("客户保护期至" + relationEndTime + "截止");
        } else {
            holder.protectTime.setText("");
        }
        // Prints the double as Java formats it after the currency sign, so 12.5 gives ￥12.5 and 3
        // gives ￥3.0.
        holder.benefit.setText("￥" + sumContribution);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view whose ids match.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customer_iv)
        ImageView customerIv;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.protect_time)
        TextView protectTime;
        @BindView(R.id.benefit)
        TextView benefit;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
