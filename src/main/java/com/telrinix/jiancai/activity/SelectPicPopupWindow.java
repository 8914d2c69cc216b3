/*
 * Acts as a filter screen, with two grids for shop type and rating and a spinner for level. Each
 * grid's current choice is kept by its SearchShaiAdapter as a chooseID, where -1 means no choice.
 * The confirm button turns the choices into extras and returns result code 1. A touch that no
 * child view handles closes the screen without a result. The activity is registered with
 * BaseAppManager from onCreate until onDestroy.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;
import com.telrinix.jiancai.adapter.SearchShaiAdapter;
import com.telrinix.jiancai.utils.BaseAppManager;

import java.util.ArrayList;
import java.util.List;

public class SelectPicPopupWindow extends Activity {
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.shaitext)
    TextView shaitext;
    @BindView(R.id.shop_gv)
    GridView shopGv;
    @BindView(R.id.level_spinner)
    Spinner levelSpinner;
    @BindView(R.id.good_r_gv)
    GridView goodRGv;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.shaibottom)
    LinearLayout shaibottom;

    SearchShaiAdapter shopTypeAdapter;
    SearchShaiAdapter goodTypeAdapter;

    /**
     * Display lists filled by initData; the two grids and the spinner each show one of them.
     */
    List<String> shopTypes = new ArrayList<>();
    List<String> rates = new ArrayList<>();
    List<String> levels = new ArrayList<>();

    ArrayAdapter<String> spinnerAdapter;
    Unbinder binder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popwindow_layout);

        binder = ButterKnife.bind(SelectPicPopupWindow.this);

        BaseAppManager.getInstance().addActivity(this);

        // initData must run before the adapters are built, because they display these lists.
        initData();
        if (shopTypeAdapter == null) {
            shopTypeAdapter = new SearchShaiAdapter(SelectPicPopupWindow.this, shopTypes);
            shopGv.setAdapter(shopTypeAdapter);
        }
        if (goodTypeAdapter == null) {
            goodTypeAdapter = new SearchShaiAdapter(SelectPicPopupWindow.this, rates);
            goodRGv.setAdapter(goodTypeAdapter);
        }


        shopGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped index becomes the single choice, and notifyDataSetChanged redraws the
                // grid to show it.
                shopTypeAdapter.setChooseID(i);
                shopTypeAdapter.notifyDataSetChanged();
            }
        });

        goodRGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                goodTypeAdapter.setChooseID(i);
                goodTypeAdapter.notifyDataSetChanged();

            }
        });


        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting -1 clears both grid choices, so getShopType and getRate return null; the
                // level spinner keeps its selection.
                shopTypeAdapter.setChooseID(-1);
                shopTypeAdapter.notifyDataSetChanged();

                goodTypeAdapter.setChooseID(-1);
                goodTypeAdapter.notifyDataSetChanged();


            }
        });


        spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_level_item, R
                .id.spinner_item, levels);
        levelSpinner.setAdapter(spinnerAdapter);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String stype = getShopType();
                String gtype = getRate();

                // The spinner's selected entry is one of the strings "1" to "5" from levels.
                String level = (String) levelSpinner.getSelectedItem();

                Intent intent = new Intent();

                intent.putExtra("shopType", stype);
                intent.putExtra("goodRate", gtype);
                intent.putExtra("level", level);


                // Result code 1 is the value the calling screen accepts as a confirmed filter.
                setResult(1, intent);

                finish();


            }
        });


    }

    void initData() {
        levels.add("1");
        levels.add("2");
        levels.add("3");
        levels.add("4");
        levels.add("5");

        shopTypes.add("旗舰店");
        shopTypes.add("专营店");
        shopTypes.add("专卖店");
        shopTypes.add("工作室");
        shopTypes.add("私人个体");


        rates.add("100%");
        rates.add("98%");
        rates.add("96%");
        rates.add("94%");

    }


    /**
     * Returns the chosen index plus one as text; for example, the third grid item (index 2) gives
     * "3". Returns null when no adapter exists or nothing is chosen.
     */
    String getShopType() {
        if (shopTypeAdapter == null) {
            return null;
        }
        int id = shopTypeAdapter.getChooseID();

        if (id == -1) {
            return null;
        }

        return "" + (id + 1);
    }


    /**
     * Maps index 0 to 3 onto the percentages without the % sign; for example, index 1 gives "98".
     * Any other index gives null.
     */
    String getRate() {
        if (goodTypeAdapter == null) {
            return null;
        }


        int id = goodTypeAdapter.getChooseID();

        if (id == -1) {
            return null;
        }

        if (id == 0) {
            return "100";
        } else if (id == 1) {
            return "98";
        } else if (id == 2) {
            return "96";
        } else if (id == 3) {
            return "94";
        }

        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // An activity only receives touches that no view consumed; finishing without setResult
        // gives the caller the default cancelled result.
        finish();
        return true;
    }


    @Override
    protected void onDestroy() {
        // The screen is removed from the manager before the views are released; binder was set in
        // onCreate.
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
        binder.unbind();
    }
}
