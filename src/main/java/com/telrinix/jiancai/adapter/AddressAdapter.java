/*
 * Shows a list of AddressBean items as RecyclerView rows built from address_list_item. Each row
 * gets the receiver name and phone, a one-line address joined from province, city, area and
 * street, and a default marker. The list is kept by reference, so changes to it appear only after
 * the caller notifies the adapter. The edit button opens SettingAddAddressActivity with the row's
 * bean, while taps on the row itself go to an optional OnClickRootListner set through
 * setOnClickRootListner.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.activity.SettingAddAddressActivity;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    List<AddressBean> list;
    Context context;
    LayoutInflater inflater;

    public AddressAdapter(Context context, List<AddressBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.address_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final AddressBean addressBean = list.get(position);

        String receiveName = addressBean.getReceiveName();
        // Null and empty both clear the text, so a reused holder never keeps the previous row's
        // name.
        if (receiveName != null && !receiveName.equals("")) {
            holder.name.setText(receiveName);
        } else {
            holder.name.setText("");
        }
        String receivePhone = addressBean.getReceivePhone();
        if (receivePhone != null && !receivePhone.equals("")) {
            holder.phone.setText(receivePhone);
        } else {
            holder.phone.setText("");
        }

        String province = addressBean.getProvince();
        String city = addressBean.getCity();
        String area = addressBean.getArea();
        String address = addressBean.getAddress();
        // Parts are joined by single spaces and empty parts are skipped: province A, city B, no
        // area and street C give "A B C". If the province is empty the result starts with a space,
        // as in " B C".
        String homeaddress = "";
        if (!StringUtils.isEmpty(province)) {
            homeaddress += province;
        }

        if (!StringUtils.isEmpty(city)) {
            homeaddress = homeaddress + " " + city;
        }

        if (!StringUtils.isEmpty(area)) {
            homeaddress = homeaddress + " " + area;
        }

        if (!StringUtils.isEmpty(address)) {
            homeaddress = homeaddress + " " + address;
        }
        if (!StringUtils.isEmpty(homeaddress)) {
            holder.address.setText(homeaddress);
        } else {
            holder.address.setText("");
        }

        // Only the value 1 shows the default marker; any other value hides it and frees its space
        // with GONE.
        if (addressBean.getIsDefault() == 1) {
            holder.def.setVisibility(View.VISIBLE);
        } else {
            holder.def.setVisibility(View.GONE);
        }
        holder.edite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SettingAddAddressActivity.class);
                // The whole bean travels as an extra under the key addressBean, so AddressBean has
                // to be Serializable or Parcelable for this putExtra overload to resolve.
                intent.putExtra("addressBean", addressBean);
                context.startActivity(intent);

            }
        });

        holder.rootlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing until a listener is set, and the position reported is the
                // one captured when this row was bound.
                if (onClickRootListner != null) {
                    onClickRootListner.onClickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.edite)
        TextView edite;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.def)
        TextView def;
        @BindView(R.id.rootlayout)
        LinearLayout rootlayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional callback for row taps; while it is null, taps are ignored.
     */
    OnClickRootListner onClickRootListner;

    public OnClickRootListner getOnClickRootListner() {
        return onClickRootListner;
    }

    public void setOnClickRootListner(OnClickRootListner onClickRootListner) {
        this.onClickRootListner = onClickRootListner;
    }

    public interface OnClickRootListner {
        void onClickView(int position);
    }
}
