/*
 * Shows a horizontal row of tabs from NevagationBean names and highlights the tab at
 * choosePosition with an underline and colour. A tap only reports its position and bean to
 * OnHorizeViewItemClick; it does not move the highlight. The host has to call setChoosePosition
 * and then notify the adapter before the highlight changes, because the setter only stores the
 * index.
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
import com.telrinix.jiancai.bean.NevagationBean;

import java.util.List;

//首页水平公用adapter
public class MyShopHorizeReclerAdapter extends RecyclerView.Adapter<MyShopHorizeReclerAdapter.ViewHolder> {

    List<NevagationBean> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Index of the highlighted tab. The default 0 highlights the first tab, and an index outside
     * the list highlights none.
     */
    int choosePosition = 0;

    public MyShopHorizeReclerAdapter(List<NevagationBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnHorizeViewItemClick {
        void onItemClick(int position, NevagationBean bean);
    }

    OnHorizeViewItemClick onHorizeViewItemClick;

    public OnHorizeViewItemClick getOnHorizeViewItemClick() {
        return onHorizeViewItemClick;
    }

    public void setOnHorizeViewItemClick(OnHorizeViewItemClick onHorizeViewItemClick) {
        this.onHorizeViewItemClick = onHorizeViewItemClick;
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.index_horize_view_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final NevagationBean bean = list.get(position);
        // Both branches set the underline and text colour, so a recycled tab that was highlighted
        // is cleared. INVISIBLE keeps the underline's space, so tabs keep the same height when the
        // choice moves.
        if (choosePosition == position) {
            holder.line.setVisibility(View.VISIBLE);
            holder.line.setBackgroundResource(R.color.button_onclick);
            holder.textView.setTextColor(context.getResources().getColor(R.color.button_onclick));
        } else {
            holder.line.setVisibility(View.INVISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
        }
        holder.textView.setText(bean.getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHorizeViewItemClick != null) {
                    // position is the index this holder was bound with, captured by the listener
                    // and reported together with its bean.
                    onHorizeViewItemClick.onItemClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView textView;
        @BindView(R.id.line)
        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
