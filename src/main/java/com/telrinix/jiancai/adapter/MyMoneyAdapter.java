/*
 * Lists balance entries in a RecyclerView, one MyMoneyBean per my_money_adapter_item row. The list
 * is kept by reference, so the item count and rows follow the caller's list after a notify call.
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
import com.telrinix.jiancai.bean.MyMoneyBean;

import java.util.List;

/**
 * Balance history: what each entry was, when, and the amount as the server signs it.
 */
public class MyMoneyAdapter extends RecyclerView.Adapter<MyMoneyAdapter.ViewHolder> {
    List<MyMoneyBean> list;
    Context context;
    LayoutInflater inflater;

    /**
     * The list comes before the context here, unlike MemberCoupusAdapter's constructor.
     */
    public MyMoneyAdapter(List<MyMoneyBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_money_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyMoneyBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.time.setText(bean.getTime());
        // Prepending the empty string turns the money value into text, e.g. -20.5 shows as
        // "-20.5". An int passed straight to setText would instead be read as a string resource
        // id.
        holder.money.setText("" + bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
