/*
 * Feeds a list of ShopBean entries into a RecyclerView, one row per shop. Each row shows the
 * shop's name, logo, sales count, level, score as five star images, up to two coupon names,
 * distance, and a nested horizontal list of its goods. Rows are inflated from shop_adapter_item
 * and bound through ViewHolder. For a non-null bean, every text, image and coupon view is written
 * on each bind, so recycled rows drop an earlier shop's values. Tapping a row opens
 * ShopMainActivity and passes the shop id and the bean as extras.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.telrinix.jiancai.activity.ShopMainActivity;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.bean.GoodBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.Logger;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexShopAdapter extends RecyclerView.Adapter<IndexShopAdapter.ViewHolder> {

    /**
     * Used to start the shop activity and as the context for the nested adapter and layout manager
     * built on each bind.
     */
    Context context;
    List<ShopBean> list;
    LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied. getItemCount reads its size on every call, so
     * later changes to it show up once the RecyclerView is notified.
     */
    public IndexShopAdapter(Context context, List<ShopBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public IndexShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_adapter_item, parent, false);
        return new IndexShopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndexShopAdapter.ViewHolder holder, int position) {
        // For a null entry, the per-field updates below are skipped. Only the empty nested goods
        // list and the click listener are set.
        ShopBean bean = list.get(position);
        // Defaults to an empty list, so the nested adapter always gets a non-null list even when
        // the shop has no goods.
        List<GoodBean> goodBeans=new ArrayList<>();
        if (bean != null) {
            String name = bean.getName();
            if (!StringUtils.isEmpty(name)) {
                holder.shopname.setText(name);
            } else {
                // The name is cleared explicitly because a recycled row may still show another
                // shop's name.
                holder.shopname.setText("");
            }
            String logo = bean.getLogo();
            if (!StringUtils.isEmpty(logo)) {
                Logger.d("Test","shop logo"+logo);
                ImageLoader.getInstance().displayImage(logo,holder.logo,DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
            } else {
                // Cancelling the pending load matters for recycled rows: a load started for the
                // previous shop could otherwise still finish and put its logo on this row.
                ImageLoader.getInstance().cancelDisplayTask(holder.logo);
                holder.logo.setImageDrawable(null);
            }
            int salecount = bean.getSellCount();
            // The sell count is appended after a fixed label; for example, a count of 120 shows as
            // the label followed by 120.
            holder.saletv.setText("销量" + salecount);
            int level = bean.getLevel();
            holder.level.setText(level + "");
            double score = bean.getScore();
            // The double is printed with Java's default conversion, so a score of 4 shows as
            // "4.0".
            holder.score.setText(score + "");
            // The branches fill the integer part of the score as stars, capped at five. For
            // example, 3.5 falls in the [3, 4) branch, so start1 to start3 get the filled image
            // and start4 and start5 the empty one. Any score below 1, including a negative one,
            // shows all five empty. All five stars are set in every branch, so a recycled row
            // keeps no earlier star state.
            if (score < 1) {
                setStart(holder.start1, false);
                setStart(holder.start2, false);
                setStart(holder.start3, false);
                setStart(holder.start4, false);
                setStart(holder.start5, false);
            } else if (score >= 1 && score < 2) {
                setStart(holder.start1, true);
                setStart(holder.start2, false);
                setStart(holder.start3, false);
                setStart(holder.start4, false);
                setStart(holder.start5, false);
            } else if (score >= 2 && score < 3) {
                setStart(holder.start1, true);
                setStart(holder.start2, true);
                setStart(holder.start3, false);
                setStart(holder.start4, false);
                setStart(holder.start5, false);
            } else if (score >= 3 && score < 4) {
                setStart(holder.start1, true);
                setStart(holder.start2, true);
                setStart(holder.start3, true);
                setStart(holder.start4, false);
                setStart(holder.start5, false);
            } else if (score >= 4 && score < 5) {
                setStart(holder.start1, true);
                setStart(holder.start2, true);
                setStart(holder.start3, true);
                setStart(holder.start4, true);
                setStart(holder.start5, false);
            } else if (score >= 5) {
                setStart(holder.start1, true);
                setStart(holder.start2, true);
                setStart(holder.start3, true);
                setStart(holder.start4, true);
                setStart(holder.start5, true);
            }
            List<CouponBean> coupunBean = bean.getCoupons();
            // Both coupon views start hidden on each bind. Each one is shown only when the coupon
            // at that index exists and has a non-empty name. A shop with one coupon therefore
            // shows only coupos1, and coupons past the second are never shown.
            holder.coupos1.setVisibility(View.GONE);
            holder.coupos2.setVisibility(View.GONE);
            if (coupunBean != null && coupunBean.size() > 0) {
                CouponBean couponBean1=coupunBean.get(0);
                if(couponBean1!=null){
                    String couponName=couponBean1.getName();
                    if(!StringUtils.isEmpty(couponName)){
                        holder.coupos1.setVisibility(View.VISIBLE);
                        holder.coupos1.setText(couponName);
                    }
                }
                if(coupunBean.size()>=2){
                    CouponBean couponBean2=coupunBean.get(1);
                    if(couponBean2!=null){
                        String couponName=couponBean2.getName();
                        if(!StringUtils.isEmpty(couponName)){
                            holder.coupos2.setVisibility(View.VISIBLE);
                            holder.coupos2.setText(couponName);
                        }
                    }
                }
            }
            String distancse = bean.getDistance();
            if (!StringUtils.isEmpty(distancse)) {
                holder.distansetv.setText(distancse);
            }else{
                // A missing distance shows "0km" instead of keeping the recycled row's value.
                holder.distansetv.setText("0km");
            }
            List<GoodBean> goodsList=bean.getGoodss();
            // A null or empty goods list keeps the empty default from above.
            if(goodsList!=null&&goodsList.size()>0){
                goodBeans=goodsList;
            }
        }
        // Captured for the click listener. It is null when the bean is null, and then no shopId
        // extra is added.
        final String shopId = bean != null ? bean.getId() : null;
        // A new nested adapter and horizontal layout manager are built on every bind, replacing
        // whatever the recycled row's inner list showed.
        ShopHorizeReclerAdapter adapter = new ShopHorizeReclerAdapter(goodBeans, context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.picsgv.setLayoutManager(linearLayoutManager);
        holder.picsgv.setAdapter(adapter);

        holder.shopRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ShopMainActivity.class);
                if(!StringUtils.isEmpty(shopId)){
                    intent.putExtra("shopId",shopId);
                }
                // The bean itself also goes into the intent; this compiles only because ShopBean
                // is Serializable or Parcelable.
                intent.putExtra("shop", bean);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Shows the filled star image when isOn is true and the empty one otherwise.
     */
    void setStart(ImageView imageView, boolean isOn){
        if(isOn){
            imageView.setImageResource(R.mipmap.pinjia);

        }else{
            imageView.setImageResource(R.mipmap.pinjiano);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, including null entries.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.start1)
        ImageView start1;
        @BindView(R.id.start2)
        ImageView start2;
        @BindView(R.id.start3)
        ImageView start3;
        @BindView(R.id.start4)
        ImageView start4;
        @BindView(R.id.start5)
        ImageView start5;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.saletv)
        TextView saletv;
        @BindView(R.id.coupos1)
        TextView coupos1;
        @BindView(R.id.coupos2)
        TextView coupos2;
        @BindView(R.id.distansetv)
        TextView distansetv;
        @BindView(R.id.right)
        LinearLayout right;
        @BindView(R.id.picsgv)
        RecyclerView picsgv;
        @BindView(R.id.shop_root_view)
        LinearLayout shopRootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here, when the holder is created, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
