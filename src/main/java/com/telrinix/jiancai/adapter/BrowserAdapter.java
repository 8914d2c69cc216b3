/*
 * Shows browsing history grouped by visit time, with each outer row holding a time label above a
 * nested list of the products seen in that group. Each bind builds a new BrowserProductAdapter
 * from the group's beans and the current check mode. It relays that adapter's per-item check
 * events to one listener set by the caller, tagged with the outer position and the visit time.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BrowserBean;
import com.telrinix.jiancai.bean.BrowserTimeBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.ViewHolder> {
    Context context;
    List<BrowserTimeBean> list;
    LayoutInflater inflater;
    /**
     * This value is passed to each nested adapter when its row is bound, so a change made through
     * setCheck reaches a row only when that row is bound again.
     */
    boolean isCheck;
    OnCheckListener onCheckListener;

    public BrowserAdapter(List<BrowserTimeBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.browser_adapter_time_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        BrowserTimeBean browserTimeBean = list.get(position);
        List<BrowserBean> browserBeans = browserTimeBean.getBrowserBeans();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.productrv.setLayoutManager(linearLayoutManager);
        // A fresh nested adapter per bind ties the check callback below to this group, not to
        // whichever group the recycled holder showed earlier.
        final BrowserProductAdapter browserProductAdapter = new BrowserProductAdapter(context, browserBeans, isCheck);
        holder.productrv.setAdapter(browserProductAdapter);
        String visitTime = browserTimeBean.getVisitTime();
        if (!StringUtils.isEmpty(visitTime)) {
            holder.time.setText(visitTime);
        }

        browserProductAdapter.setBrowserOnClickCheckListener(new BrowserProductAdapter.BrowserOnClickCheckListener() {
            @Override
            public void check(String id, boolean isCheck) {
                if (onCheckListener != null) {
                    // position is the adapter position at bind time, and the handler keeps that
                    // value until the row is bound again.
                    onCheckListener.check(position,visitTime,id, isCheck);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.productrv)
        RecyclerView productrv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnCheckListener getOnCheckListener() {
        return onCheckListener;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Receives the group position and visit time together with the product id and its new checked
     * state.
     */
    public interface OnCheckListener {
        void check(int position,String visitTime,String id, boolean isCheck);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

}
