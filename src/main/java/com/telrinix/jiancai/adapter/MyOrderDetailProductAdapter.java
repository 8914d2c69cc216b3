/*
 * Lists the goods of one order through a BaseAdapter. getView reuses rows through the ViewHolder
 * stored in each view's tag and fills in the name, SKU code, quantity, type and image from each
 * OrderGoodBean. The btn4 after-sale button is shown only when order_status is 2 or 7 and the
 * good's own state is 0. Tapping it opens ApplyAfterSaleActivity with the good's id and the order
 * status. setName waits for the first TextView's layout before drawing, then moves any text past
 * its first line into the second TextView.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.ApplyAfterSaleActivity;
import com.telrinix.jiancai.bean.OrderGoodBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class MyOrderDetailProductAdapter extends BaseAdapter {
    Context context;
    List<OrderGoodBean> list;
    LayoutInflater inflater;
    /**
     * Fixed when the adapter is constructed. It controls whether the after-sale button shows and
     * is also passed to ApplyAfterSaleActivity as orderState.
     */
    int order_status = 0;

    public MyOrderDetailProductAdapter(Context context, List<OrderGoodBean> list, int order_status) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.order_status = order_status;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return list.get(i).hashCode();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the item's root are not applied.
            convertView = inflater.inflate(R.layout.my_order_product_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the tag so that a recycled convertView skips the id lookups.
            // Any convertView handed back here must therefore come from this method.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OrderGoodBean orderGoodBean = list.get(i);

        String productname = orderGoodBean.getGoodsName();
        // The first TextView gets the name right away. Whether the second one shows, and what it
        // shows, is decided on the next pre-draw pass.
        setName(productname, viewHolder.productname, viewHolder.productname2);

        String spename = orderGoodBean.getSkuCode();
        if (!StringUtils.isEmpty(spename)) {
            viewHolder.spename.setText(spename);

        } else {
            viewHolder.spename.setText("");
        }

        // The quantity is prefixed with x, so 3 gives "x3".
        viewHolder.numbertv.setText("x" + orderGoodBean.getNum());

        String typestr = orderGoodBean.getType2();
        if (!StringUtils.isEmpty(typestr)) {
            viewHolder.typestr.setText(typestr);

        } else {
            viewHolder.typestr.setText("");
        }

        String icon = orderGoodBean.getImage0();
        if (!StringUtils.isEmpty(icon)) {
            ImageLoader.getInstance().displayImage(icon, viewHolder.leftIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());

        } else {
            // Cancelling the pending load and clearing the image keeps a reused row from showing
            // an earlier good's picture.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.leftIv);
            viewHolder.leftIv.setImageDrawable(null);
        }

        // For example, status 7 with good state 0 shows the button, status 2 with good state 1
        // hides it, and status 3 hides it for every good.
        if (order_status == 2 || order_status == 7) {
            if (orderGoodBean.getState() == 0) {
                viewHolder.btn4.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btn4.setVisibility(View.GONE);
            }

        } else {
            viewHolder.btn4.setVisibility(View.GONE);
        }

        // The listener is set even when the button is hidden. A GONE view gets no taps, so only
        // visible buttons act. The final orderGoodBean binds the listener to this row's good.
        viewHolder.btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                intent.putExtra("orderGoodsId", orderGoodBean.getId());
                intent.putExtra("orderState", order_status);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    void setName(final String titleString, final TextView title, final TextView title2) {
        if (titleString != null && !titleString.equals("")) {
            title.setText(titleString);
            title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it runs once for each setName call.
                    // Returning false below cancels this draw pass, so the frame is drawn again
                    // with title2's new content.
                    title.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Pre-draw runs after measuring and layout, so title's Layout reflects its
                    // current width here.
                    Layout layout = title.getLayout();
                    int start = layout.getLineStart(0);
                    int end = layout.getLineEnd(0);
                    String firstLine = "";
                    // Both checks are strict. If the whole name fits on one line, end equals its
                    // length, so firstLine stays empty and title2 is hidden. For example, a
                    // 10-character name on one line gives end 10, which is not below 10.
                    if (titleString.length() > start && titleString.length() > end) {
                        firstLine = titleString.substring(start, end);
                    }
                    String rest = "";
                    if (!StringUtils.isEmpty(firstLine)) {
                        // The name after its first line.
                        rest = titleString.substring(end);
                    }

                    if (rest != null && !rest.equals("")) {
                        title2.setVisibility(View.VISIBLE);
                        title2.setText(rest);
                    } else {
                        title2.setVisibility(View.GONE);
                    }


                    return false;
                }
            });

        } else {
            // A null or empty name clears the first line and hides the second.
            title.setText("");
            title2.setVisibility(View.GONE);
        }
    }

    /**
     * A static class, so it holds no reference to the adapter. ButterKnife.bind fills its fields
     * through MyOrderDetailProductAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.left_iv)
        ImageView leftIv;
        @BindView(R.id.typestr)
        TextView typestr;
        @BindView(R.id.productname)
        TextView productname;
        @BindView(R.id.productname2)
        TextView productname2;
        @BindView(R.id.spename)
        TextView spename;
        @BindView(R.id.numbertv)
        TextView numbertv;
        @BindView(R.id.btn4)
        TextView btn4;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
