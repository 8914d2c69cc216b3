/*
 * Shows FocusProductBean items as product rows with a picture, a name split over two text views, a
 * price and an optional comment summary. onBindViewHolder fills each row from the list item. It
 * also sets a click that opens ProductDetailActivity with the item id under the extra key "id".
 * setName waits until the name view has been laid out, then moves whatever does not fit on its
 * first line into the second view. The one context given to the constructor both inflates the rows
 * and starts the detail screen.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ProductDetailActivity;
import com.telrinix.jiancai.bean.FocusProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class FocuseProductAdapter extends RecyclerView.Adapter<FocuseProductAdapter.ViewHolder> {
    List<FocusProductBean> list;
    Context context;
    LayoutInflater inflater;

    public FocuseProductAdapter(Context context, List<FocusProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.product_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        FocusProductBean bean = list.get(i);
        //图片
        String image0 = bean.getImage0();
        if (!StringUtils.isEmpty(image0)) {
            ImageLoader.getInstance().displayImage(image0, viewHolder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling the pending load and clearing the drawable keep a recycled row from
            // showing another product's picture.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.productIv);
            viewHolder.productIv.setImageDrawable(null);
        }
        //名称
        String name = bean.getName();
        if (!StringUtils.isEmpty(name)) {
            setName(name, viewHolder.name1, viewHolder.name2);
        } else {
            viewHolder.name1.setText("");
            // Hiding name2 here matches what setName does for an empty name.
            viewHolder.name2.setVisibility(View.GONE);
        }

        //价格
        BigDecimal price = bean.getPrice();
        if (price != null) {
            // Shows a yuan sign followed by BigDecimal.toString(), e.g. 12.50 gives "￥12.50".
            viewHolder.price.setText("￥" + price.toString());
        } else {
            viewHolder.price.setText("");
        }

        //评论数据
        int commentCount = bean.getCommentCount();
        String favorableRate = bean.getFavorableRate();
        // The summary appears only with at least one comment and a rate string; e.g. 12 comments
        // and rate "98%" give "12评论   98%好评率". Otherwise the view is hidden.
        if (commentCount > 0 && !StringUtils.isEmpty(favorableRate)) {
            viewHolder.commenttv.setVisibility(View.VISIBLE);
            viewHolder.commenttv.setText(commentCount + "评论   " + favorableRate + "好评率");
        } else {
            viewHolder.commenttv.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商品详情
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The id comes from the bean captured at this bind, so a recycled row opens the
                // product it currently shows.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * title first gets the whole name. The split needs the text layout, which exists only after
     * the view is measured, so it runs in a pre-draw listener.
     */
    void setName(String titleString, final TextView title, final TextView title2) {
        if (titleString == null || titleString.equals("")) {
            title.setText("");
            title2.setVisibility(View.GONE);
        } else {
            title.setText(titleString);
            title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes it run once per setName call; every bind
                    // adds a fresh one.
                    title.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = title.getLayout();
                    // start and end are character offsets of the first laid-out line within the
                    // text.
                    int start = layout.getLineStart(0);
                    int end = layout.getLineEnd(0);
                    String firstLine = "";
                    // When the name fits on one line, end equals the length, so firstLine stays
                    // empty and title2 is hidden.
                    if (titleString.length() > start && titleString.length() > end) {
                        // For a 30-character name whose first line ends at offset 18, firstLine
                        // holds characters 0 to 17, and rest below becomes the last 12 characters
                        // shown in title2.
                        firstLine = titleString.substring(start, end);
                    }
                    String rest = "";
                    if (!StringUtils.isEmpty(firstLine)) {
                        // The title after its first line.
                        rest = titleString.substring(end);
                    }
                    if (rest == null || rest.equals("")) {
                        title2.setVisibility(View.GONE);
                    } else {
                        title2.setVisibility(View.VISIBLE);
                        title2.setText(rest);
                    }
                    // Returning false cancels this drawing pass, so the frame is drawn again with
                    // title2 already updated.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by the matching ViewBinding class through ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.commenttv)
        TextView commenttv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
