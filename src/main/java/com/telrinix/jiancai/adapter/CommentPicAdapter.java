/*
 * Shows a list of comment picture URLs in a RecyclerView. Each bind first sizes the ImageView from
 * the activity's screen width through setImagewSize, then starts loading the URL. The Activity is
 * kept only for reading the display metrics, and the Context only for the inflater.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.ViewHolder> {
    List<String> list;
    Activity activity;
    Context context;
    LayoutInflater inflater;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.comment_pic_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Sizing comes before the load so the image is fitted to the new bounds.
        setImagewSize(holder.pic);
        String picUrl=list.get(position);
        // An empty URL starts no load and leaves whatever drawable the recycled ImageView already
        // had.
        if (!StringUtils.isEmpty(picUrl))
            ImageLoader.getInstance().displayImage(picUrl,holder.pic,DisplayImageOptionsUtil.getDisplayRoundLittlexImageOptions());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Width is half the screen width minus 50 px, e.g. 1080 / 2 − 50 = 490, and the maximum height
     * is five times that, 2450; height wraps the content. The view must already have layout
     * params, which it gets when it is inflated against its parent.
     */
    void setImagewSize(ImageView imageView){
        DisplayMetrics vDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(vDisplayMetrics);
        int screanW = vDisplayMetrics.widthPixels / 2;
        screanW = screanW - 50;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screanW;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxWidth(screanW);
        imageView.setMaxHeight(screanW*5);
    }

    /**
     * list is held by reference and must not be null; activity must be usable for getWindowManager
     * on every bind.
     */
    public CommentPicAdapter(List<String> list, Context context,Activity activity) {
        this.list = list;
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        this.activity=activity;
    }
}
