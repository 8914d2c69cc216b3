/*
 * Shows a list of CouponBean coupons in an AdapterView through BaseAdapter. getView inflates a
 * row, binds its views through ViewHolder, and writes the amount, the usage-type tag, the name and
 * the expiry date from the bean at that index. getCount and getItem read the list directly, so the
 * list must not shrink between the count and the lookups.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class IndexCoupusListAdapter extends BaseAdapter {

    List<CouponBean> list;
    LayoutInflater inflater;
    Context context;

    public IndexCoupusListAdapter(List<CouponBean> list, Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids come from the bean's hashCode rather than from its index.
        return list.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The view passed in is not reused; each call inflates a new row with no parent. Any field
        // left unset below therefore shows the layout's default text rather than another coupon's
        // values.
        view = inflater.inflate(R.layout.index_coupus_adapter_item,null);
        ViewHolder holder = new ViewHolder(view);

        CouponBean bean = list.get(i);
        // Type 2 is a discount. The count times 10.0 is a double, so its text always has a decimal
        // point; for example, a count of 8 shows 80.0折. Every other type shows a yuan amount such
        // as ￥8.
        if (bean.getType() == 2){
            holder.count.setText(bean.getCount()*10.0+"折");//折扣
        }else{
            holder.count.setText("￥"+bean.getCount());//减免
        }
        //useType:适用类型 1商城 2店铺 3装修设计 4家居保洁 5装修施工 6维修服务 7搬家拉货
        int useType = bean.getUseType();
        // A useType outside 1 to 7 sets no tag, so coupusTab keeps its layout text.
        if (useType == 1){
            holder.coupusTab.setText("商城券（全平台）");
        }else if (useType == 2){
            holder.coupusTab.setText("店铺券");
        }else if (useType == 3){
            holder.coupusTab.setText("服务券-装修设计");

        }else if (useType == 4){
            holder.coupusTab.setText("服务券-家居保洁");
        }else if (useType == 5){
            holder.coupusTab.setText("服务券-装修施工");

        }else if (useType == 6){
            holder.coupusTab.setText("服务券-维修服务");
        }else if (useType == 7){
            holder.coupusTab.setText("服务券-搬家拉货");
        }

        holder.typeStr.setText(bean.getName());

        // With no end time, the time view keeps its layout text.
        if (!StringUtils.isEmpty(bean.getEndTime())){
            holder.time.setText("有效期"+bean.getEndTime());
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.coupus_tab)
        TextView coupusTab;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.left_layout)
        RelativeLayout leftLayout;
        @BindView(R.id.type_str)
        TextView typeStr;
        @BindView(R.id.need_yqz)
        TextView needYqz;
        @BindView(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
