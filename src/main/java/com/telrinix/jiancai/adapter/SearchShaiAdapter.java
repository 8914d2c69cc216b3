/*
 * Extends the word grid with one highlighted position. getView takes the parent's TextView and
 * restyles it: buttonround_16dporig with white text for chooseID, and buttonround_16dpgrey with
 * button_onclick_text for the rest.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrinix.jiancai.R;

import java.util.List;

/**
 * Filter words with one chosen entry, shown highlighted.
 */
public class SearchShaiAdapter extends SearchGridViewAdapter {
    /**
     * Position of the chosen word; -1 while nothing is chosen.
     */
    int chooseID = -1;

    public SearchShaiAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // Both branches set the background and the colour, since a recycled cell may have been the
        // chosen one.
        if (position == chooseID) {
            textView.setBackgroundResource(R.drawable.buttonround_16dporig);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.buttonround_16dpgrey);
            textView.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
        }
        return textView;
    }

    public int getChooseID() {
        return chooseID;
    }

    /**
     * Changing the choice does not redraw. The caller must call notifyDataSetChanged for the
     * highlight to move.
     */
    public void setChooseID(int chooseID) {
        this.chooseID = chooseID;
    }
}
