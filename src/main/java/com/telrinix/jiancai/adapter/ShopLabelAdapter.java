/*
 * Binds labels into a RecyclerView and marks one of them by position. The label whose index equals
 * chooseId gets a visible underline and the highlight colour; all others get a hidden underline
 * and the plain colour. A tap does not move the mark. It hands the label id and position to the
 * listener, and to highlight the tapped label the caller must call setChooseId and then refresh
 * the adapter.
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
import com.telrinix.jiancai.bean.ShopLabelBean;

import java.util.List;

/**
 * Horizontal strip of shop labels. The chosen label is underlined and starts at the first one; a
 * tap is passed to OnItemClickListener with the label id and position.
 */
public class ShopLabelAdapter extends RecyclerView.Adapter<ShopLabelAdapter.ViewHolder> {
    List<ShopLabelBean> list;
    Context context;
    LayoutInflater inflater;
    /**
     * An index into list, not a label id; 0 marks the first label. A value outside 0 to size-1
     * leaves no label highlighted.
     */
    int chooseId = 0;
    OnItemClickListener onItemClickListener;

    public ShopLabelAdapter(List<ShopLabelBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index; rows show the change after they are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.index_horize_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ShopLabelBean bean = list.get(position);
        if (chooseId == position) {
            holder.line.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.button_onclick));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so the text does not shift
            // when the mark moves.
            holder.line.setVisibility(View.INVISIBLE);
            holder.textView.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
        }
        holder.textView.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the index captured when this row was bound.
                    onItemClickListener.onItemClick(bean.getId(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String labelId, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
