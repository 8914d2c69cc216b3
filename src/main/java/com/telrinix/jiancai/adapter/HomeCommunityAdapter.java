/*
 * Shows a list of JujiaArticalBean article cards in a RecyclerView. onCreateViewHolder inflates
 * each card, binds its views through ViewHolder, and sizes the cover image and bottom bar from the
 * screen width once per holder. onBindViewHolder then fills those views from the bean at the given
 * position, and a tap opens ArticalDetailActivity with that article's id. The list is held by
 * reference, and getItemCount reads its size on every call, so the caller's changes to it show
 * once the adapter is told to refresh.
 */
package com.telrinix.jiancai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.telrinix.jiancai.activity.ArticalDetailActivity;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.bean.JujiaArticalBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class HomeCommunityAdapter extends RecyclerView.Adapter<HomeCommunityAdapter.ViewHolder> {

    Context context;
    List<JujiaArticalBean> list;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * May be null; setImagewSize then changes nothing and the layout's own sizes stay.
     */
    Activity activity;

    public HomeCommunityAdapter(Context context, List<JujiaArticalBean> list, Activity activity){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View center = inflater.inflate(R.layout.home_community_adapter_item,viewGroup,false);
        ViewHolder holder = new ViewHolder(center);
        // Sizing depends only on the screen, not on the item, so it is done once here and each
        // recycled holder keeps it across binds.
        setImagewSize(holder.bankImg,holder.linearBottom);
        return holder;
    }


    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        JujiaArticalBean bean = list.get(position);
        String image = bean.getImage();
        final String articleId = bean.getArticleId();
        String title = bean.getTitle();
        String content = bean.getContent();
        String avatar = bean.getAvatar();
        String nick = bean.getNick();
        int likeNum = bean.getLikeNum();
        int readNum = bean.getReadNum();
        int commentNum = bean.getCommentNum();
        String time = bean.getTime();
        // Image, title, content, nick, avatar and time are written only when non-empty. Otherwise
        // those views are reset so a recycled card shows nothing from its previous item.
        if (!StringUtils.isEmpty(image)){
            DisplayImageOptionsUtil.setRoundedImage(image,20,3, R.mipmap.pinpai,holder.bankImg);
        } else {
            // Cancelling first stops a load that is still running for this view's previous item
            // from overwriting the placeholder after it is set.
            ImageLoader.getInstance().cancelDisplayTask(holder.bankImg);
            holder.bankImg.setImageResource(R.mipmap.pinpai);
        }

        if (!StringUtils.isEmpty(title)){
            holder.titleName.setText(title);
        } else {
            holder.titleName.setText("");
        }

        if (!StringUtils.isEmpty(content)){
            holder.zixun.setText(content);
        } else {
            holder.zixun.setText("");
        }
        if (!StringUtils.isEmpty(nick)){
            holder.publishPeople.setText(nick);
        } else {
            holder.publishPeople.setText("");
        }
        if (!StringUtils.isEmpty(avatar)){
            ImageLoader.getInstance().displayImage(avatar,holder.logoIv,DisplayImageOptionsUtil.getDisplayRouImageOptions());
        } else {
            // Same reason as for the cover image: a pending avatar load for an earlier item is
            // cancelled before the image is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.logoIv);
            holder.logoIv.setImageDrawable(null);
        }

        if (!StringUtils.isEmpty(time)){
            holder.createTime.setText(time);
        } else {
            holder.createTime.setText("");
        }

        // The counts are always written as a label followed by the number; for example, a likeNum
        // of 12 shows 喜欢12.
        holder.like.setText("喜欢"+likeNum);
        holder.read.setText("阅读"+readNum);
        holder.comment.setText("评论"+commentNum);

        // A new listener is set on every bind, so the articleId it captures belongs to the item
        // now shown, not to the item this holder showed before. The extra key "articleId" must
        // match what the detail screen reads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ArticalDetailActivity.class);
                intent.putExtra("articleId",articleId);
                context.startActivity(intent);
            }
        });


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
            // The cap is five times the width, 5000 in the example above, so it only limits images
            // far taller than the size set above.
            imageView.setMaxHeight(screenWidth*5);

            ViewGroup.LayoutParams bottomParams = layout.getLayoutParams();
            bottomParams.width = screenWidth;
            bottomParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.setLayoutParams(bottomParams);
        }
    }


    /**
     * Fields are filled by ButterKnife.bind from the ids in their annotations, and each id must
     * exist in home_community_adapter_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bank_img)
        ImageView bankImg;
        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.zixun)
        TextView zixun;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.read)
        TextView read;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;
        @BindView(R.id.publish_people)
        TextView publishPeople;
        @BindView(R.id.create_time)
        TextView createTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The callback takes an IndexPictureBean, matching the interface of the same name in
     * IndexFirstBankAdapter.
     */
    public interface OnItemClickListener {

        void onClick(IndexPictureBean pictureBean);
    }
}
