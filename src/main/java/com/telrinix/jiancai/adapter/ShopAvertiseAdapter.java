/*
 * Shows a shop home page's advertisement images in a RecyclerView, one image per
 * ShopIndexDiyItemBean, and loads each image URL through Universal Image Loader. Every bind
 * attaches a click listener to the row. An OnItemClickListener can be stored and read back through
 * the setter and getter at the end of the class.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShopIndexDiyItemBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ShopAvertiseAdapter extends RecyclerView.Adapter<ShopAvertiseAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind and count, so it must not be null.
     */
    List<ShopIndexDiyItemBean> list;
    Context context;
    LayoutInflater inflater;

    public ShopAvertiseAdapter(List<ShopIndexDiyItemBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_index_adver_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ShopIndexDiyItemBean shopIndexDiyItemBean = list.get(position);
            Logger.d("Test","店铺首页"+position);
        String image=shopIndexDiyItemBean.getImage();
        if(!StringUtils.isEmpty(image)){
                Logger.d("Test","店铺首页广告图"+position+image);
            // displayImage first cancels any load still running for this ImageView, then starts
            // the new one, so a fast-scrolling recycled view ends up showing this row's URL.
            ImageLoader.getInstance().displayImage(image,holder.pic, DisplayImageOptionsUtil.getDisplayNormalImageOptions(R.mipmap.allmorentu));
        }else{
            // With no URL, any pending load for this recycled view is cancelled before clearing
            // it, so an earlier row's image cannot arrive later and fill the empty slot.
            ImageLoader.getInstance().cancelDisplayTask(holder.pic);
            holder.pic.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's image view, which ButterKnife binds in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.pic)
        ImageView pic;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called. The row click handler checks for null
     * before using it.
     */
    OnItemClickListener onItemClickListener;


    public interface OnItemClickListener{
        /**
         * Receives a row position within the list.
         */
        void onItemClick(int pos);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
