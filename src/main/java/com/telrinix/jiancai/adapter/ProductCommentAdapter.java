/*
 * Lists product comments in a RecyclerView, one product_comment_adapter_item row per bean in the
 * caller's list. Each bind fills the avatar, user name, time, SKU code and text, and clears any
 * view whose value is empty so a recycled row keeps nothing from an earlier comment. A comment's
 * pictures go into a horizontal RecyclerView inside the row. That nested list is driven by a new
 * CommentPicAdapter built from the image list and the Activity given to this adapter, and it is
 * hidden when there are no images.
 */
package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ProductComentBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.ViewHolder> {

    List<ProductComentBean> list;
    Context context;
    LayoutInflater inflater;
    /**
     * Passed on to each CommentPicAdapter; the Context is used for inflating rows and creating
     * layout managers.
     */
    Activity activity;

    public ProductCommentAdapter(List<ProductComentBean> list, Context context,Activity activity) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.product_comment_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ProductComentBean bean = list.get(i);

        // A horizontal layout manager is set on every bind, before the images are checked, so the
        // nested list always has one, even while hidden.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewHolder.picrv.setLayoutManager(linearLayoutManager);

        String userAvatar = bean.getUserAvatar();
        // Avatars use the round image options. Empty values clear the view's current content.
        if(!StringUtils.isEmpty(userAvatar)){
            ImageLoader.getInstance().displayImage(userAvatar,viewHolder.userIcon, DisplayImageOptionsUtil.getDisplayRouImageOptions());
        }else{
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.userIcon);
            viewHolder.userIcon.setImageDrawable(null);
        }
        String userName = bean.getUserName();
        if(!StringUtils.isEmpty(userName)){
            viewHolder.userName.setText(userName);
        }else{
            viewHolder.userName.setText("");
        }
        String createTime = bean.getCreateTime();
        if(!StringUtils.isEmpty(createTime)){
            viewHolder.time.setText(createTime);
        }else{
            viewHolder.time.setText("");
        }
        String skuCode = bean.getSkuCode();
        if(!StringUtils.isEmpty(skuCode)){
            viewHolder.skucode.setText(skuCode);
        }else{
            viewHolder.skucode.setText("");
        }
        String content = bean.getContent();
        if(!StringUtils.isEmpty(content)){
            viewHolder.conent.setText(content);
        }else{
            viewHolder.conent.setText("");
        }
        List<String> images = bean.getImages();
        // A null or empty image list hides the nested list. Otherwise a new CommentPicAdapter is
        // built on every bind and replaces any adapter the recycled row held; for example, three
        // URLs give a three-item horizontal strip.
        if(images!=null&&images.size()>0){
            CommentPicAdapter commentPicAdapter=new CommentPicAdapter(images,context,activity);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
            linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
            viewHolder.picrv.setLayoutManager(linearLayoutManager1);
            viewHolder.picrv.setAdapter(commentPicAdapter);
            viewHolder.picrv.setVisibility(View.VISIBLE);
        }else{
            // Only the visibility changes here; the nested list's current adapter stays set until
            // a later bind with images replaces it.
            viewHolder.picrv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read for the item count.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_icon)
        ImageView userIcon;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.skucode)
        TextView skucode;
        @BindView(R.id.conent)
        TextView conent;
        @BindView(R.id.picrv)
        RecyclerView picrv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields above from itemView through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
