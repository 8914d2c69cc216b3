/*
 * Adapts a list of OrderGoodBean entries into order-item rows. Each row shows an image, a name
 * split over two text views, a SKU code, a quantity, a price and a type label. getView reuses
 * recycled rows through the ViewHolder kept as the row's tag. Because of that reuse, every field
 * is rewritten on each call and cleared when the bean's value is empty. setName cannot split the
 * name until the text is laid out, so the split runs in a one-time pre-draw callback.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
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
import com.telrinix.jiancai.bean.OrderGoodBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class MyOrderProductAdapter extends BaseAdapter {
    Context context;
    List<OrderGoodBean> list;
    LayoutInflater inflater;

    public MyOrderProductAdapter(Context context, List<OrderGoodBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the bean's hashCode, not from the position.
        return list.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_order_product_item, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderGoodBean bean = list.get(position);
        String productNameStr = bean.getGoodsName();
        if (!StringUtils.isEmpty(productNameStr)) {
            setName(productNameStr, holder.productname, holder.productname2);
        } else {
            setName("", holder.productname, holder.productname2);
        }
        String spename = bean.getSkuCode();
        if (!StringUtils.isEmpty(spename)) {
            holder.spename.setText(spename);
        } else {
            // A reused row must be cleared explicitly, or the previous item's SKU would stay
            // visible.
            holder.spename.setText("");
        }
        String img = bean.getImage0();
        if (!StringUtils.isEmpty(img)) {
            ImageLoader.getInstance().displayImage(img, holder.leftIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // Cancelling the pending load keeps an earlier row's image from arriving after this
            // view has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.leftIv);
            holder.leftIv.setImageDrawable(null);
        }
        // For example, a num of 3 shows as "x3".
        holder.numbertv.setText("x"+bean.getNum());
        holder.productPrice.setText(bean.getPrice() + "");
        String type2 = bean.getType2();
        if (!StringUtils.isEmpty(type2)) {
            holder.typestr.setText(type2);
        } else {
            holder.typestr.setText("");
        }
        return convertView;
    }

    // Shows the first laid-out line in title and the remaining text in title2.
    void setName(final String titleString, final TextView title, final TextView title2) {
        if (titleString != null && !titleString.equals("")) {
            title.setText(titleString);
            // Line breaks are known only after layout, so the split waits for the next pre-draw
            // pass.
            ViewTreeObserver vto = title.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the split runs once for each setName
                    // call.
                    title.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = title.getLayout();
                    int begin = layout.getLineStart(0);
                    int end = layout.getLineEnd(0);
                    String firstLine = "";
                    if (titleString.length() > begin && titleString.length() > end) {
                        firstLine = titleString.substring(begin, end);
                    }
                    String rest = "";
                    if (!StringUtils.isEmpty(firstLine)) {
                        rest = titleString.substring(end);
                    }
                    if (rest != null && !rest.equals("")) {
                        title2.setVisibility(View.VISIBLE);
                        title2.setText(rest);
                    } else {
                        // INVISIBLE, unlike GONE, keeps title2's space in the row layout.
                        title2.setVisibility(View.INVISIBLE);
                    }
                    // Returning false cancels this draw pass, so the frame is drawn with title2's
                    // new state.
                    return false;
                }
            });
        } else {
            title.setText("");
            title2.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The fields are filled by ButterKnife through the matching ViewBinding class, and each holder
     * lives for as long as its row view.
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
        @BindView(R.id.productPrice)
        TextView productPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
