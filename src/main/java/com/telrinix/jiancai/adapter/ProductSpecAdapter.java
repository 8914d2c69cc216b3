/*
 * Lists product specs, one row per SpeBean, each showing the spec name above a nested list of its
 * options built with ProductSubSpeAdapter. chMap maps a spec id to the selected option id. getView
 * looks up that id for the row and hands it to the nested adapter, so the shown choice follows
 * chMap as it stands when the row is bound. Taps on an option go to OnClickSpecListner with that
 * option's spec id, attribute id and name. This class only reads chMap and never writes it.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SpeBean;
import com.telrinix.jiancai.bean.SubSpeBean;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSpecAdapter extends BaseAdapter {

    List<SpeBean> list;
    Context context;
    LayoutInflater inflater;
    OnClickSpecListner onClickSpecListner;
    Map<String, String> chMap = new HashMap<>();
    /**
     * Held and exposed through its getter and setter only; nothing in this class reads it.
     */
    Map<String, String> chString = new HashMap<>();

    public ProductSpecAdapter(List<SpeBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        return list.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are reused. A new view gets a holder stored as its tag, and a recycled view gives
        // that holder back, so every field below must be set on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_spec_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SpeBean speBean = list.get(position);
        // An empty value clears the text so a reused row does not keep the previous spec's name.
        if (!StringUtils.isEmpty(speBean.getValue())) {
            viewHolder.name.setText(speBean.getValue());
        } else {
            viewHolder.name.setText("");
        }
        final String specId = speBean.getId();
        final List<SubSpeBean> subSpecList = speBean.getSpecAttributeList();
        // Stays null when chMap is null, empty or has no entry for this spec, so no selection is
        // passed to the nested adapter.
        String subId = null;
        if (chMap != null && chMap.size() > 0) {
            if (chMap.containsKey(specId)) {
                subId = chMap.get(specId);
            }
        }

        if (subSpecList != null && subSpecList.size() > 0) {
            ProductSubSpeAdapter productSubSpeAdapter = new ProductSubSpeAdapter(subSpecList, context, subId);
            viewHolder.mySubSpeGv.setAdapter(productSubSpeAdapter);
            viewHolder.mySubSpeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    if (onClickSpecListner != null) {
                        // The ids come from the tapped option itself, not from the row's specId
                        // captured above.
                        String tappedSpecId = subSpecList.get(pos).getSpecId();
                        String tappedAttrId = subSpecList.get(pos).getAttrId();
                        String name = subSpecList.get(pos).getName();
                        onClickSpecListner.onClickItem(tappedSpecId, tappedAttrId, name);
                    }
                }
            });
        } else {
            // A spec with no options clears both the adapter and the handler, so a reused row
            // shows no stale options and fires no old callback.
            viewHolder.mySubSpeGv.setAdapter(null);
            viewHolder.mySubSpeGv.setOnItemClickListener(null);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.mySubSpe_gv)
        CustomListView mySubSpeGv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnClickSpecListner {
        void onClickItem(String specId, String attrId, String subName);
    }

    public OnClickSpecListner getOnClickSpecListner() {
        return onClickSpecListner;
    }

    public void setOnClickSpecListner(OnClickSpecListner onClickSpecListner) {
        this.onClickSpecListner = onClickSpecListner;
    }

    public Map<String, String> getChMap() {
        return chMap;
    }

    public void setChMap(Map<String, String> chMap) {
        this.chMap = chMap;
    }

    public Map<String, String> getChString() {
        return chString;
    }

    public void setChString(Map<String, String> chString) {
        this.chString = chString;
    }


}
