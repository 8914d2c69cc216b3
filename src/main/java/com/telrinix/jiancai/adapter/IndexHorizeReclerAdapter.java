/*
 * Shows a horizontal strip of NevagationBean names in a RecyclerView, with the selected entry
 * marked by a visible underline. choosePosition holds the selection. onBindViewHolder compares it
 * with each position to show or hide the line, and passes taps on the text, with their position
 * and bean, to an optional OnHorizeViewItemClick.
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

public class IndexHorizeReclerAdapter extends RecyclerView.Adapter<IndexHorizeReclerAdapter.ViewHolder> {
    Context context;
    List<NevagationBean> list;
    LayoutInflater inflater;
    OnHorizeViewItemClick onHorizeViewItemClick;
    /**
     * The index of the tab whose line is shown. It starts at 0, so the first tab is marked before
     * any choice is made.
     */
    int choosePosition = 0;

    public IndexHorizeReclerAdapter(List<NevagationBean> list, Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public OnHorizeViewItemClick getOnHorizeViewItemClick() {
        return onHorizeViewItemClick;
    }

    public void setOnHorizeViewItemClick(OnHorizeViewItemClick onHorizeViewItemClick) {
        this.onHorizeViewItemClick = onHorizeViewItemClick;
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    /**
     * This only stores the index. Rows already on screen keep their current line until they are
     * bound again, so the caller must refresh them after changing it.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    @NonNull
    @Override
    public IndexHorizeReclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.index_horize_view_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final NevagationBean bean = list.get(position);
        // INVISIBLE rather than GONE keeps the line's space, so the text does not shift when the
        // selection moves.
        if (choosePosition == position){
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.INVISIBLE);
        }

        holder.textView.setText(bean.getName());
        // Only the text view takes clicks. The handler reports the tap but does not change
        // choosePosition itself; the listener is expected to do that.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHorizeViewItemClick!=null){
                    onHorizeViewItemClick.onItemClick(position,bean);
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
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnHorizeViewItemClick{

        /**
         * Receives the position captured at bind time, together with the bean shown there.
         */
        void onItemClick(int position, NevagationBean bean);
    }
}
