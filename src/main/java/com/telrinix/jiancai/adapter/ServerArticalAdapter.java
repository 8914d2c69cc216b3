/*
 * Shows service articles in a RecyclerView as cards with a cover image, title, description and
 * like and read counts. Each new holder is sized once from the screen width through the Activity,
 * then onBindViewHolder fills it for each article. A tap starts ServerArticalDetailActivity with
 * the article id under "id". The Activity is used only for screen metrics, and when it is null the
 * cards keep their layout sizes.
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
import com.telrinix.jiancai.activity.ServerArticalDetailActivity;
import com.telrinix.jiancai.bean.ServerArticalBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ServerArticalAdapter extends RecyclerView.Adapter<ServerArticalAdapter.ViewHolder> {

    List<ServerArticalBean> list;
    Context context;
    LayoutInflater inflater;
    Activity activity;

    public ServerArticalAdapter(List<ServerArticalBean> list, Context context,Activity activity) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.server_artical_adapter_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Sizing happens per created holder, not per bind. The size depends only on the screen, so
        // a reused holder keeps the right size.
        setImagewSize(holder.bankImg, holder.linearBottom);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServerArticalBean bean = list.get(position);
        final String image = bean.getImage();
        final String id = bean.getId();
        if (!StringUtils.isEmpty(image)){
            DisplayImageOptionsUtil.setRoundedImage(image,20,3, R.mipmap.pinpai,holder.bankImg);
        } else {
            // With no image, a pending load for this reused ImageView is cancelled before the
            // pinpai fallback is set, so a late load from an earlier article cannot replace it.
            ImageLoader.getInstance().cancelDisplayTask(holder.bankImg);
            holder.bankImg.setImageResource(R.mipmap.pinpai);
        }
        String title = bean.getTitle();
        if (!StringUtils.isEmpty(title)){
            holder.titleName.setText(title);
        } else {
            holder.titleName.setText("");
        }

        String content = bean.getDescription();
        if (!StringUtils.isEmpty(content)){
            holder.content.setText(content);
        } else {
            holder.content.setText("");
        }

        // Counts are set on every bind, so a reused card never shows another article's numbers.
        holder.likeNum.setText(bean.getLikeNum()+"");
        holder.readNum.setText(bean.getReadNum()+"");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as is, with no empty check, so the detail screen receives
                // whatever the bean held.
                Intent intent = new Intent(context, ServerArticalDetailActivity.class);
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fixes the image width to the screen width in pixels minus 80 and its height to 116/354 of
     * that width. The bottom bar gets the same width with wrap_content height. Nothing changes
     * when activity is null.
     */
    void setImagewSize(ImageView imageView, LinearLayout linearBottom) {
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // The 80 is in raw pixels. On a 1080-pixel screen the width is 1000, and the height
            // below is 1000 * 116 / 354 = 327 after integer division; multiplying before dividing
            // keeps that precision.
            int width = screenWidth - 80;
            ViewGroup.LayoutParams linearParams = imageView.getLayoutParams(); //取控件当前布局参数
            linearParams.width = width;// 控件的宽强制设成宽度
            linearParams.height = width * 116/354;// 控件的高强制设成高度
            imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中
            imageView.setMaxWidth(width);
            // The max height is five times the width, 5000 in the example above.
            imageView.setMaxHeight(width * 5);

            ViewGroup.LayoutParams linearParams2 = linearBottom.getLayoutParams(); //取控件当前布局参数
            linearParams2.width = width;// 控件的宽强制设成宽度
            linearParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 控件的高随内容
            linearBottom.setLayoutParams(linearParams2); //使设置好的布局参数应用到控件中
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_img)
        ImageView bankImg;
        @BindView(R.id.title_name)
        TextView titleName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.read)
        TextView read;
        @BindView(R.id.read_num)
        TextView readNum;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
