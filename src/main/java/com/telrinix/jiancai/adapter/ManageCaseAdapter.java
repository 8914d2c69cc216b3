/*
 * Shows ManagerSeverCaseBean entries as rows with a rounded picture, a title and a parameters
 * text, and opens CaseDetailActivity with the case id when a row is tapped. When a holder is
 * created, the picture and the bottom bar are sized from the screen width of the passed Activity.
 * onBindViewHolder then fills the image and texts for the row's position. Missing strings clear
 * the texts, and a missing image URL shows the default mipmap picture, so reused rows keep nothing
 * from earlier cases.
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
import com.telrinix.jiancai.activity.CaseDetailActivity;
import com.telrinix.jiancai.bean.ManagerSeverCaseBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ManageCaseAdapter extends RecyclerView.Adapter<ManageCaseAdapter.ViewHolder> {

    Context context;
    List<ManagerSeverCaseBean> list;
    LayoutInflater inflater;
    /**
     * Used only to read the screen metrics. When it is null, setImagewSize leaves the sizes from
     * the layout file.
     */
    Activity activity;

    public ManageCaseAdapter(Context context, List<ManagerSeverCaseBean> list, Activity activity) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity=activity;
    }

    @NonNull
    @Override
    public ManageCaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manger_case_adapter_item, parent, false);
        ManageCaseAdapter.ViewHolder viewHolder = new ManageCaseAdapter.ViewHolder(view);
        // Sized once per created holder; reused holders keep that size.
        setImagewSize(viewHolder.pic,viewHolder.linearBottom);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ManageCaseAdapter.ViewHolder holder, int position) {
        ManagerSeverCaseBean serverCaseBean=list.get(position);
        // The image is loaded only when a URL is present; otherwise the default image is shown.
        if(!StringUtils.isEmpty(serverCaseBean.getImage())) {
            // The same default image used in the else branch is passed along to the rounded
            // loader.
            DisplayImageOptionsUtil.setRoundedImage(serverCaseBean.getImage(), 20, 3, R.mipmap.pinpai, holder.pic);
        } else {
            // Cancelling first keeps an image still loading for an earlier case on this recycled
            // view from replacing the default.
            ImageLoader.getInstance().cancelDisplayTask(holder.pic);
            holder.pic.setImageResource(R.mipmap.pinpai);
        }
        if(!StringUtils.isEmpty(serverCaseBean.getTitle())){
            holder.name.setText(serverCaseBean.getTitle());
        } else {
            holder.name.setText("");
        }
        if(!StringUtils.isEmpty(serverCaseBean.getParameters())){
            holder.descrideText.setText(serverCaseBean.getParameters());
        } else {
            holder.descrideText.setText("");
        }
        // The id goes into the intent as it is, even when null or empty.
        final String id=serverCaseBean.getId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(context, CaseDetailActivity.class);
               intent.putExtra("id",id);
               context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.descride_text)
        TextView descrideText;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The picture is the screen width minus 80 pixels wide, with a 354:116 aspect ratio. On a
     * 1080-pixel display the width is 1000 and the height is 1000 * 116 / 354 = 327, with integer
     * division dropping the fraction. The bottom bar gets the same width and wraps its height.
     */
    void setImagewSize(ImageView imageView,LinearLayout linearLayout){
        if(activity!=null){
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels - 80;
            ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
            imageParams.width = width;
            // Multiplying before dividing keeps the integer result close to the exact ratio.
            // Dividing 116 by 354 first would give 0.
            imageParams.height = width*116/354;
            imageView.setLayoutParams(imageParams);
            imageView.setMaxWidth(width);
            imageView.setMaxHeight(5 * width);
            ViewGroup.LayoutParams layoutParams=linearLayout.getLayoutParams();
            layoutParams.width=width;
            layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(layoutParams);
        }
    }
}
