/*
 * Shows a list of IndexPictureBean entries as image cards in a RecyclerView. onCreateViewHolder
 * inflates and sizes each card from the screen width. onBindViewHolder writes the image, the name
 * and two description lines, and passes taps to an optional OnItemClickListener. Empty strings
 * clear their view, so a recycled card keeps nothing from the item it showed before.
 */
package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class IndexFirstBankAdapter extends RecyclerView.Adapter<IndexFirstBankAdapter.ViewHolder> {

    Context context;
    List<IndexPictureBean> list;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * May be null; setImagewSize then skips sizing and the layout's own sizes stay.
     */
    Activity activity;

    public IndexFirstBankAdapter(Context context, List<IndexPictureBean> list, Activity activity){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View center = inflater.inflate(R.layout.index_bank_adapter_item,viewGroup,false);
        ViewHolder holder = new ViewHolder(center);
        // Sizing depends only on the screen, so it runs once per holder here instead of on every
        // bind.
        setImagewSize(holder.bankImg,holder.linearBottom);
        return holder;
    }


    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // Declared final so the click handler below can capture the bean shown at this bind.
        final IndexPictureBean bean = list.get(position);
        String image = bean.getImage();
        if (!StringUtils.isEmpty(image)){
            DisplayImageOptionsUtil.setRoundedImage(image,20,3, R.mipmap.pinpai,holder.bankImg);
        } else {
            // Cancelling first keeps a load still running for the holder's previous item from
            // replacing the placeholder afterwards.
            ImageLoader.getInstance().cancelDisplayTask(holder.bankImg);
            holder.bankImg.setImageResource(R.mipmap.pinpai);
        }

        // Reads the same entry again by position; it is the same bean as the one above.
        String name = list.get(position).getName();
        if (!StringUtils.isEmpty(name)){
            holder.bankName.setText(name);
        } else {
            holder.bankName.setText("");
        }

        // The listener is set on every bind so that the captured bean belongs to the current item.
        // Taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.onClick(bean);
                }
            }
        });


        String des1 = list.get(position).getDescription1();
        // Each description shows its text, or is cleared when empty.
        if (!StringUtils.isEmpty(des1)){
            holder.zhekou.setText(des1);
        } else {
            holder.zhekou.setText("");
        }
        String des2 = list.get(position).getDescription2();
        if (!StringUtils.isEmpty(des2)){
            holder.manjian.setText(des2);
        } else {
            holder.manjian.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    //设置中间视图大小
    void setImagewSize(ImageView imageView, LinearLayout layout){
        if (activity!=null){
            int margin = 80;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels - margin;
            int realHeight = 116 * screenWidth / 354;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = screenWidth;
            params.height = realHeight;
            imageView.setLayoutParams(params);
            imageView.setMaxWidth(screenWidth);
            // The cap is five times the width, 3200 in the example above.
            imageView.setMaxHeight(screenWidth*5);

            ViewGroup.LayoutParams bottomParams = layout.getLayoutParams();
            bottomParams.width = screenWidth;
            bottomParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.setLayoutParams(bottomParams);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bank_img)
        ImageView bankImg;
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.zhekou)
        TextView zhekou;
        @BindView(R.id.manjian)
        TextView manjian;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * The click handler reads this field when a tap happens, so a listener set after cards are
     * shown still receives their taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(IndexPictureBean pictureBean);
    }
}
