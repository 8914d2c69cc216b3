/*
 * Fills a category page list where each row has a heading and a MyGridView of that category's
 * third-level items from getClassify3. Brand rows fill the grid with CatogeryBankGridViewAdapter
 * and other rows with CatogeryContentGridViewAdapter. Tapping a grid item in either kind of row
 * opens SearchResultActivity with the item's name as keyword and searchType 1. dataSetChanged
 * replaces the list's contents in place and refreshes the list.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.SearchResultActivity;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面的内容
 */

public class CatogeryMenuCotentAdapter extends BaseAdapter {
    List<CatogeryMenuBean> list;

    Context context;
    LayoutInflater inflater;
    String cid="";

    public void setCid(String cid) {
        this.cid = cid;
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
        // Ids come from the bean's hashCode, so two beans with equal hashes share an id.
        return list.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; its ViewHolder rides in the
        // view's tag so later binds skip the findViewById calls.
        if (convertView==null){
            // With a null root, the layout params on the item layout's root element are not
            // applied.
            convertView=inflater.inflate(R.layout.catogery_page_item,null);
            viewHolder=new ViewHolder();
            viewHolder.textView=convertView.findViewById(R.id.catogery_name);
            viewHolder.gridView=convertView.findViewById(R.id.catogery_content);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        final String name=list.get(position).getName();
        viewHolder.textView.setText(name);
        final List<CatogeryMenuBean> items=list.get(position).getClassify3();
        // The grid gets a copy of items while the click handlers index the original; both have the
        // same order, so a grid position picks the same bean, and a null or empty items list
        // leaves an empty grid whose handler never runs.
        final List<CatogeryMenuBean> gridViewList=new ArrayList<>();
        if (list.get(position).isBrand()){
            if (items!=null&&items.size()>0)
                gridViewList.addAll(items);
            CatogeryBankGridViewAdapter adapter=new CatogeryBankGridViewAdapter(gridViewList,context);
            viewHolder.gridView.setAdapter(adapter);
            // The listener is replaced on every bind, so a recycled row opens its own items and
            // not those of the row it showed before.
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CatogeryMenuBean bean=items.get(position);
                    Intent intent=new Intent(context, SearchResultActivity.class);
                    intent.putExtra("keyword",bean.getName());
                    intent.putExtra("searchType",1);
                    context.startActivity(intent);
                }
            });
        }else {
            if (items!=null&&items.size()>0)
                gridViewList.addAll(items);
            CatogeryContentGridViewAdapter adapter=new CatogeryContentGridViewAdapter(gridViewList,context);
            viewHolder.gridView.setAdapter(adapter);
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CatogeryMenuBean bean=items.get(position);
                    Intent intent=new Intent(context, SearchResultActivity.class);
                    intent.putExtra("keyword",bean.getName());
                    intent.putExtra("searchType",1);
                    context.startActivity(intent);
                }
            });
        }


        return convertView;
    }

    public CatogeryMenuCotentAdapter(List<CatogeryMenuBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

    /**
     * mList must be a different list from the adapter's own: list is cleared first, so passing
     * that same list would leave it empty.
     */
    public void dataSetChanged(List<CatogeryMenuBean> mList){
        list.clear();
        list.addAll(mList);
        super.notifyDataSetChanged();
    }

    /**
     * Cached in the row view's tag to hold the heading and grid views found at inflation.
     */
    class ViewHolder{
        TextView textView;
        MyGridView gridView;
    }



}
