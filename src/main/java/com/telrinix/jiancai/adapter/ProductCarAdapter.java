/*
 * Shows shopping-cart products in a RecyclerView from the caller's list, one shop_product_car_item
 * row per entry. Each bind fills the image, name, SKU code, quantity and price, then wires three
 * controls. The minus and plus buttons send a proposed new quantity to OnClickNumListner, and the
 * check box sends the product id and its new state to ProductCheckListener. The adapter only
 * reports these changes; it updates neither the list nor the shown quantity, so the listeners must
 * change the data and notify the adapter. setName splits a long name across two text views once
 * the first one has been laid out.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车适配器
 */
public class ProductCarAdapter extends RecyclerView.Adapter<ProductCarAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<ShoppingProductBean> list;
    /**
     * Both listeners are read when a control is clicked, so they may be set after binding. While
     * either is null, its clicks do nothing.
     */
    OnClickNumListner onClickNumListner;
    ProductCheckListener productCheckListener;

    public ProductCarAdapter(Context context, List<ShoppingProductBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_product_car_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final ShoppingProductBean bean = list.get(i);
        String image = bean.getImage();
        // The id captured for the quantity handlers. The check box handler reads the same captured
        // bean's id when it is clicked.
        final String pid=bean.getId();
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, viewHolder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }
        String name = bean.getName();
        if (!StringUtils.isEmpty(name)) {
            // Only non-empty names reach setName, so its else branch is not reached from this
            // call.
            setName(name, viewHolder.name1, viewHolder.name2);
        }
        int num = bean.getNum();
        // For example, a quantity of 2 shows as "2". The handlers below parse this text back, so
        // it must stay a plain integer.
        viewHolder.number.setText(num + "");
        String skuCode = bean.getSkuCode();
        if (!StringUtils.isEmpty(skuCode)) {
            viewHolder.skucodetv.setText(skuCode);
        }
        BigDecimal price = bean.getPrice();
        if (price != null) {
            // BigDecimal.toString keeps the scale, so a price of 12.50 shows as 12.50, not 12.5.
            viewHolder.text1.setText(price.toString());
        }
        //修改商品
        viewHolder.reduceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickNumListner!=null){
                    // The quantity comes from the text on screen, not from the bean. With 2 shown,
                    // minus sends "1" and plus sends "3". At 1, minus sends "0"; no lower bound is
                    // checked here, so the listener decides. The position i is the one captured at
                    // bind time.
                    String s = viewHolder.number.getText().toString();
                    int quantity=0;
                    if(s!=null){
                        quantity=Integer.parseInt(s);
                    }
                    quantity=quantity-1;
                    onClickNumListner.modify(i,pid,quantity+"");
                }
            }
        });
        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickNumListner!=null){
                    String s = viewHolder.number.getText().toString();
                    int quantity=0;
                    if(s!=null){
                        quantity=Integer.parseInt(s);
                    }
                    // Same parsing as the minus button, plus one.
                    quantity=quantity+1;
                    onClickNumListner.modify(i,pid,quantity+"");
                }
            }
        });
        boolean select = bean.isSelect();
        // Set explicitly on every bind so a recycled row does not keep the previous product's
        // tick.
        if(select){
            viewHolder.productCheck.setChecked(true);
        }else{
            viewHolder.productCheck.setChecked(false);
        }
        viewHolder.productCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked gives the
                // state after this click. The bean's select flag is not updated here.
                if(productCheckListener!=null){
                    //选择或者取消选择
                    productCheckListener.productCheck(bean.getId(),viewHolder.productCheck.isChecked());
                }
            }
        });
    }

    /**
     * Puts the full title in title, then waits for title's layout to find where its first line
     * ends, and shows the remainder in title2. The split happens in a pre-draw listener because
     * getLayout only returns a layout once the view has been measured and laid out.
     */
    void setName(String titleString, TextView title, TextView title2) {
        if (titleString != null && !titleString.equals("")) {
            title.setText(titleString);
            final String finalTitleString = titleString;
            title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed at once so the split runs a single time per call, and listeners do
                    // not pile up when a row is rebound.
                    title.getViewTreeObserver().removeOnPreDrawListener(this);
                    Layout layout = title.getLayout();
                    // Example: a 20-character title whose first line holds 12 characters gives
                    // start 0 and end 12. line is then characters 0 to 11, and rest is the last 8
                    // characters, shown in title2.
                    int start = layout.getLineStart(0);
                    int end = layout.getLineEnd(0);
                    String line = "";
                    // If the whole title fits on one line, end equals the length, line stays
                    // empty and name2 is hidden.
                    if(finalTitleString.length()>start&&finalTitleString.length()>end){
                        line = finalTitleString.substring(start, end);
                    }
                    String rest = "";
                    if (!StringUtils.isEmpty(line)) {
                        // The title after its first line.
                        rest = finalTitleString.substring(end);
                    }
                    if (rest == null || rest.equals("")) {
                        title2.setVisibility(View.GONE);
                    } else {
                        title2.setVisibility(View.VISIBLE);
                        title2.setText(rest);
                    }
                    // Returning false cancels the current drawing pass; the visibility and text
                    // changes above lead to a new pass with the updated title2.
                    return false;
                }
            });

        } else {
            // A null or empty title clears the first view and hides the second.
            title.setText("");
            title2.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read for the item count.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_check)
        CheckBox productCheck;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.skucodetv)
        TextView skucodetv;
        @BindView(R.id.micon)
        TextView micon;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.reduce_btn)
        TextView reduceBtn;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.add_btn)
        TextView addBtn;
        @BindView(R.id.lly)
        LinearLayout lly;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 修改商品数量
     */
    interface OnClickNumListner{
        /**
         * postion is the adapter position captured at bind time, pid is the product id, and number
         * is the proposed quantity as a decimal string.
         */
        void modify(int postion,String pid,String number);
    }

    public OnClickNumListner getOnClickNumListner() {
        return onClickNumListner;
    }

    public void setOnClickNumListner(OnClickNumListner onClickNumListner) {
        this.onClickNumListner = onClickNumListner;
    }

    interface ProductCheckListener{
        /**
         * check is the box's state after the click that triggered the call.
         */
        void productCheck(String pid,boolean check);
    }

    public ProductCheckListener getProductCheckListener() {
        return productCheckListener;
    }

    public void setProductCheckListener(ProductCheckListener productCheckListener) {
        this.productCheckListener = productCheckListener;
    }
}
