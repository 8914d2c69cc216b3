/*
 * Shows address choices in a ListView, one row per AddressBean with a check box and the joined
 * address text. choosePosition marks the picked row, and -1 means none is picked; in that state
 * any row whose bean is the default is ticked. Ticking a box only reports the row index to
 * OnCheckListener. The adapter never changes choosePosition on its own, so the caller has to call
 * setChoosePosition and refresh the list for the tick to move.
 */
package com.telrinix.jiancai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.utils.StringUtils;

import java.util.List;

public class AddressListViewAdapter extends BaseAdapter {

    List<AddressBean> list;
    Context context;
    LayoutInflater inflater;

    public AddressListViewAdapter(Context context, List<AddressBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        // Row ids come from each bean's hashCode rather than from its index.
        return list.get(i).hashCode();
    }

    /**
     * Index of the chosen row, or -1 while nothing has been chosen.
     */
    int choosePosition = -1;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored. Each check box
        // therefore starts unchecked, so only the branches that tick it are needed below.
        View v = inflater.inflate(R.layout.address_item, null);
        AddressListViewAdapter.ViewHolder holder = new AddressListViewAdapter.ViewHolder(v);

        AddressBean addressBean = list.get(i);

        String province = addressBean.getProvince();
        String city = addressBean.getCity();
        String area = addressBean.getArea();
        String address = addressBean.getAddress();
        String homeaddress = "";
        if (!StringUtils.isEmpty(province)) {
            homeaddress += province;
        }

        if (!StringUtils.isEmpty(city)) {
            // Unlike AddressAdapter, the parts are joined with no separator: A, B, an empty area
            // and C give ABC.
            homeaddress = homeaddress + city;
        }

        if (!StringUtils.isEmpty(area)) {
            homeaddress = homeaddress + area;
        }

        if (!StringUtils.isEmpty(address)) {
            homeaddress = homeaddress + address;
        }
        holder.addText.setText(homeaddress);

        if (choosePosition == i) {
            holder.check.setChecked(true);
        }

        if (choosePosition == -1) {
            // 未选择时默认勾选默认地址
            if (addressBean.getIsDefault() == 1) {
                holder.check.setChecked(true);
            }
        }

        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    // The box toggles itself on click, but choosePosition stays as it was until
                    // the caller changes it.
                    onCheckListener.check(i);
                }
            }
        });

        return v;
    }

    static class ViewHolder {
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.add_text)
        TextView addText;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    OnCheckListener onCheckListener;

    public OnCheckListener getOnCheckListener() {
        return onCheckListener;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {

        public void check(int i);
    }
}
