/*
 * Shows a list of strings in a RecyclerView, one row per string. onCreateViewHolder inflates
 * activity_list_adapter_item and the holder binds its title, then onBindViewHolder writes the
 * string at that position into it. The list is kept by reference and read on every call, so the
 * caller changes it and notifies the adapter itself.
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
 * Activity notices, one text row per entry.
 */
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {
    List<String> list;
    Context context;
    LayoutInflater inflater;

    public ActivityListAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is passed so
        // the row's layout params resolve.
        View view = inflater.inflate(R.layout.activity_list_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills title before onBindViewHolder first reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
