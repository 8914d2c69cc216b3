/*
 * Shows FixPictureBean items as RecyclerView rows, each with a rounded picture, a name, a collect
 * count and a type name. onCreateViewHolder inflates the row, binds its views through ButterKnife
 * and sizes the picture and the bottom bar once from the screen width. onBindViewHolder then fills
 * those views from the list item at the position. Row taps go to an optional OnItemClickListener,
 * and each click reads that field when it fires, so the listener can be set at any time. The
 * adapter never changes the list; its size is the item count.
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
import com.telrinix.jiancai.bean.FixPictureBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class FixPictureAdapter extends RecyclerView.Adapter<FixPictureAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<FixPictureBean> list;
    Activity activity;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    OnItemClickListener onItemClickListener;

    /**
     * activity may be null, and then setImagewSize leaves the sizes from the XML layout untouched.
     */
    public FixPictureAdapter(Context context, List<FixPictureBean> list,
                             Activity activity) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }


    @NonNull
    @Override
    public FixPictureAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.fix_picture_adapter_item, viewGroup, false);
        FixPictureAdapter.ViewHolder viewHolder = new FixPictureAdapter.ViewHolder(view);
        // Sizing here instead of on every bind runs once per holder, since the result depends only
        // on the screen width.
        setImagewSize(viewHolder.bankImg,viewHolder.linearBottom);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FixPictureAdapter.ViewHolder viewHolder, int i) {
        FixPictureBean data = list.get(i);
        //图片
        String image = data.getImage();
        if (!StringUtils.isEmpty(image)) {
            // An empty image URL loads nothing, so the view shows the placeholder instead.
            DisplayImageOptionsUtil.setRoundedImage(image, 20, 3,R.mipmap.pinpai, viewHolder.bankImg);
        } else {
            // Cancelling the pending load stops an earlier request for a recycled row from
            // overwriting the placeholder later.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.bankImg);
            viewHolder.bankImg.setImageResource(R.mipmap.pinpai);
        }
        //名称
        String name = data.getName();
        if (!StringUtils.isEmpty(name)) {
            viewHolder.bankName.setText(name);
        } else {
            // Empty text is set explicitly so a recycled row does not keep the previous item's
            // name; the type name below follows the same rule.
            viewHolder.bankName.setText("");
        }
        //收藏数
        int collectNum = data.getCollectNum();
        // Appending an empty string turns the int into decimal text, e.g. 0 becomes "0";
        // setText(int) would instead treat the number as a string resource id.
        viewHolder.collectNum.setText(collectNum + "");

        //类型
        String type2 = list.get(i).getType2();
        if (!StringUtils.isEmpty(type2)) {
            viewHolder.typeName.setText(type2);
        } else {
            viewHolder.typeName.setText("");
        }
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows, captured here as data.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(data);
                }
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
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.collect_num)
        TextView collectNum;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.linear_bottom)
        LinearLayout linearBottom;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets the picture width to the screen width minus 80 px, with a 354:116 width-to-height
     * ratio, and gives the bottom bar the same width. On a 1080 px wide screen, width is 1000 and
     * height is 1000 * 116 / 354 = 327 after integer division. Multiplying before dividing keeps
     * that precision; dividing first would give 116 / 354 = 0.
     */
    void setImagewSize(ImageView imageView, LinearLayout linearBottom) {
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels-80;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 116 / 354;
            imageView.setLayoutParams(layoutParams);
            imageView.setMaxWidth(layoutParams.width);
            imageView.setMaxHeight(layoutParams.width * 5);

            ViewGroup.LayoutParams p = linearBottom.getLayoutParams();
            p.width = width;
            // The bottom bar keeps the height of its content; only its width is matched to the
            // picture.
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearBottom.setLayoutParams(p);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onClickItem(FixPictureBean bean);
    }
}
