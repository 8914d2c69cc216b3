/*
 * Lists a shop's products, one row per ShopHelpProductBean, with image, name, price, sales count,
 * stock and a state label. Binding copies the bean into the row. Tapping the state label passes
 * only the product id to OnUpdateListener, which leaves any change of state and any list refresh
 * to that listener's owner.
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
import com.telrinix.jiancai.bean.ShopHelpProductBean;
import com.telrinix.jiancai.utils.DisplayImageOptionsUtil;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class ShopHelpProductAdapter extends RecyclerView.Adapter<ShopHelpProductAdapter.ViewHolder> {

    /**
     * Held by reference and indexed directly by position.
     */
    List<ShopHelpProductBean> list;
    Context context;
    LayoutInflater inflater;

    public ShopHelpProductAdapter(List<ShopHelpProductBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_help_product_adpater_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ShopHelpProductBean shopHelpProductBean = list.get(position);
        double price=  shopHelpProductBean.getPrice();
        int sale=shopHelpProductBean.getSales();
        int stock=shopHelpProductBean.getStock();
        // Final so the state label's click listener can capture it.
        final String id=shopHelpProductBean.getId();
        String productName=shopHelpProductBean.getName();
        String productPic=shopHelpProductBean.getImage();
        int state=shopHelpProductBean.getState();
        if(!StringUtils.isEmpty(productName)){
            holder.productName.setText(productName);
        }else{
            holder.productName.setText("");
        }
        if(!StringUtils.isEmpty(productPic)){
            // With a URL, the image loads using the rounded option set. Without one, the pending
            // load is cancelled and the drawable cleared, so a recycled row cannot show the
            // previous product's image.
            ImageLoader.getInstance().displayImage(productPic,holder.productIv, DisplayImageOptionsUtil.getDisplayRoundLittleImageOptions());
        }else{
            ImageLoader.getInstance().cancelDisplayTask(holder.productIv);
            holder.productIv.setImageDrawable(null);
        }
        // price is a double appended directly, so Double.toString formatting applies: 12.5 shows
        // as "￥12.5", 12 as "￥12.0", and 10000000 or more switches to exponent form such as
        // "1.0E7".
        holder.price.setText("￥"+price);
        // sales and stock are ints appended straight after their labels, so 30 sales gives the
        // label followed by "30".
        holder.saleTv.setText("销量"+sale);
        holder.stockTv.setText("库存"+stock);
        // Values 1 and 0 pick between two labels. Any other value skips both branches and leaves
        // the text the view already had.
        if(state==1){
            holder.stateTv.setText("下架");
        }else if(state==0){
            holder.stateTv.setText("上架");
        }
        // The listener reports only the id, not the label shown, so the receiver works out the
        // product's current state on its own.
        holder.stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onUpdateListener!=null){
                    onUpdateListener.update(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.sale_tv)
        TextView saleTv;
        @BindView(R.id.stock_tv)
        TextView stockTv;
        @BindView(R.id.state_tv)
        TextView stateTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnUpdateListener{
        void update(String id);
    }

    /**
     * Null until setOnUpdateListener is called; taps on the state label do nothing while it is
     * null.
     */
    OnUpdateListener onUpdateListener;

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
}
