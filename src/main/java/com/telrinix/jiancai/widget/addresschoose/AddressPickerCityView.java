/*
 * Presents a three-stage address picker in which one RecyclerView shows provinces, then cities,
 * then districts, and tapping a row moves the picker one stage further. The province list is
 * requested through Retrofit once the view is attached, and a city list is requested for each
 * chosen province. Both answers arrive asynchronously and are copied into the single row list
 * mRvData that the adapter reads. The field chooseposition holds the current stage (0, 1 or 2) and
 * is read by the tab handlers, the adapter and the network callbacks, so an answer for a stage the
 * user has left is not shown. The sure button hands the chosen beans to the registered listener,
 * with city and district allowed to be null in the cases sure() accepts.
 */
package com.telrinix.jiancai.widget.addresschoose;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.nets.GetRequest_Interface;
import com.telrinix.jiancai.nets.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Root view of the picker; init inflates the layout with this view as root, so the view returned
 * there is this picker itself.
 */
public class AddressPickerCityView extends RelativeLayout implements View.OnClickListener {
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private RecyclerView mRvList;
    private AddressPickerCityView.AddressAdapter mAdapter;
    private Context mContext;
    /**
     * The only list the adapter reads; stage changes clear and refill it in place instead of
     * swapping adapters, and then call notifyDataSetChanged.
     */
    private List<AddrBean> mRvData;
    private TextView mTvSure;
    private AddressPickerCityView.OnAddressPickerSureListener mOnAddressPickerSureListener;
    private onDeleteListener mOnDeleteListener;

    /**
     * Row text colors used by the adapter: a row whose id matches the selection for the current
     * stage gets the selected color, and every other row gets the unselected one.
     */
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");
    private int defaultTabCount = 3;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * Current choice per level; picking a level sets the lower levels back to null, and sure()
     * reads these three fields to decide what to report.
     */
    private AddrBean mSelectProvice;
    private AddrBean mSelectCity;
    private AddrBean mSelectDistrict;
    /**
     * Row index of each choice, used to scroll back to it when the user returns to that stage;
     * choosing a higher level resets the lower ones to 0.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;

    /**
     * All three constructors end in init, so the layout is built whichever inflation path is used.
     */
    public AddressPickerCityView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerCityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerCityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mRvData = new ArrayList<>();
        // With this view as root, the layout is attached at once and the returned view is this
        // picker, so the click listener set on it below fires for taps that no child view handles.
        View view = inflate(mContext, R.layout.address_picker_view, this);

        mTvSure = view.findViewById(R.id.tvSure);
        mTvSure.setOnClickListener(this);

        provinceText = view.findViewById(R.id.province);
        cityText = view.findViewById(R.id.city);
        districtText = view.findViewById(R.id.district);
        provinceText.setText(defaultProvince);
        cityText.setText(defaultCity);
        districtText.setText(defaultDistrict);
        provinceText.setVisibility(VISIBLE);
        cityText.setVisibility(VISIBLE);
        districtText.setVisibility(VISIBLE);
        // The province tab starts highlighted to match chooseposition, whose default is 0.
        provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
        cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
        districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        // The district label is hidden after being made visible and gets no click listener here,
        // so only the province and city tabs respond to taps.
        districtText.setVisibility(GONE);

