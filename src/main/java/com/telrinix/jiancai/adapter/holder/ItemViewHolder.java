/*
 * Wraps one RecyclerView row view; bind has an empty body, so calling it changes nothing.
 */
package com.telrinix.jiancai.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
     public void bind(String data){
    }
}
