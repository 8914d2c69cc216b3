/*
 * Supplies the rows of a menu of CatogeryMenuBean names, one of which, the row at position
 * chooseid, is drawn as selected. setChooseid moves the selection and redraws, and getView styles
 * each row by comparing its position with chooseid. The list is read by reference, so the caller
 * notifies after changing it.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.CatogeryMenuBean;

import java.util.List;

/**
 * Left menu of the category pages. The row at chooseid is shown on white with its marker line.
 */
public class CatogeryMenuAdapter extends BaseAdapter {
    List<CatogeryMenuBean> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is selected before any setChooseid call. A value outside 0 to
     * getCount() - 1 leaves no row highlighted.
     */
    int chooseid = 0;

    /**
     * type: both category pages pass 2; the rows look the same for any value.
     */
    public CatogeryMenuAdapter(List<CatogeryMenuBean> list, Context context, int type) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Moves the highlight and redraws the menu.
     */
    public void setChooseid(int chooseid) {
        this.chooseid = chooseid;
        // Makes the list call getView again for its visible rows, which is how the old row loses
        // its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.catogery_menu_adapter_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.menu_name);
        View line = convertView.findViewById(R.id.line);
        name.setText(list.get(position).getName());
        // Both branches set the background, the line and the colour, so a recycled row that was
        // selected loses its highlight when it is reused for another position.
        if (position == chooseid) {
            convertView.setBackgroundResource(R.color.white);
            line.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.button_onclick));
        } else {
            convertView.setBackgroundResource(R.color.main_bg);
            // INVISIBLE, unlike GONE, keeps the line's space in the layout whether or not the row
            // is selected.
            line.setVisibility(View.INVISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.button_onclick_text));
        }
        return convertView;
    }
}