        mRvList = view.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddressAdapter();
        mRvList.setAdapter(mAdapter);
        // Posting defers the province request until the view is attached, after the adapter is in
        // place to receive rows.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete();
                }
            }
        });

    }

    private void initData() {
        getProvince();
    }

    /**
     * Replaces the rows with a caller-supplied list and clears all three selections, but leaves
     * chooseposition and the stored scroll positions unchanged, so the new rows are highlighted
     * and handled as rows of the current stage.
     */
    public void initData(List<AddrBean> list) {
        mSelectDistrict = null;
        mSelectCity = null;
        mSelectProvice = null;
        mRvData.clear();
        mRvData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Each tab case highlights its label only when that tab is not already the current stage,
        // then loads that stage's rows; tapping the current tab again just reloads them.
        switch (view.getId()) {
            case R.id.tvSure:
                sure();
                break;
            case R.id.province:
                if (chooseposition != 0) {
                    setGreyText();
                    chooseposition = 0;
                    provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                }
                //省份
                afterChooseProvince();
                break;
            case R.id.city:
                //城市
                if (chooseposition != 1) {
                    setGreyText();
                    chooseposition = 1;
                    cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                }
                afterChooseCity();
                break;
            case R.id.district:
                //区县
                if (chooseposition != 2) {
                    setGreyText();
                    chooseposition = 2;
                    districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Current stage: 0 is province, 1 is city and 2 is district; as an int field it starts at 0.
     */
    int chooseposition;

    /**
     * Shows the cached provinces. If the cache is empty, a new request is sent and the list stays
     * empty until getProvince fills it, which getProvince does only while chooseposition is still
     * 0.
     */
    void afterChooseProvince() {
        if (provinces.isEmpty()) {
            getProvince();
        }
        mRvData.clear();
        mRvData.addAll(provinces);
        mAdapter.notifyDataSetChanged();
        mRvList.smoothScrollToPosition(this.mSelectProvicePosition);
    }

    /**
     * Empties the rows straight away and asks for the chosen province's cities; the rows stay
     * empty until an answer passes the checks in getCitys.
     */
    void afterChooseCity() {
        this.mRvData.clear();
        if (this.mSelectProvice != null) {
            getCitys(this.mSelectProvice.getId());
        } else {
            Toast.makeText(this.mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
        }
        this.mAdapter.notifyDataSetChanged();
        this.mRvList.smoothScrollToPosition(this.mSelectCityPosition);
    }

    /**
     * Empties the rows for the district stage and warns when a province or city is still missing.
     */
    void afterChooseDistrict() {
        this.mRvData.clear();
        if (this.mSelectProvice == null || this.mSelectCity == null) {
            Toast.makeText(this.mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
        }

        this.mAdapter.notifyDataSetChanged();
        this.mRvList.smoothScrollToPosition(this.mSelectDistrictPosition);
    }


    /**
     * Greys the label of the stage in chooseposition, so callers must invoke it before assigning
     * the new stage; otherwise the label they are about to highlight would be greyed instead.
     */
    void setGreyText() {
        if (this.chooseposition == 0) {
            this.provinceText.setTextColor(this.mContext.getResources().getColor(R.color.button_onclick_text));
        } else if (this.chooseposition == 1) {
            this.cityText.setTextColor(this.mContext.getResources().getColor(R.color.button_onclick_text));
        } else if (this.chooseposition == 2) {
            this.districtText.setTextColor(this.mContext.getResources().getColor(R.color.button_onclick_text));
        }
    }

    /**
     * Accepts three shapes of selection. For example, a province with citys empty gives (province,
     * null, null), and a province and city with districts empty gives (province, city, null).
     * citys holds the last accepted city answer and is empty before any arrives, so the second
     * branch also matches while the first city request is pending.
     */
    private void sure() {
        if (mSelectProvice != null
                && mSelectCity != null
                && mSelectDistrict != null) {
            if (mOnAddressPickerSureListener != null)
                mOnAddressPickerSureListener.onSureClick(
                        mSelectProvice
                        , mSelectCity
                        , mSelectDistrict);
        } else if (mSelectProvice != null && citys.size() == 0) {
            if (mOnAddressPickerSureListener != null)
                mOnAddressPickerSureListener.onSureClick(
                        mSelectProvice
                        , null
                        , null);
        } else if (mSelectProvice != null
                && mSelectCity != null
                && districts.size() == 0) {
            if (mOnAddressPickerSureListener != null)
                mOnAddressPickerSureListener.onSureClick(
                        mSelectProvice
                        , mSelectCity
                        , null);
        } else {
            Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
        }

    }

    // Tab-based selection handler; not attached to any TabLayout in this view
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Mirrors the tab-click logic, keyed by tab position instead of view id, but it leaves
        // chooseposition unchanged.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mRvData.clear();
            switch (tab.getPosition()) {
                case 0:
                    mRvData.addAll(provinces);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice != null)
                        getCitys(mSelectProvice.getId());
                    else
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                case 2:
                    if (mSelectProvice == null || mSelectCity == null) {
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This drops the province list. afterChooseProvince requests it again, and shows an empty
        // list until it arrives.
        provinces.clear();
    }

    /**
     * Binds the rows in mRvData; each row's click handler records the choice and advances the
     * picker to the next stage.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressPickerCityView.AddressAdapter.ViewHolder> {

        @NonNull
        @Override
        public AddressPickerCityView.AddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new AddressPickerCityView.AddressAdapter.ViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_address_text, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final AddressPickerCityView.AddressAdapter.ViewHolder viewHolder, final int i) {
            // The stage is captured at bind time, so a row acts for the stage it was bound in
            // until the next rebind.
            final int tabSelectPosition = chooseposition;
            viewHolder.mTitle.setText(mRvData.get(i).getName());
            // Each bind resets the color first because recycled holders keep the color of the row
            // they showed before.
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            switch (tabSelectPosition) {
                case 0:
                    if (mRvData.get(i) != null
                            && mSelectProvice != null
                            && mRvData.get(i).getId().equals(mSelectProvice.getId()))
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    break;
                case 1:
                    if (mRvData.get(i) != null
                            && mSelectCity != null
                            && mRvData.get(i).getId().equals(mSelectCity.getId()))
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    break;
                case 2:
                    if (mRvData.get(i) != null
                            && mSelectDistrict != null
                            && mRvData.get(i).getId().equals(mSelectDistrict.getId()))
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    break;
            }
            viewHolder.mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (tabSelectPosition) {
                        case 0:
                            // Picking a province drops the old city and district and their scroll
                            // positions, and moves the highlight to the city tab. It sets
                            // chooseposition to 1 before calling afterChooseCity, because getCitys
                            // discards any answer that arrives while the stage is not 1.
                            mSelectProvice = mRvData.get(i);
                            mSelectCity =null;
                            mSelectDistrict =null;
                            mSelectCityPosition = 0;
                            mSelectDistrictPosition = 0;
                            cityText.setText(defaultCity);
                            districtText.setText(defaultDistrict);
                            provinceText.setText(mSelectProvice.getName());
                            provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
                            cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                            mSelectProvicePosition = i;
                            chooseposition = 1;
                            afterChooseCity();

                            break;
                        case 1:
                            // Picking a city clears the district choice and moves on to the
                            // district stage in the same order.
                            mSelectCity = mRvData.get(i);
                            mSelectDistrict =null;
                            mSelectDistrictPosition = 0;
                            districtText.setText(defaultDistrict);
                            cityText.setText(mSelectCity.getName());
                            cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
                            districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                            mSelectCityPosition = i;
                            chooseposition = 2;
                            afterChooseDistrict();

                            break;
                        case 2:
                            // Picking a district keeps the stage at 2; the rebind repaints the
                            // rows so only the new district is highlighted.
                            mSelectDistrict = mRvData.get(i);
                            districtText.setText(mSelectDistrict.getName());

                            notifyDataSetChanged();
                            mSelectDistrictPosition = i;
                            break;
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows mRvData, so clearing it before an answer arrives shows an
            // empty list.
            return mRvData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * Receives the selection from sure(); city and district may be null when sure() accepts a
     * shorter selection.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(AddrBean provice, AddrBean city, AddrBean district);
    }

    public void setOnAddressPickerSure(AddressPickerCityView.OnAddressPickerSureListener listener) {
        mOnAddressPickerSureListener = listener;
    }

    /**
     * Called when a tap lands on the picker's root view and no child handles it.
     */
    public interface onDeleteListener {
        void onDelete();
    }

    public void setmOnDeleteListener(onDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    List<AddrBean> provinces = new ArrayList<>();
    List<AddrBean> citys = new ArrayList<>();
    List<AddrBean> districts = new ArrayList<>();

    /**
     * The request is asynchronous; Retrofit runs the callbacks on Android's main thread, so they
     * may update the views directly.
     */
    void getProvince() {
        Call<BaseBean<List<AddrBean>>> call = NetUtils.
                getRetrofit().
                create(GetRequest_Interface.class).
                getProvinces();
        call.enqueue(new Callback<BaseBean<List<AddrBean>>>() {

            @Override
            public void onResponse(Call<BaseBean<List<AddrBean>>> call, Response<BaseBean<List<AddrBean>>> response) {
                // Only a non-empty list replaces the cache, so an empty answer or a null result
                // from parseData leaves provinces as it was. The field is reassigned to the list
                // from the answer.
                BaseBean<List<AddrBean>> baseBean = NetUtils.parseData(response, getContext(), "获取省份");
                if (baseBean != null && baseBean.getData() != null) {
                    if (baseBean.getData().size() > 0) {
                        provinces = baseBean.getData();
                        // Once a non-empty list is cached, the rows are replaced only while the
                        // user is still on the province stage, so a late answer cannot overwrite
                        // the city list.
                        if (chooseposition != 0) return;
                        mRvData.clear();
                        mRvData.addAll(provinces);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {
                Toast.makeText(mContext, "获取省份失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void getCitys(final String provinceId) {
        Map<String, String> stringMap = new HashMap<>();
        // The province id goes both into the parameter map given to getRetrofit and into getCitys
        // as its argument.
        stringMap.put("provinceId", provinceId);
        Call<BaseBean<List<AddrBean>>> call = NetUtils.getRetrofit(stringMap).
                create(GetRequest_Interface.class).
                getCitys(provinceId);
        call.enqueue(new Callback<BaseBean<List<AddrBean>>>() {

            @Override
            public void onResponse(Call<BaseBean<List<AddrBean>>> call, Response<BaseBean<List<AddrBean>>> response) {
                BaseBean<List<AddrBean>> baseBean = NetUtils.parseData(response, getContext(), "获取城市");
                // Drops stale answers: if the user picks province A, then B before A's cities
                // arrive, A's id no longer equals mSelectProvice's id and that answer is ignored.
                // Leaving the city stage drops the answer the same way.
                if (chooseposition != 1 || mSelectProvice == null
                        || !provinceId.equals(mSelectProvice.getId())) {
                    return;
                }
                if (baseBean != null && baseBean.getData() != null
                        && baseBean.getData().size() > 0) {
                    citys.clear();
                    citys.addAll(baseBean.getData());
                    // This replaces the shown rows with the cities of the current province.
                    mRvData.clear();
                    mRvData.addAll(citys);
                    mAdapter.notifyDataSetChanged();
                } else if (baseBean != null) {
                    // An empty or missing city list submits the province alone at once. A failed
                    // answer submits nothing.
                    citys.clear();
                    sure();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {
                Toast.makeText(mContext, "获取城市失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
