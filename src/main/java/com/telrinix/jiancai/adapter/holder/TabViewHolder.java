/*
 * Wraps a tab row view for a RecyclerView; chooseTab_layout is never assigned within this class.
 */
package com.telrinix.jiancai.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class TabViewHolder extends RecyclerView.ViewHolder {
    LinearLayout chooseTab_layout;
    public TabViewHolder(View itemView) {
        super(itemView);
    }

}
