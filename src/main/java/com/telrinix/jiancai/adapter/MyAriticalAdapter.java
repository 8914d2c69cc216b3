/*
 * Shows a user's articles in a RecyclerView, one row for each JujiaArticalBean in a list the
 * caller owns. setImagewSize sizes each newly created row once from the screen width of the given
 * Activity. onBindViewHolder then fills in the image, title, content and comment count, hides the
 * edit button and wires two taps. A row tap opens ArticalDetailActivity with the article id. A tap
 * on the delete button passes that id to the OnDeleteListner.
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

public class MyAriticalAdapter extends RecyclerView.Adapter<MyAriticalAdapter.ViewHolder> {
    Context context;
    List<JujiaArticalBean> list;
    LayoutInflater inflater;
    /**
     * May be null. In that case setImagewSize does nothing, and rows keep the sizes from their
     * layout file.
     */
    Activity activity;
    OnItemClickListener onItemClickListener;
    /**
     * Set through setOnDeleteListner. The delete click calls it directly, so it must be set before
     * any delete button can be tapped.
     */
    OnDeleteListner onDeleteListner;

    public interface OnItemClickListener {
        void onClick(IndexPictureBean indexPictureBean);
    }

    public MyAriticalAdapter(Context context, List<JujiaArticalBean> lists, Activity activity) {
        this.context = context;
        this.list = lists;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyAriticalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.my_artical_adapter_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Sizing here runs once for each created view, not on every bind. Recycled holders keep
        // these layout params.
        setImagewSize(viewHolder.bankImg, viewHolder.linearBottom);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        JujiaArticalBean bean = list.get(i);
        String img = bean.getImage();
        final String articleId = bean.getArticleId();
        String title = bean.getTitle();
        String content = bean.getContent();
        int commentNum = bean.getCommentNum();

        if (!StringUtils.isEmpty(img)) {
            DisplayImageOptionsUtil.setRoundedImage(img, 20, 3, R.mipmap.pinpai, viewHolder.bankImg);
        } else {
            // An empty URL cancels any load still pending on this recycled ImageView before
            // showing the pinpai image, so an older row's picture cannot replace it later.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.bankImg);
            viewHolder.bankImg.setImageResource(R.mipmap.pinpai);
        }

        if (!StringUtils.isEmpty(title)) {
            viewHolder.titleName.setText(title);
        } else {
            viewHolder.titleName.setText("");
        }

        if (!StringUtils.isEmpty(content)) {
            viewHolder.zixun.setText(content);
        } else {
            viewHolder.zixun.setText("");
        }
        // The count is appended unchanged, so 5 gives "评论5" and 0 gives "评论0".
        viewHolder.comment.setText("评论" + commentNum);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticalDetailActivity.class);
                intent.putExtra("articleId", articleId);
                context.startActivity(intent);
            }
        });
        // Hidden on every bind; nothing in this adapter makes it visible again.
        viewHolder.editBtn.setVisibility(View.GONE);

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the article id is passed on. This adapter does not remove the row itself.
                onDeleteListner.onDete(articleId);
            }
        });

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
        @BindView(R.id.zixun)
        TextView zixun;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.edit_btn)
        TextView editBtn;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets the image width to the screen width minus 80 pixels and keeps a 354:116 width-to-height
     * ratio. The bottom bar gets the same width. The existing layout params of both views are
     * modified in place, so both views need params already, which they get from being inflated
     * with a parent.
     */
    void setImagewSize(ImageView imageView, LinearLayout linearLayout) {
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();

            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // 80 is in raw pixels, not dp. A 1080-pixel-wide screen gives a width of 1000.
            int width = dm.widthPixels - 80;
            //根据屏幕大小对控件的大小进行调整
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = width;
            // Multiplying before dividing means integer division truncates only once. A width of
            // 1000 gives 1000*116/354 = 327.
            para.height = width * 116 / 354;
            imageView.setLayoutParams(para);
            //设置最大宽度
            imageView.setMaxWidth(width);
            //设置最大高度
            imageView.setMaxHeight(width * 5);


            ViewGroup.LayoutParams para1 = linearLayout.getLayoutParams();
            // Giving the bottom bar the image's width lines its edges up with the image. Its
            // height still wraps its content.
            para1.width = width;
            para1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(para1);
        }

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnDeleteListner {
        void onDete(String id);
    }

    public OnDeleteListner getOnDeleteListner() {
        return onDeleteListner;
    }

    public void setOnDeleteListner(OnDeleteListner onDeleteListner) {
        this.onDeleteListner = onDeleteListner;
    }
}
