/*
 * Builds the shop rows of the order confirmation screen: each row shows a shop's name, its
 * products through a nested ConOrderProductAdapter, a remark field, a coupon row and a delivery
 * row. Remarks typed by the user are kept per shop id in a map, so a recycled row shows the right
 * text, and are also passed to the remark listener. Taps on the coupon row go to the coupon
 * listener with the shop id, while a tap on the delivery row opens a bottom sheet whose choice
 * goes to the delivery listener with the shop id, type and position.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.bean.ShoppingProductBean;
import com.telrinix.jiancai.utils.StringUtils;
import com.telrinix.jiancai.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConOrderShopAdapter extends BaseAdapter {

    Context context;
    /**
     * Shared with the caller; each entry becomes one row.
     */
    ArrayList<ShoppingCartBean> list;
    LayoutInflater inflater;
    /** The remark typed for each shop id, put back when a reused row shows that shop. */
    Map<String, String> remarks = new HashMap<>();

    public ConOrderShopAdapter(Context context, ArrayList<ShoppingCartBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * With the default 0 the coupon row shows; any other value hides it.
     */
    int superType=0;

    public ConOrderShopAdapter(Context context, ArrayList<ShoppingCartBean> list, int superType) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.superType = superType;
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
        return list.get(position).hashCode();
    }

    static class ViewHolder {
        @BindView(R.id.product_lv)
        CustomListView productLv;
        @BindView(R.id.shopname)
        TextView shopname;
        @BindView(R.id.remarktv)
        EditText remarktv;
        @BindView(R.id.coupus_layout)
        RelativeLayout coupusLayout;
        @BindView(R.id.coupus)
        TextView coupus;
        @BindView(R.id.express_layout)
        RelativeLayout expressLayout;
        @BindView(R.id.express)
        TextView express;
        /**
         * The watcher now attached to the remark field, kept so it can be taken off before the row
         * is reused.
         */
        TextWatcher remarkWatcher;
        /**
         * The coupon text the layout starts with, read once at bind time and put back when a shop
         * has no coupon name.
         */
        CharSequence coupusDefault;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            coupusDefault = coupus.getText();
        }
    }

    OnShopCoupusChooseListner onShopCoupusChooseListner;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_shop_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set on each call because a recycled row may carry the state left by
        // another shop.
        holder.expressLayout.setVisibility(View.VISIBLE);
        if(superType==0) {
            holder.coupusLayout.setVisibility(View.VISIBLE);
        }else {
            holder.coupusLayout.setVisibility(View.GONE);
        }
        final ShoppingCartBean cartBean = list.get(position);
        //初始化显示优惠券
        if (cartBean.getCoupus() != null && !StringUtils.isEmpty(cartBean.getCoupus().getName())) {
            holder.coupus.setText(cartBean.getCoupus().getName());
        } else {
            holder.coupus.setText(holder.coupusDefault);
        }

        // Copies the goods into a new list, so a shop with a null goods list shows no products
        // instead of failing.
        List<ShoppingProductBean> shoppingProductBeans = new ArrayList<>();
        if (cartBean.getGoodsCarts() != null) {
            shoppingProductBeans.addAll(cartBean.getGoodsCarts());
        }
        holder.shopname.setText(cartBean.getName());
        // A fresh product adapter is made on every call, so its rows always show the current
        // shop's goods.
        ConOrderProductAdapter adapter = new ConOrderProductAdapter(context, shoppingProductBeans);
        holder.productLv.setAdapter(adapter);
        // The product adapter keeps this listener in a static field, so this call puts a listener
        // that does nothing in place for every product list.
        adapter.setOnCoupusOnClickListener(new ConOrderProductAdapter.OnCoupusOnClickListener() {
            @Override
            public void chooseCoupus(String supplierId, String goodId) {
            }
        });
        // The old watcher must come off before setText, or filling a recycled row would fire it
        // and store the new shop's text under the previous shop's id.
        holder.remarktv.removeTextChangedListener(holder.remarkWatcher);
        // A shop with no stored remark gets null here, which leaves the field empty.
        holder.remarktv.setText(remarks.get(cartBean.getId()));
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //编辑商铺备注
                remarks.put(cartBean.getId(), editable.toString());
                // The remark is stored even with no listener set; the listener gets the same text
                // afterwards.
                if (onRemarkLitner != null) {
                    // Clearing the field reports an empty remark.
                    onRemarkLitner.remark(cartBean.getId(), editable.toString());
                }
            }
        };
        holder.remarktv.addTextChangedListener(holder.remarkWatcher);


        // Each click reports the id of the shop shown by this row now, since the listener is
        // replaced on every bind.
        holder.coupusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShopCoupusChooseListner != null) {
                    onShopCoupusChooseListner.onChooseCoupus(cartBean.getId());
                }
            }
        });

        //初始化配送类型
        if (cartBean.getExpressCanChooseType() == 1) {
            // Only type 1 starts as local delivery; 0, 2 or any other value starts as self pickup,
            // which is what an order of such a shop is placed with until a delivery is chosen.
            holder.express.setText("同城配送");
        } else {
            holder.express.setText("上门自提");
        }
        // Passes the shop's allowed delivery type so the dialog offers only those choices.
        holder.expressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择配送方式
                showExpressDialog(cartBean.getId(),position,cartBean.getExpressCanChooseType());

            }
        });

        return convertView;
    }

    public OnShopCoupusChooseListner getOnShopCoupusChooseListner() {
        return onShopCoupusChooseListner;
    }

    /**
     * Set before the list shows rows; with none set, coupon taps are ignored.
     */
    public void setOnShopCoupusChooseListner(OnShopCoupusChooseListner onShopCoupusChooseListner) {
        this.onShopCoupusChooseListner = onShopCoupusChooseListner;
    }

    public interface OnShopCoupusChooseListner {
        void onChooseCoupus(String cartId);
    }

    OnRemarkLitner onRemarkLitner;

    public OnRemarkLitner getOnRemarkLitner() {
        return onRemarkLitner;
    }

    /**
     * With none set, typed remarks are only kept in the map.
     */
    public void setOnRemarkLitner(OnRemarkLitner onRemarkLitner) {
        this.onRemarkLitner = onRemarkLitner;
    }

    public interface OnRemarkLitner {
        void remark(String cartId, String remark);
    }

    OnChooseExpressListner onChooseExpressListner;

    public OnChooseExpressListner getOnChooseExpressListner() {
        return onChooseExpressListner;
    }

    /**
     * With none set, choosing a delivery type only closes the dialog.
     */
    public void setOnChooseExpressListner(OnChooseExpressListner onChooseExpressListner) {
        this.onChooseExpressListner = onChooseExpressListner;
    }

    public interface OnChooseExpressListner {

        /**
         * 选择配送方式
         *
         * @param type        0自取 1同城
         */
        void onChoose(String cartId, int type, int position);
    }

    /**
     * Builds a new bottom sheet on each call and shows the choices that canchoose allows: 0 pickup
     * only, 1 local delivery only, 2 both; other values leave the layout's own visibility.
     */
    void showExpressDialog(final String cartId, final int position ,int canchoose) {

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View inflate = View.inflate(context, R.layout.express_layout_dialog, null);
        final TextView ziti = inflate.findViewById(R.id.ziti);//上门自提
        TextView tongcheng = inflate.findViewById(R.id.tongcheng);//同城配送
        //取消按钮
        TextView cancle = inflate.findViewById(R.id.cancle);
        // Cancel closes the sheet without telling the listener.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (canchoose == 0) {
            ziti.setVisibility(View.VISIBLE);
            tongcheng.setVisibility(View.GONE);
        }else if (canchoose == 1){
            tongcheng.setVisibility(View.VISIBLE);
            ziti.setVisibility(View.GONE);
        }else if(canchoose == 2){
            ziti.setVisibility(View.VISIBLE);
            tongcheng.setVisibility(View.VISIBLE);
        }

        // Pickup reports type 0 with the row position, then closes the sheet whether or not a
        // listener is set.
        ziti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上门自提
                if (onChooseExpressListner != null) {
                    onChooseExpressListner.onChoose(cartId, 0, position);
                }
                dialog.dismiss();
            }
        });

        // Local delivery reports type 1 the same way.
        tongcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同城配送
                if (onChooseExpressListner != null) {
                    onChooseExpressListner.onChoose(cartId, 1, position);
                }
                dialog.dismiss();
            }
        });
        //设置布局
        dialog.setContentView(inflate);
        //显示
        dialog.show();
    }
}
