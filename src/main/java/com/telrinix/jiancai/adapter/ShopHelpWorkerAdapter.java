/*
 * Binds shop staff rows into a RecyclerView, filling name, phone and a label whose text depends on
 * the staff state. A tap on that label goes to the one listener set through
 * setOnUpdateWorkerListener, which receives only the staff id. The adapter changes no state
 * itself, so to show a new label the caller must update the bean in the list and refresh the
 * adapter.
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
import com.telrinix.jiancai.bean.ShopHelpWorkerBean;

import java.util.List;

/**
 * A shop's staff with name, phone and a state label. Taps on that label are passed out by staff
 * id.
 */
public class ShopHelpWorkerAdapter extends RecyclerView.Adapter<ShopHelpWorkerAdapter.ViewHolder> {
    /**
     * Held by reference as passed in, so changes the caller makes to this list appear after a
     * notify call.
     */
    List<ShopHelpWorkerBean> list;
    Context context;
    LayoutInflater inflater;
    OnUpdateWorkerListener onUpdateWorkerListener;

    public ShopHelpWorkerAdapter(List<ShopHelpWorkerBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.shop_help_worker_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopHelpWorkerBean bean = list.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        // State 1 is an active staff member, who can be disabled; 0 is disabled.
        if (bean.getState() == 1) {
            holder.stateTv.setText("禁用");
        } else {
            holder.stateTv.setText("启用");
        }
        // A fresh listener is set on every bind, so a recycled holder reports the id of the bean
        // it shows now, not the one it showed before. The null check lets rows be tapped before
        // any listener is set.
        holder.stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateWorkerListener != null) {
                    onUpdateWorkerListener.updateWorker(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnUpdateWorkerListener {
        void updateWorker(String id);
    }

    public void setOnUpdateWorkerListener(OnUpdateWorkerListener onUpdateWorkerListener) {
        this.onUpdateWorkerListener = onUpdateWorkerListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.state_tv)
        TextView stateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
