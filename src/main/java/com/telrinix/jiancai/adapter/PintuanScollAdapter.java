/*
 * Supplies rows for a VerticalBannerView from a list of PintuanUserBean, using the same layout and
 * fill rules as PinTuanUserAdapter. The list is handed to BaseBannerAdapter through the
 * constructor. getView inflates a new row on each call, and setItem fills a given row with one
 * bean. Taps on the row's income view go to the optional OnClickItemListener with the bean's pinId
 * and isSelfPin.
 */
package com.telrinix.jiancai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.PintuanUserBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.taobao.library.BaseBannerAdapter;
import com.telrinix.jiancai.widget.taobao.library.VerticalBannerView;

import java.util.List;

public class PintuanScollAdapter extends BaseBannerAdapter<PintuanUserBean> {
    public PintuanScollAdapter(List<PintuanUserBean> data) {
        super(data);
    }
    List<PintuanUserBean> mDatas;
    @Override
    public View getView(VerticalBannerView parent) {
         // Each call inflates a new view with no parent, so this adapter caches and reuses nothing
         // itself.
         return LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_user_item,null);
    }

    @Override
    public void setItem(View view, PintuanUserBean data) {
         // The views are looked up again on every setItem because no holder is kept for the row.
         ImageView userLogo = view.findViewById(R.id.user_logo);
         TextView userName = view.findViewById(R.id.user_name);
        TextView income = view.findViewById(R.id.income);
         TextView needPeople = view.findViewById(R.id.need_people);
        TextView time = view.findViewById(R.id.time);
        String avatar = data.getAvatar();
        String name =data.getName();
        int  poorPeopleNum=data.getPoorPeopleNum();
        if(!StringUtils.isEmpty(avatar)){
            ImageLoader.getInstance().displayImage(avatar,userLogo, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }else{
            // If this row was filled before, an earlier avatar load may still be running for it.
            // Cancelling it and clearing the drawable keeps that image off the new bean.
            ImageLoader.getInstance().cancelDisplayTask(userLogo);
            userLogo.setImageDrawable(null);
        }
        // poorPeopleNum is always written, e.g. 3 gives "还差3人成团". The other fields are cleared
        // when empty.
        needPeople.setText("还差"+poorPeopleNum+"人成团");
        if(!StringUtils.isEmpty(name)){
            userName.setText(name);
        }else{
            userName.setText("");
        }
        String endTime = data.getEndTime();
        if(!StringUtils.isEmpty(endTime)){
            time.setText(endTime+"结束");
        }else{
            time.setText("");
        }
        final String pinId = data.getPinId();
        final int isSelf = data.getIsSelfPin();
        // The listener is replaced each time the row is filled, so a tap reports the bean that was
        // last set on it. When no listener is set, the tap does nothing.
        income.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
               if(onClickItemListener!=null){
                   onClickItemListener.onClickItem(pinId,isSelf);
               }
            }
        });
    }
    public interface OnClickItemListener{
        public void onClickItem(String pinId,int isSelf );
    }
    OnClickItemListener onClickItemListener;

    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
