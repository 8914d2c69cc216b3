/*
 * Shows a service category screen: a ListView menu and a MyGridView of icon entries, both filled
 * from fixed lists built in initData. onCreateView only inflates and binds, and onActivityCreated
 * wires everything else, so bound views are touched only after binding. Tapping a menu row hands
 * its position to the menu adapter. Tapping the more_framelayout view forwards to the inherited
 * noClickNavigation callback when one is set. onDestroyView releases the bindings.
 */
package com.telrinix.jiancai.activity.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.CatogeryMenuAdapter;
import com.telrinix.jiancai.adapter.ServiceCatogeryContentAdapter;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ServiceCatoFragement extends BaseFragment {


    CatogeryMenuAdapter menuAdapter;
    ServiceCatogeryContentAdapter contentAdapter;
    @BindView(R.id.leftiv)
    ImageView leftiv;
    @BindView(R.id.menu_lv)
    ListView catogeryMenu;
    @BindView(R.id.catogery_content)
    MyGridView catogeryContentlv;
    @BindView(R.id.rootlayout_sc)
    RelativeLayout rootlayoutSc;


    /**
     * Both lists are created in onActivityCreated, and the adapters keep these same list
     * instances.
     */
    List<CatogeryMenuBean> menuList;
    List<CatogeryMenuBean> contentList;

    /**
     * Looked up by hand rather than bound, so unbind does not clear it.
     */
    FrameLayout moreFramelayout;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.service_catogery_fragement,container,false);
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Searched under rootlayoutSc, which is set only after the bind in onCreateView.
        moreFramelayout = rootlayoutSc.findViewById(R.id.more_framelayout);

        leftiv.setVisibility(View.GONE);

        // The lists must exist before initData, which appends to them.
        menuList = new ArrayList<>();
        contentList = new ArrayList<>();
        initData();
        // Adapters are built after initData, so they start with every entry.
        menuAdapter = new CatogeryMenuAdapter(menuList,getContext(), 2);
        contentAdapter = new ServiceCatogeryContentAdapter(contentList,getContext());
        catogeryMenu.setAdapter(menuAdapter);
        catogeryContentlv.setAdapter(contentAdapter);

        catogeryMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped position is passed on; the content grid is not changed here.
                menuAdapter.setChooseid(position);
            }
        });

        moreFramelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no navigation callback set, the tap does nothing.
                if(noClickNavigation != null){
                    noClickNavigation.onNavigate();
                }
            }
        });




    }
    /**
     * Adds four menu titles and nine content entries, each content entry paired with an icon
     * resource.
     */
    void initData(){
        menuList.add(new CatogeryMenuBean("装修设计"));
        menuList.add(new CatogeryMenuBean("装修施工"));
        menuList.add(new CatogeryMenuBean("到家服务"));
        menuList.add(new CatogeryMenuBean("客户服务"));

        //内容
        contentList.add(new CatogeryMenuBean("现代简约", R.mipmap.ser_icon1));
        contentList.add(new CatogeryMenuBean("中式", R.mipmap.ser_icon2));
        contentList.add(new CatogeryMenuBean("欧式", R.mipmap.ser_icon3));
        contentList.add(new CatogeryMenuBean("北欧", R.mipmap.ser_icon4));
        contentList.add(new CatogeryMenuBean("美式", R.mipmap.ser_icon5));
        contentList.add(new CatogeryMenuBean("地中海", R.mipmap.ser_icon6));
        contentList.add(new CatogeryMenuBean("日式", R.mipmap.ser_icon7));
        contentList.add(new CatogeryMenuBean("混搭", R.mipmap.ser_icon8));
        contentList.add(new CatogeryMenuBean("工装", R.mipmap.ser_icon9));


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; the bound fields are null afterwards until the next onCreateView binds
        // again.
        unbinder.unbind();
    }
}
