/*
 * Feeds a grid of benefits from a list of string maps and reuses row views through a holder kept
 * in the view's tag. Each getView fills the name, loads the image URL when one is set, and takes
 * the opacity and text colour from the "isLightUp" flag. The position doubles as the item id.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Grid of member benefits, each a map with "name", "image" and "isLightUp". Lit benefits ("1")
 * show in the highlight colour at full opacity, the others greyed out.
 */
public class BenefitAdapter extends BaseAdapter {
    List<Map<String, String>> list;
    Context context;
    LayoutInflater inflater;

    public BenefitAdapter(List<Map<String, String>> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two views are looked up once. A recycled row gets its
        // holder back from the tag and skips the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.benefit_adapter_item, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.benefit_iv);
            holder.name = convertView.findViewById(R.id.benefit_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> map = list.get(position);
        holder.name.setText(map.get("name"));
        String image = map.get("image");
        // A null or empty image skips loading and leaves the icon as it was.
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.icon, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }
        // Only the exact string "1" counts as lit. null, "0" or "true" all give the greyed look.
        boolean lit = "1".equals(map.get("isLightUp"));
        // Alpha and colour are set on every call in both cases, so a recycled row never carries
        // the lit state of the row it showed before. For example, a lit row reused for an unlit
        // entry drops to 0.4.
        holder.icon.setAlpha(lit ? 1f : 0.4f);
        holder.name.setTextColor(context.getResources().getColor(lit ? R.color.button_onclick : R.color.bottom_text));
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
