/*
 * Holds a header row's view for a RecyclerView; top_layout is never assigned within this class.
 */
package com.telrinix.jiancai.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
    LinearLayout top_layout;
}
