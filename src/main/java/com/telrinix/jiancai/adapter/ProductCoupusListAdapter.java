/*
 * Feeds a list of coupons into an AdapterView, one row per CouponBean, showing its amount, a
 * use-type label, its name, a claim button and an expiry date. getView builds each row from
 * scratch and wires the button to the optional OnClickReceListener, which receives the coupon id
 * and the row position. The adapter reads the caller's list directly, so its count and items
 * follow that list's current contents.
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

public class ProductCoupusListAdapter extends BaseAdapter {

    List<CouponBean> list;
    Context context;
    LayoutInflater inflater;
    OnClickReceListener onClickReceListener;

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

    public ProductCoupusListAdapter(List<CouponBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so every field starts
        // from the layout defaults, and any branch below that sets nothing leaves those defaults
        // in place.
        View view= inflater.inflate(R.layout.product_coupus_adapter_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        final CouponBean bean = list.get(position);
        // The amount is shown with a yuan sign in front, e.g. a count of 50 becomes ￥50.
        viewHolder.count.setText("￥" + bean.getCount());
        // A useType outside 1 to 7 matches no branch, so the tab keeps whatever text the layout
        // gives it.
        int useType = bean.getUseType();
        if (useType == 1){  //使用类型：1-商城券(全平台)、2-店铺券、3-服务券-装修设计、4-服务券-家居保洁、5-服务券-装修施工、6-服务券-维修服务、7-服务券-搬家拉货
            viewHolder.coupusTab.setText("商城券（全平台）");
        }else if (useType == 2){
            viewHolder.coupusTab.setText("店铺券");
        }else if (useType == 3){
            viewHolder.coupusTab.setText("服务券-装修设计");
        }else if (useType == 4){
            viewHolder.coupusTab.setText("服务券-家居保洁");
        }else if (useType == 5){
            viewHolder.coupusTab.setText("服务券-装修施工");
        }else if (useType == 6){
            viewHolder.coupusTab.setText("服务券-维修服务");
        }else if (useType == 7){
            viewHolder.coupusTab.setText("服务券-搬家拉货");
        }
        viewHolder.typeStr.setText(bean.getName());

        // Only isReceive == 1 counts as claimed; any other value, including 0, shows the claim
        // button in its active style.
        if (bean.getIsReceive() == 1){
            viewHolder.rightBtn.setText("已领取");
            viewHolder.rightBtn.setBackgroundResource(R.color.transparent);
            viewHolder.rightBtn.setTextColor(context.getResources().getColor(R.color.bottom_text));
        }else {
            viewHolder.rightBtn.setText("立即领取");
            viewHolder.rightBtn.setBackgroundResource(R.drawable.buttonround_16dporig2);
            viewHolder.rightBtn.setTextColor(context.getResources().getColor(R.color.button_onclick));
        }

        final String cId = bean.getId();
        // The click handler is attached in both states and looks up the listener only when tapped,
        // so a listener set after the rows are drawn is still used; position is the row index
        // passed to getView.
        viewHolder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickReceListener != null){
                    onClickReceListener.getCoupon(cId,position);
                }
            }
        });

        // The expiry line is filled only for a non-empty end time; otherwise the fresh row keeps
        // its layout text.
        if (!StringUtils.isEmpty(bean.getEndTime())){
            viewHolder.time.setText("有效期" + bean.getEndTime());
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
        @BindView(R.id.right_btn)
        TextView rightBtn;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OnClickReceListener{
        void getCoupon(String cId,int position);
    }

    public OnClickReceListener getOnClickReceListener() {
        return onClickReceListener;
    }

    public void setOnClickReceListener(OnClickReceListener onClickReceListener) {
        this.onClickReceListener = onClickReceListener;
    }
}
