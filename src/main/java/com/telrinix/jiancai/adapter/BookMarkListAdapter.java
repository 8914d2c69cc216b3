/*
 * Lists bookmarked spending entries, with each row showing the goods name, brand, amount and time.
 * Binding copies the bean's fields into the row and blanks empty text, so a recycled row shows no
 * stale value. A tap on the whole row opens the bookmark edit screen for that entry.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.BookMarkEditextActivity;
import com.telrinix.jiancai.bean.BookMarkBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class BookMarkListAdapter extends RecyclerView.Adapter<BookMarkListAdapter.ViewHolder> {
    Context context;
    List<BookMarkBean> list;
    LayoutInflater inflater;

    public BookMarkListAdapter(List<BookMarkBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.book_mark_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BookMarkBean bookMarkBean = list.get(position);
        String goodsName = bookMarkBean.getGoodsName();
        String brandName = bookMarkBean.getBrandName();
        double consumptionAmount = bookMarkBean.getConsumptionAmount();
        String consumptionTime = bookMarkBean.getConsumptionTime();
        if (!StringUtils.isEmpty(goodsName)) {
            holder.name.setText(goodsName);
        } else {
            holder.name.setText("");
        }
        if (!StringUtils.isEmpty(brandName)) {
            holder.brank.setText(brandName);
        } else {
            holder.brank.setText("");
        }

        // The amount is a double joined to the unit text with default formatting, so 30 shows as
        // "30.0元" and 12.35 shows as "12.35元".
        holder.money.setText(consumptionAmount + "元");
        if (!StringUtils.isEmpty(consumptionTime)) {
            holder.date.setText(consumptionTime);
        } else {
            holder.date.setText("");
        }

        // The listener on itemView is replaced at each bind and captures the final bean, so a
        // recycled row opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookMarkEditextActivity.class);
                // The screen receives type 2 and the bean itself; putting the bean into the intent
                // requires BookMarkBean to be Serializable or Parcelable.
                intent.putExtra("type", 2);
                intent.putExtra("bookMarkBean", bookMarkBean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four text views of one bookmark row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.brank)
        TextView brank;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.date)
        TextView date;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
