/*
 * Feeds a BaseAdapter-driven list with one pintuan_user_item row per PintuanUserBean, showing
 * avatar, name, how many people are still needed and the end time. getView reuses convertView and
 * the ViewHolder tagged on it when one is given, fills the views from the bean, and wires the
 * income view to the optional OnItmClickListener. Clicks read the listener field when they happen,
 * so setOnClickItemListener may be called before or after rows are shown.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.PintuanUserBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class PinTuanUserAdapter extends BaseAdapter{
    List<PintuanUserBean> list;
    Context context;
    LayoutInflater inflater;

    public PinTuanUserAdapter(List<PintuanUserBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater=LayoutInflater.from(context);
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
        // The id comes from the bean's hashCode, not from the position, so it depends on how
        // PintuanUserBean defines hashCode.
        return list.get(i).hashCode();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is nothing to recycle. The row is inflated, its views are
        // bound once, and the holder is stored in the tag. The else branch reads that tag back, so
        // every recycled view must have passed through here first.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.pintuan_user_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        PintuanUserBean bean=list.get(i);
        String avatar = bean.getAvatar();
        String name = bean.getName();
        int poorPeopleNum = bean.getPoorPeopleNum();
        if(!StringUtils.isEmpty(avatar)){
            ImageLoader.getInstance().displayImage(avatar,holder.userLogo, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }else{
            // A recycled row may still have an avatar load running for an earlier bean. Cancelling
            // it and clearing the drawable keeps the old face off this row.
            ImageLoader.getInstance().cancelDisplayTask(holder.userLogo);
            holder.userLogo.setImageDrawable(null);
        }
        // This is always set, e.g. 2 gives "还差2人成团". Name and end time are cleared when
        // empty.
        holder.needPeople.setText("还差"+poorPeopleNum+"人成团");
        if(!StringUtils.isEmpty(name)){
            holder.userName.setText(name);
        }else{
            holder.userName.setText("");
        }
        String endTime = bean.getEndTime();
        if(!StringUtils.isEmpty(endTime)){
            holder.time.setText(endTime+"结束");
        }else{
            holder.time.setText("");
        }
        // pinId and isSelf are captured for this row. The listener is replaced on each getView, so
        // a recycled row reports its current bean and not a previous one.
        final String pinId = bean.getPinId();
        final int isSelf = bean.getIsSelfPin();
        holder.income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener is set, a tap on income does nothing.
                if(onClickItemListener!=null){
                    onClickItemListener.onClick(pinId,isSelf);
                }
            }
        });
        return convertView;
    }
    static class ViewHolder{
        @BindView(R.id.user_logo)
        ImageView userLogo;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.need_people)
        TextView needPeople;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.income)
        TextView income;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    public interface OnItmClickListener{
        void onClick(String pinId,int isSelf);
    }
    /**
     * An optional callback that may be null. It is read at click time, not when the row is bound.
     */
    OnItmClickListener onClickItemListener;

    public OnItmClickListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnItmClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
