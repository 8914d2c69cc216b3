/*
 * Builds a three-level address picker (province, city, district) as a RelativeLayout, with three
 * header labels acting as tabs above one RecyclerView. The list is backed by mRvData, which holds
 * only the active level's rows; chooseposition records that level and is read by the click
 * handlers, the adapter and the network callbacks. Tapping a row stores the choice, resets the
 * lower levels and moves to the next level, whose rows arrive later from a Retrofit request.
 * mListCall lets only the newest city or district request write to the list. The confirm button,
 * or an empty city or district response, hands the completed selection to the sure listener.
 */
package com.telrinix.jiancai.widget.addresschoose;

import android.content.Context;
import android.graphics.Color;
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
 * Serves as the click listener for the confirm button and the three header labels, and onClick
 * tells them apart by view id.
 */
public class AddressPickerView extends RelativeLayout implements View.OnClickListener{

    /**
     * Holds the active level as TAB_PROVICE, TAB_CITY or TAB_DISTRICT. It starts at 0 (province),
     * which matches init highlighting the province label.
     */
    private int chooseposition;
    private Context mContext;
    /**
     * Backs the adapter as its only data source. Every level switch clears it and refills it, so
     * rows from two levels never mix.
     */
    private List<AddrBean> mRvData;
    /**
     * Colours a row whose id matches the selection for the active level; defaultUnSelectedColor is
     * applied to every row first and then overridden.
     */
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");

    /**
     * All three constructors route to init. Field initializers such as defaultProvince run before
     * the constructor body, so they are already set when init reads them.
     */
    public AddressPickerView(Context context){
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init(context);
    }

    private TextView mTvSure;
    private TextView provinceText;
    private RecyclerView mRvList;
    private AddressAdapter mAdapter;

