/*
 * Shows one shop on a map screen that has no base title bar. BaseActivity.onCreate inflates the
 * layout, binds the fields and runs initView before the map view is created. The map is then
 * created, marked and centred, and the view follows the activity through the forwarded lifecycle
 * calls. Taps pass through the base onClick before back and daohang are handled here.
 */
package com.telrinix.jiancai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.telrinix.jiancai.R;

/**
 * Shows a shop's place on the map with its name and address. The caller may pass "lat" and "lng"
 * (doubles), "address" and "shop"; without them the map keeps its default view. daohang hands the
 * place to a map app for the route.
 */
public class BcMapActivity extends BaseActivity {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.daohang)
    TextView daohang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map needs the saved state before it is used.
        mapView.onCreate(savedInstanceState);
        // Only lat is checked, so a missing lng reads as 0. Without lat there is no marker and the
        // camera stays where it is.
        if (getIntent().hasExtra("lat")) {
            LatLng place = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
            mapView.getMap().addMarker(new MarkerOptions().position(place).title(getIntent().getStringExtra("shop"))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.logoicon)));
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(place, 16));
        }
    }

    @Override
    protected boolean isNeedTitle() {
        // With no title bar, BaseActivity takes its title layout out of the tree, so this layout's
        // own back view does the going back.
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bc_map;
    }

    @Override
    protected void initView(View view) {
        // This runs inside super.onCreate, before mapView.onCreate. false hides the status spacer
        // and keeps the content below the status bar.
        setisTranslucentStatus(false);
        shopname.setText(getIntent().getStringExtra("shop"));
        address.setText(getIntent().getStringExtra("address"));
        back.setOnClickListener(this);
        daohang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for its own title bar and overlay ids. back and daohang fall
        // through it to the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.daohang:
                double lat = getIntent().getDoubleExtra("lat", 0);
                double lng = getIntent().getDoubleExtra("lng", 0);
                // Missing coordinates default to 0. For lat 31.2 and lng 121.5 the URI is
                // geo:31.2,121.5?q=31.2,121.5(name), with the shop name URI-encoded as the label.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng
                        + "(" + Uri.encode(getIntent().getStringExtra("shop")) + ")"));
                // When no installed app can open the geo URI, a toast is shown and no activity is
                // started.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请先安装地图应用", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base onDestroy runs first and removes this screen from BaseAppManager. The map view
        // is destroyed after that.
        mapView.onDestroy();
    }
}
