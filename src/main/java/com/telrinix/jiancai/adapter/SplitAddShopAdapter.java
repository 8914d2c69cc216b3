/*
 * Shows shops as RecyclerView rows, each with a picture, name, level, score, five rating icons,
 * sales count and a button that depends on whether the shop has already been applied for.
 * onCreateViewHolder inflates a row, and ButterKnife binds its views into a ViewHolder.
 * onBindViewHolder copies one SplitShopListBean from the list into those views. Clicks on the
 * button for a shop not yet applied for are passed, as the supplier id in text form, to an
 * OnAddRepresentShopListener set by the owner. The list given to the constructor is read on every
 * bind and count, so the owner must notify the adapter after changing it.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.SplitShopListBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class SplitAddShopAdapter extends RecyclerView.Adapter<SplitAddShopAdapter.ViewHolder> {
    List<SplitShopListBean> list;
    Context context;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;
    OnAddRepresentShopListener onAddRepresentShopListener;

    public SplitAddShopAdapter(List<SplitShopListBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row to parent itself, while parent still
        // supplies the row's layout params.
        View view = inflater.inflate(R.layout.split_add_shop_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes straight into list, so list must hold at least getItemCount() entries
        // while rows are being bound.
        final SplitShopListBean bean = list.get(position);
        String image = bean.getImage();
        String name = bean.getName();
        int level = bean.getLevel();
        final double stars = bean.getStars();
        int sellCount = bean.getSellCount();
        final int isApplied = bean.getIsApplied();//是否申请0:未申请1:已申请
        final int supplierId = bean.getSupplierId();
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.getInstance().displayImage(image, holder.shopIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        } else {
            // With no image, any load still pending for this recycled view is cancelled and the
            // picture is cleared, so an earlier row's image cannot show or arrive late.
            ImageLoader.getInstance().cancelDisplayTask(holder.shopIv);
            holder.shopIv.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(name)) {
            holder.shopName.setText(name);
        } else {
            // Recycled views keep their old text, so an empty name resets it explicitly.
            holder.shopName.setText("");
        }
        // Adding the int to an empty string makes it text; passing the int to setText directly
        // would be read as a string resource id.
        holder.level.setText("" + level);
        // A double keeps its decimal part when printed, so 4 shows as "4.0" and 4.5 as "4.5".
        holder.score.setText(stars + "");
        // Prefixes the count with the word for sales, e.g. 37 shows as 销量37.
        holder.saleNum.setText("销量" + sellCount);

        // A value of 1 gets the cancel label on a grey background. Any other value gets the apply
        // label with a blue background and white text.
        if (isApplied == 1) {
            holder.rightBtn.setText("取消代言");
            holder.rightBtn.setBackgroundResource(R.drawable.buttonround_16dpgreywhite2);
            holder.rightBtn.setTextColor(context.getResources().getColor(R.color.button_onclick_text));

        } else {
            holder.rightBtn.setText("申请代言");
            holder.rightBtn.setBackgroundResource(R.drawable.buttonround_blue);
            holder.rightBtn.setTextColor(context.getResources().getColor(R.color.white));
        }

        // A new listener is set on every bind, so a click uses this row's captured isApplied and
        // supplierId and not those of a row the view showed before.
        holder.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isApplied == 0 reaches the listener. A click on an applied shop, or when no
                // listener is set, does nothing.
                if (onAddRepresentShopListener != null && isApplied == 0) {
                    onAddRepresentShopListener.addRepresetShop(supplierId + "");

                }
            }
        });


        // Icons are filled by whole points, rounding down: stars 3.7 falls into the 3-to-4 branch
        // and fills icons 1 to 3. A value below 1 fills none, and 5 or above fills all five.
        if (stars < 1) {
            setStart(holder.start1, false);
            setStart(holder.start2, false);
            setStart(holder.start3, false);
            setStart(holder.start4, false);
            setStart(holder.start5, false);

        } else if (stars >= 1 && stars < 2) {
            setStart(holder.start1, true);
            setStart(holder.start2, false);
            setStart(holder.start3, false);
            setStart(holder.start4, false);
            setStart(holder.start5, false);

        } else if (stars >= 2 && stars < 3) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, false);
            setStart(holder.start4, false);
            setStart(holder.start5, false);

        } else if (stars >= 3 && stars < 4) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, true);
            setStart(holder.start4, false);
            setStart(holder.start5, false);

        } else if (stars >= 4 && stars < 5) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, true);
            setStart(holder.start4, true);
            setStart(holder.start5, false);

        } else if (stars >= 5) {
            setStart(holder.start1, true);
            setStart(holder.start2, true);
            setStart(holder.start3, true);
            setStart(holder.start4, true);
            setStart(holder.start5, true);
        }
    }


    /**
     * Shows the filled icon when isRead is true and the empty one otherwise. Every bind sets all
     * five icons, so a recycled row keeps none of its old rating.
     */
    void setStart(ImageView view, boolean isRead) {
        if (isRead) {
            view.setImageResource(R.mipmap.pinjia);
        } else {
            view.setImageResource(R.mipmap.pinjiano);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnAddRepresentShopListener getOnAddRepresentShopListener() {
        return onAddRepresentShopListener;
    }

    /**
     * May be set after the adapter is attached, because each click reads the field at click time.
     */
    public void setOnAddRepresentShopListener(OnAddRepresentShopListener onAddRepresentShopListener) {
        this.onAddRepresentShopListener = onAddRepresentShopListener;
    }

    public interface OnAddRepresentShopListener {
        /**
         * Called with the clicked shop's supplier id converted to a string, e.g. 42 becomes "42".
         */
        void addRepresetShop(String spuId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_iv)
        ImageView shopIv;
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
        @BindView(R.id.right_btn)
        TextView rightBtn;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.sale_num)
        TextView saleNum;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