    private void init(Context mContext){
        this.mContext = mContext;
        mRvData = new ArrayList<>();
        // With this view passed as root, View.inflate attaches the layout's children to the picker
        // and returns the picker itself, so the listener set below belongs to the whole picker.
        View view = inflate(mContext, R.layout.address_picker_view,this );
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
        // The province label starts highlighted because chooseposition starts at TAB_PROVICE;
        // setGreyText depends on this pairing.
        provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
        cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
        districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));

        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        districtText.setOnClickListener(this);
        mRvList = view.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter();
        mRvList.setAdapter(mAdapter);
        // The province request starts from a posted Runnable rather than inline, so it begins
        // after construction finishes. afterChooseProvince requests the province list again
        // whenever the cached list is empty.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // 点击空白区域时通知删除监听
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDeleteListener != null)
                    mOnDeleteListener.onDelete();
            }
        });
    }

    /**
     * Runs from the posted Runnable in init and only starts the province request; getProvince
     * fills the list when the response arrives.
     */
    private void initData(){
        getProvince();
    }

    /**
     * Replaces the rows with a list supplied by the caller and forgets all three selections. The
     * remembered positions, label texts and chooseposition stay as they are, so the rows are
     * coloured and handle clicks according to the current level.
     */
    public void initData(List<AddrBean> list){
        mSelectDistrict = null;
        mSelectCity = null;
        mSelectProvice = null;
        mRvData.clear();
        mRvData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * For a header label, the old label is greyed and the new one highlighted only when the level
     * changes. The level's list is reloaded even when the active label is tapped again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvSure:
                sure();
                break;
            case R.id.province:
                if(chooseposition != TAB_PROVICE) {
                    // setGreyText must run before chooseposition changes, because it greys the
                    // label of the level that is still stored.
                    setGreyText();
                    chooseposition = TAB_PROVICE;
                    provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                }
                afterChooseProvince();
                break;
            case R.id.city:
                if(chooseposition != TAB_CITY) {
                    setGreyText();
                    chooseposition = TAB_CITY;
                    cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                }
                afterChooseCity();
                break;
            case R.id.district:
                if(chooseposition != TAB_DISTRICT) {
                    setGreyText();
                    chooseposition = TAB_DISTRICT;
                    districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                }
                afterChooseDistrict();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the cached provinces, requesting them again when the cache is empty, as it is before
     * the first response arrives and after the view has been detached.
     */
    void afterChooseProvince(){
        mRvData.clear();
        // Setting mListCall to null makes any city or district response still in flight fail the
        // call != mListCall check and be dropped.
        mListCall = null;
        // getProvince is asynchronous, so when the cache is empty the addAll below adds nothing.
        // Its callback fills mRvData later, but only if the province level is still active then.
        if (provinces.isEmpty())
            getProvince();
        mRvData.addAll(provinces);
        mAdapter.notifyDataSetChanged();
        mRvList.smoothScrollToPosition(mSelectProvicePosition);
    }

    /**
     * The list is cleared and redrawn empty right away. getCitys appends the rows later, when its
     * response arrives, and scrolls to mSelectCityPosition then.
     */
    void afterChooseCity(){
        mRvData.clear();
        // With no province chosen, mListCall stays null and the list stays empty. Otherwise
        // getCitys installs its own call as mListCall.
        mListCall = null;
        if(mSelectProvice != null) {
            getCitys(mSelectProvice.getId());
        } else
            Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
        mAdapter.notifyDataSetChanged();
        mRvList.smoothScrollToPosition(mSelectCityPosition);
    }

    /**
     * Loads districts for the chosen city following the same pattern as afterChooseCity. Without a
     * city it shows a toast and leaves the list empty.
     */
    void afterChooseDistrict(){
        mRvData.clear();
        mListCall = null;
        if(mSelectProvice != null && mSelectCity != null) {
            getDistricts(mSelectCity.getId());
        } else
            Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
        mAdapter.notifyDataSetChanged();
        mRvList.smoothScrollToPosition(mSelectDistrictPosition);
    }

    /**
     * Greys only the label of the level held in chooseposition and leaves the other two labels
     * unchanged.
     */
    void setGreyText(){
        if(chooseposition == TAB_PROVICE){
            provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
        } else if(chooseposition == TAB_CITY){
            cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
        } else if(chooseposition == TAB_DISTRICT){
            districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
        }
    }

    /**
     * Checks run in order: a full triple first, then province only when citys is empty, then
     * province plus city when districts is empty. citys and districts hold the latest non-empty
     * response's rows and are empty before any response and after an empty one. Example: a
     * province is tapped and the city response is empty, so getCitys clears citys and calls this
     * method, and the listener receives (province, null, null).
     */
    private void sure(){
        if (mSelectProvice != null && mSelectCity != null && mSelectDistrict != null) {
            if (mOnAddressPickerSureListener != null)
                mOnAddressPickerSureListener.onSureClick(mSelectProvice, mSelectCity, mSelectDistrict);
        } else if(mSelectProvice != null && citys.size() == 0) {
            if (mOnAddressPickerSureListener != null)
                mOnAddressPickerSureListener.onSureClick(mSelectProvice, null, null);
        } else if(mSelectProvice != null && mSelectCity != null && districts.size() == 0) {
            if (mOnAddressPickerSureListener != null)
                mOnAddressPickerSureListener.onSureClick(mSelectProvice, mSelectCity, null);
        } else
            Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This clears the list object taken from the province response. It is fetched again the
        // next time the province tab is shown.
        provinces.clear();
    }

    //=============================================================================================
    //===================================回调接口
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public void setOnAddressPickerSure(OnAddressPickerSureListener mOnAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = mOnAddressPickerSureListener;
    }

    /**
     * addrBeanCity and addrBeanArea arrive as null when the selection stopped early because that
     * level had no entries.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(AddrBean addrBeanProvice, AddrBean addrBeanCity, AddrBean addrBeanArea);
    }

    /**
     * Called when the picker itself receives a click, as set up at the end of init.
     */
    private onDeleteListener mOnDeleteListener;
    public void setmOnDeleteListener(onDeleteListener mOnDeleteListener){
        this.mOnDeleteListener = mOnDeleteListener;
    }

    public interface onDeleteListener{
        void onDelete();
    }

    /**
     * These are reset in a cascade: choosing a province nulls city and district, and choosing a
     * city nulls district.
     */
    private AddrBean mSelectProvice,mSelectCity,mSelectDistrict;
    /**
     * Binds rows from the outer mRvData and reads and writes the outer selection fields, labels
     * and level directly.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text,parent,false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Captures the level at bind time, so a row's click acts on the level it was bound
            // under. Each level switch calls notifyDataSetChanged, which rebinds rows under the
            // new level.
            final int tabSelectPosition = chooseposition;
            holder.mTitle.setText(mRvData.get(position).getName());
            holder.mTitle.setTextColor(defaultUnSelectedColor);
            switch (tabSelectPosition){
                case TAB_PROVICE:
                    // Matches by id with equals rather than by reference, so a row from a freshly
                    // fetched list still shows as selected.
                    if(mRvData.get(position) != null && mSelectProvice != null && mRvData.get(position).getId().equals(mSelectProvice.getId()))
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    break;
                case TAB_CITY:
                    if(mRvData.get(position) != null && mSelectCity != null && mRvData.get(position).getId().equals(mSelectCity.getId()))
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    break;
                case TAB_DISTRICT:
                    if(mRvData.get(position) != null && mSelectDistrict != null && mRvData.get(position).getId().equals(mSelectDistrict.getId()))
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    break;
            }

            // A new listener replaces the old one on every bind, so the captured position and
            // level always belong to the latest binding.
            holder.mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tabSelectPosition){
                        case TAB_PROVICE:
                            mSelectProvice = mRvData.get(position);
                            mSelectCity = null;
                            mSelectDistrict = null;
                            // Resetting the lower positions to 0 makes the new city and district
                            // lists scroll to the top. Example: tapping row 5 of the province list
                            // stores mSelectProvicePosition = 5, sets the city and district
                            // positions to 0, switches to TAB_CITY and requests the cities for
                            // that province's id.
                            mSelectCityPosition = 0;
                            mSelectDistrictPosition = 0;
                            cityText.setText(defaultCity);
                            districtText.setText(defaultDistrict);
                            provinceText.setText(mSelectProvice.getName());
                            // The province label is greyed directly here instead of through
                            // setGreyText, because chooseposition is set straight to TAB_CITY
                            // below.
                            provinceText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
                            cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                            mSelectProvicePosition = position;
                            chooseposition = TAB_CITY;
                            afterChooseCity();
                            break;
                        case TAB_CITY:
                            mSelectCity = mRvData.get(position);
                            mSelectDistrict = null;
                            mSelectDistrictPosition = 0;
                            districtText.setText(defaultDistrict);
                            cityText.setText(mSelectCity.getName());
                            cityText.setTextColor(mContext.getResources().getColor(R.color.button_onclick_text));
                            districtText.setTextColor(mContext.getResources().getColor(R.color.button_onclick));
                            mSelectCityPosition = position;
                            chooseposition = TAB_DISTRICT;
                            afterChooseDistrict();
                            break;
                        case TAB_DISTRICT:
                            // Choosing a district does not advance or confirm.
                            // notifyDataSetChanged rebinds the rows so the new choice takes the
                            // selected colour, and confirmation waits for the confirm button.
                            mSelectDistrict = mRvData.get(position);
                            districtText.setText(mSelectDistrict.getName());
                            notifyDataSetChanged();
                            mSelectDistrictPosition = position;
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRvData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView mTitle;

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }


    /**
     * The response list replaces this reference, so the clear in onDetachedFromWindow empties the
     * list object that came from the response.
     */
    List<AddrBean> provinces = new ArrayList<>();
    /**
     * Province requests do not use mListCall. Every response that parses with data updates the
     * cache, and the visible list is touched only while the province level is active.
     */
    void getProvince(){
        GetRequest_Interface request = NetUtils.getRetrofit().create(GetRequest_Interface.class);
        Call<BaseBean<List<AddrBean>>> call = request.getProvinces();
        call.enqueue(new Callback<BaseBean<List<AddrBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AddrBean>>> call, Response<BaseBean<List<AddrBean>>> response) {
                BaseBean<List<AddrBean>> parsed = NetUtils.parseData(response,getContext(),"获取省份");
                // A null parse result or empty data leaves the cache and the list unchanged
                // without a message; only a transport failure shows a toast.
                if(parsed!= null && parsed.getData()!= null && parsed.getData().size() > 0){
                    provinces = parsed.getData();
                    if (chooseposition != TAB_PROVICE) return;
                    mRvData.clear();
                    mRvData.addAll(provinces);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {
                Toast.makeText(mContext, "获取省份失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    List<AddrBean> citys = new ArrayList<>();
    /**
     * Holds the most recent city or district request. Example: tapping province A and then quickly
     * province B replaces A's call with B's, so A's response returns early at the identity check.
     */
    private Call<BaseBean<List<AddrBean>>> mListCall;
    void getCitys(String id){
        Map<String, String> map = new HashMap<>();
        map.put("provinceId", id);
        GetRequest_Interface request = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<AddrBean>>> call = request.getCitys(id);
        mListCall = call;
        call.enqueue(new Callback<BaseBean<List<AddrBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AddrBean>>> call, Response<BaseBean<List<AddrBean>>> response) {
                if (call != mListCall) return;
                BaseBean<List<AddrBean>> parsed = NetUtils.parseData(response,getContext(),"获取城市");
                // An empty response clears citys and runs sure(), so sure() treats a province-only
                // selection as complete. An unparsed response leaves citys alone and skips sure().
                if(parsed!= null && parsed.getData()!= null && parsed.getData().size() > 0){
                    citys.clear();
                    citys.addAll(parsed.getData());
                    // Appends rather than replaces, relying on afterChooseCity having already
                    // cleared mRvData when the request started.
                    mRvData.addAll(citys);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                } else if (parsed != null) {
                    citys.clear();
                    sure();
                }
            }

            // A failed city request is ignored, so the list stays empty and no message is shown.
            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {
            }
        });
    }

    List<AddrBean> districts = new ArrayList<>();
    /**
     * Mirrors getCitys with "cityId". On an empty response, districts is cleared before sure() is
     * reached, so province plus city is accepted. An unparsed response leaves districts alone and
     * skips sure().
     */
    void getDistricts(String id){
        Map<String, String> map = new HashMap<>();
        map.put("cityId", id);
        GetRequest_Interface request = NetUtils.getRetrofit(map).create(GetRequest_Interface.class);
        Call<BaseBean<List<AddrBean>>> call = request.getDistricts(id);
        mListCall = call;
        call.enqueue(new Callback<BaseBean<List<AddrBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AddrBean>>> call, Response<BaseBean<List<AddrBean>>> response) {
                if (call != mListCall) return;
                BaseBean<List<AddrBean>> parsed = NetUtils.parseData(response,getContext(),"获取区县");
                if(parsed!= null && parsed.getData()!= null && parsed.getData().size() > 0){
                    districts.clear();
                    districts.addAll(parsed.getData());
                    mRvData.addAll(districts);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                } else if (parsed != null) {
                    districts.clear();
                    sure();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AddrBean>>> call, Throwable t) {
            }
        });
    }

    /**
     * Repeats onClick's per-level loading by tab index, so the tab indices must equal the TAB_
     * constants. The province case shows only the cached provinces and does not request them again
     * when the cache is empty.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mRvData.clear();
            mListCall = null;
            switch (tab.getPosition()){
                case TAB_PROVICE:
                    mRvData.addAll(provinces);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case TAB_CITY:
                    if(mSelectProvice != null) {
                        getCitys(mSelectProvice.getId());
                    } else
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                case TAB_DISTRICT:
                    if(mSelectProvice != null && mSelectCity != null) {
                        getDistricts(mSelectCity.getId());
                    } else
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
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

    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");
    private TextView cityText,districtText;
    private int defaultTabCount = 3;
    /**
     * Placeholder label texts shown before a choice and restored when a higher level changes.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * These values are shared by chooseposition, the adapter's switch statements and the tab
     * indices.
     */
    private static final int TAB_PROVICE = 0;
    private static final int TAB_CITY = 1;
    private static final int TAB_DISTRICT = 2;
    /**
     * Remembered row positions, used to scroll back to the last choice when a level's list is
     * shown again.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;
}
