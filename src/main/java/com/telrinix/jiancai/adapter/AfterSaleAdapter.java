/*
 * Shows after-sale orders as RecyclerView rows built from apply_after_sale_adapter_item. For each
 * AfterSaleOrderListBean, onBindViewHolder sets a colored badge and label from the after-sale
 * type, the refund status, the refunded amount, the supplier, the product image, name and SKU
 * code. It also decides whether the return button shows. The detail button starts
 * AfterSaleOrderDetailActivity itself, while the return button hands the refund order id to an
 * optional OnClistReturnListner. Long product names go through setName, which waits for layout and
 * moves what does not fit on the first line into a second text view.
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
import com.telrinix.jiancai.activity.AfterSaleOrderDetailActivity;
import com.telrinix.jiancai.bean.AfterSaleOrderListBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.ViewHolder> {

    List<AfterSaleOrderListBean> list;
    Context context;
    LayoutInflater inflater;

    public AfterSaleAdapter(List<AfterSaleOrderListBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.apply_after_sale_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // bean is final so the click listeners below read this row's data when they are tapped.
        final AfterSaleOrderListBean bean = list.get(position);

        int type = bean.getType();
        /**
         * 售后类型 0：退款  1：退货  2：仅退款  3：换货
         */
        if (type == 0 || type == 2) {
            holder.tab.setBackgroundResource(R.drawable.shape_point_orig);
            holder.tab.setText("￥");
            holder.status.setText("退款");
        } else if (type == 1) {
            holder.tab.setBackgroundResource(R.drawable.shape_point_deep_blue);
            holder.tab.setText("退");
            holder.status.setText("退货");
        } else if (type == 3) {
            holder.tab.setBackgroundResource(R.drawable.shape_point_green_blue);
            holder.tab.setText("换");
            holder.status.setText("换货");
        }

        holder.detailbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AfterSaleOrderDetailActivity.class);
                // The detail screen gets two extras, refundOrderId and orderGoodsId, both read
                // from this row's bean.
                intent.putExtra("refundOrderId", bean.getRefundOrderId());
                intent.putExtra("orderGoodsId", bean.getOrderGoodsId());
                context.startActivity(intent);
            }
        });

        holder.retbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClistReturnListner != null) {
                    // Rows with orderState 2 never report a tap, which matches the visibility rule
                    // below that hides the button for them.
                    if (bean.getOrderState() != 2) {
                        onClistReturnListner.onClickOrder(bean.getRefundOrderId());
                    }
                }
            }
        });

        // A missing or empty status clears the text, so a reused holder shows no stale status.
        if (!StringUtils.isEmpty(bean.getRefundState2())) {
            holder.returnStatusTxt.setText(bean.getRefundState2());
        } else {
            holder.returnStatusTxt.setText("");
        }

        // The amount shows only for refundState 4 and gets a ￥ prefix, so a money value of 12.5
        // reads ￥12.5. For any other state both the label and the amount are hidden.
        if (bean.getRefundState() == 4) {
            holder.retunMoneyText.setVisibility(View.VISIBLE);
            holder.retunMoney.setVisibility(View.VISIBLE);
            holder.retunMoney.setText("￥" + bean.getMoney());
        } else {
            holder.retunMoneyText.setVisibility(View.GONE);
            holder.retunMoney.setVisibility(View.GONE);
        }

        int refundState = bean.getRefundState();
        // The return button shows only when refundState is one of 0, 5, 6, 8, 9 or 12 and
        // orderState is not 2. For example, state 5 with orderState 1 shows it, while state 4 or
        // orderState 2 hides it.
        if ((refundState == 0) || (refundState == 5)
                || (refundState == 8) || (refundState == 6)
                || (refundState == 12) || (refundState == 9)) {

            if (bean.getOrderState() != 2) {
                holder.retbtn.setVisibility(View.VISIBLE);
            } else {
                holder.retbtn.setVisibility(View.GONE);
            }
        } else {

            holder.retbtn.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(bean.getSupplierName()))
            holder.shopname.setText(bean.getSupplierName());
        else
            holder.shopname.setText("");

        // With no image URL, cancelDisplayTask stops a pending load started for an earlier row
        // that used this holder, so that load cannot fill the image after it is cleared.
        if (!StringUtils.isEmpty(bean.getSkuImg()))
            ImageLoader.getInstance().displayImage(bean.getSkuImg(), holder.leftIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        else {
            ImageLoader.getInstance().cancelDisplayTask(holder.leftIv);
            holder.leftIv.setImageDrawable(null);
        }

        if (!StringUtils.isEmpty(bean.getSupplierType2()))
            holder.typestr.setText(bean.getSupplierType2());
        else
            holder.typestr.setText("");

        setName(bean.getGoodsName(), holder.productname, holder.productname2);

        if (!StringUtils.isEmpty(bean.getSkuCode()))
            holder.spename.setText(bean.getSkuCode());
        else
            holder.spename.setText("");
    }

    /**
     * Puts titleString in title and, once title has been laid out, moves the text past its first
     * line into title2, or hides title2 when nothing is left over. Measuring has to wait for the
     * pre-draw callback because the Layout that knows where line one ends exists only after
     * layout. A null or empty title clears title and hides title2 at once, without adding a
     * listener.
     */
    void setName(String titleString, final TextView title, final TextView title2) {
        if (titleString == null || titleString.equals("")) {
            title.setText("");
            title2.setVisibility(View.GONE);
        } else {
            title.setText(titleString);
            final String finalTitle = titleString;
            // Each call adds a new listener, and the listener removes itself on its first run, so
            // it fires once per bind.
            title.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // 移除监听，防止重复回调
                            title.getViewTreeObserver().removeOnPreDrawListener(this);
                            Layout layout = title.getLayout();
                            // 第一行放不下的部分显示在第二个控件中
                            String firstLine = "";
                            int start = layout.getLineStart(0);
                            int end = layout.getLineEnd(0);
                            // When the whole title fits on line one, end equals the length, so
                            // firstLine stays empty and title2 is hidden. E.g. with length 30 and
                            // line one spanning 0 to 18, firstLine is chars 0 to 17 and rest is
                            // the remaining 12.
                            if (finalTitle.length() > start && finalTitle.length() > end) {
                                firstLine = finalTitle.substring(start, end);
                            }
                            String rest = "";
                            if (!StringUtils.isEmpty(firstLine)) {
                                // The title after its first line.
                                rest = finalTitle.substring(end);
                            }
                            if (rest != null && !rest.equals("")) {
                                title2.setVisibility(View.VISIBLE);
                                title2.setText(rest);
                            } else {
                                title2.setVisibility(View.GONE);
                            }
                            // Returning false cancels the current drawing pass, and the visibility
                            // and text changes above request a new one.
                            return false;
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.tab)
        TextView tab;
        @BindView(R.id.status)
        TextView status;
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
        @BindView(R.id.retbtn)
        TextView retbtn;
        @BindView(R.id.detail)
        TextView detailbtn;
        @BindView(R.id.return_status_txt)
        TextView returnStatusTxt;
        @BindView(R.id.retun_money_text)
        TextView retunMoneyText;
        @BindView(R.id.retun_money)
        TextView retunMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional receiver for return-button taps; while it is null, those taps do nothing.
     */
    OnClistReturnListner onClistReturnListner;

    public OnClistReturnListner getOnClistReturnListner() {
        return onClistReturnListner;
    }

    public void setOnClistReturnListner(OnClistReturnListner onClistReturnListner) {
        this.onClistReturnListner = onClistReturnListner;
    }

    /**
     * Receives the refund order id of the row whose return button was tapped.
     */
    public interface OnClistReturnListner {
        void onClickOrder(String orderId);
    }
}
