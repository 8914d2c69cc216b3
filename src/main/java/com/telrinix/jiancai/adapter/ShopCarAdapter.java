/*
 * Shows a shopping cart grouped by shop: each row is a ShoppingCartBean with a shop check box, a
 * name and a nested vertical list of its products drawn by ProductCarAdapter. A quantity change
 * from a product row goes to modifySpe. That method posts the change to the server with Retrofit
 * and, when the reply parses, tells RefreshCartDataListner which shop position and product
 * position to update. Check-box taps at shop or product level go up through CheckOnClickListner
 * together with the shop id. Nothing in this adapter changes a bean's selection or quantity, so
 * the listeners' owner has to update the data and refresh the list.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.nets.NetUtils;
import com.telrinix.jiancai.nets.PostRequest_Interface;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ViewHolder> {

    Context context;
    /**
     * Cart rows, one per shop, held by reference.
     */
    List<ShoppingCartBean> list;
    LayoutInflater inflater;

    public ShopCarAdapter(Context context, List<ShoppingCartBean> list) {
        this.context = context;
        this.list = list;
        inflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.shop_car_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final ShoppingCartBean shoppingCartBean = list.get(position);
        String name=shoppingCartBean.getName();
        // An empty or null name skips the write, leaving whatever text the view already holds.
        if(!StringUtils.isEmpty(name)){
            viewHolder.shopName.setText(name);
        }
      List<ShoppingProductBean> goodsCarts=  shoppingCartBean.getGoodsCarts();
        // Every bind builds a new layout manager and a new ProductCarAdapter for the nested list,
        // so the product rows always come from the current bean. A null goodsCarts hides the list
        // with GONE, while an empty list keeps it visible with no rows.
        if(goodsCarts!=null){
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            ProductCarAdapter productCarAdapter=new ProductCarAdapter(context,goodsCarts);
            viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
            viewHolder.recyclerView.setAdapter(productCarAdapter);
            productCarAdapter.setOnClickNumListner(new ProductCarAdapter.OnClickNumListner() {
                @Override
                public void modify(int posit, String proId, String num) {
                    // position is the shop row captured at bind time and posit is the product's
                    // index within that shop. Both pass through modifySpe unchanged and come back
                    // in the refresh callback.
                    modifySpe(position,posit,proId,num);
                }
            });
            productCarAdapter.setProductCheckListener(new ProductCarAdapter.ProductCheckListener() {
                @Override
                public void productCheck(String productId,boolean isChecked) {
                    if(checkOnClickListner!=null){
                        // The product-level callback adds the shop id from the captured bean, so
                        // the listener receives shop id, product id and the new checked state.
                        checkOnClickListner.checkProduct(shoppingCartBean.getId(),productId,isChecked);
                    }
                }
            });
        }else {
            viewHolder.recyclerView.setVisibility(View.GONE);
        }
        // The box is set from the bean on every bind, because a recycled holder may still show
        // another shop's state.
        if(shoppingCartBean.isSelect()){
            viewHolder.shopCheck.setChecked(true);
        }else{
            viewHolder.shopCheck.setChecked(false);
        }
        // An OnClickListener, not an OnCheckedChangeListener, so the setChecked calls above do not
        // fire it. CheckBox toggles before onClick runs, so isChecked() returns the state after
        // the tap.
        viewHolder.shopCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkOnClickListner!=null){
                    checkOnClickListner.checkAll(shoppingCartBean.getId(),viewHolder.shopCheck.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Sends one product's new quantity to the server asynchronously. position and productPos are
     * not sent; they are only echoed to refreshCartDataListner once the reply is accepted. A
     * failed or rejected call fires no callback and leaves the cart list untouched.
     */
    void modifySpe(final int position,final int productPos, final String id, final String num){

        // The same id and num go both into this map, which is handed to NetUtils.getRetrofit, and
        // into the modifyShoppingCart call.
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("num",num);

        PostRequest_Interface postRequest_interface= NetUtils.getRetrofit(map).create(PostRequest_Interface.class);
        Call<BaseBean<String>> call=postRequest_interface.modifyShoppingCart(id,num);
        call.enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {

                // Only a non-null result from parseData counts as success and leads to the refresh
                // callback.
                BaseBean<String> baseBean= NetUtils.parseData(response,context,"修改购物车");
                if(baseBean!=null){
                    if(refreshCartDataListner!=null){
                        refreshCartDataListner.refresh(position,productPos,id,num);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {

            }
        });

    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.shop_check)
        CheckBox shopCheck;
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.shop_name)
        TextView shopName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface RefreshCartDataListner{
        /**
         * shopPos and productPos locate the row, and productId and num are the values sent to the
         * server.
         */
        void refresh(int shopPos,final int productPos, String productId, String num);
    }
    /**
     * Public, so it can also be assigned directly. While it is null, successful updates are not
     * reported.
     */
    public RefreshCartDataListner refreshCartDataListner;

    public RefreshCartDataListner getRefreshCartDataListner() {
        return refreshCartDataListner;
    }

    public void setRefreshCartDataListner(RefreshCartDataListner refreshCartDataListner) {
        this.refreshCartDataListner = refreshCartDataListner;
    }

    public interface CheckOnClickListner{
        /**
         * checkAll receives the shop id and the box state after the tap; checkProduct also
         * receives the product id.
         */
        void checkAll(String shopId,boolean isChecked);
        void checkProduct(String shopId, String productId,boolean isChecked);
    }

    CheckOnClickListner checkOnClickListner;

    public CheckOnClickListner getCheckOnClickListner() {
        return checkOnClickListner;
    }

    public void setCheckOnClickListner(CheckOnClickListner checkOnClickListner) {
        this.checkOnClickListner = checkOnClickListner;
    }
}
