/*
 * Renders stage names as a row of tabs where only the row whose position equals chooseId gets the
 * white-on-blue style and every other row gets the plain style. The adapter never changes chooseId
 * itself: a tap only hands the row's position to the registered listener, and moving the highlight
 * is left to the caller through setChooseId. The list, context and inflater are fixed at
 * construction.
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

import java.util.List;

/**
 * Decoration stages. The stage at chooseId is highlighted, and a tap reports its position.
 */
public class DecorateTypeAdapter extends RecyclerView.Adapter<DecorateTypeAdapter.ViewHolder> {
    /**
     * Stage labels in display order; getItemCount is its size, so it must not be null.
     */
    List<String> list;
    Context context;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, the stage the plan screen loads first. The caller notifies after changing it.
     */
    int chooseId = 0;

    public DecorateTypeAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        // Created once from the constructor's context and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.decorate_type_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.typeName.setText(list.get(position));
        // Both branches set both the text colour and the background, because a recycled holder
        // keeps the style of the row it showed last; without the else branch an old highlight
        // would stay on a different stage.
        if (position == chooseId) {
            holder.typeName.setTextColor(context.getResources().getColor(R.color.white));
            holder.typeName.setBackgroundResource(R.drawable.buttonround_blue);
        } else {
            holder.typeName.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
            holder.typeName.setBackgroundResource(R.color.main_bg);
        }
        // The listener field is read when the click happens, not at bind time, so it may be
        // registered after rows are bound; the position reported is the one captured at the last
        // bind of this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only stores the index; an index outside 0 to size-1 leaves no row highlighted.
     */
    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_name)
        TextView typeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
