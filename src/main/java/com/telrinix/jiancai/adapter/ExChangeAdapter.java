/*
 * Shows exchange records as rows of image, name, price and time. The currency label comes from
 * SharedPreferencesUtil at each bind, not from the record. There is no click handling. The list
 * passed in is used as it is, and getItemCount follows its size.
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
import com.telrinix.jiancai.bean.ExchangeRecordBean;
import com.telrinix.jiancai.constant.SharedPreferencesUtil;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

/**
 * Exchange records of the gold mall: the goods, the price paid in the market's currency and the
 * time.
 */
public class ExChangeAdapter extends RecyclerView.Adapter<ExChangeAdapter.ViewHolder> {
    List<ExchangeRecordBean> list;
    Context context;
    LayoutInflater inflater;

    public ExChangeAdapter(List<ExchangeRecordBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.exchange_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExchangeRecordBean bean = list.get(position);
        // Read on every bind under the SUPER_MARKET_NAME key, so a changed name appears on rows as
        // they are rebound.
        String marketName = SharedPreferencesUtil.getInstance(context).getString(SharedPreferencesUtil.SUPER_MARKET_NAME);
        if (!StringUtils.isEmpty(bean.getImage())) {
            ImageLoader.getInstance().displayImage(bean.getImage(), holder.piv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // The load is cancelled before the allmorentu placeholder is set, so a late download
            // for an earlier record cannot replace it.
            ImageLoader.getInstance().cancelDisplayTask(holder.piv);
            holder.piv.setImageResource(R.mipmap.allmorentu);
        }
        holder.name.setText(bean.getName());
        // Plain concatenation with no separator: a price of 120 and a name N show as "120N". A
        // null reference on either side is written as the text "null".
        holder.price.setText(bean.getPrice() + marketName);
        holder.time.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.piv)
        ImageView piv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
