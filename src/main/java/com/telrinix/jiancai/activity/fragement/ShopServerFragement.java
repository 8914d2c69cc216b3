/*
 * Shows the shop's service tab by inflating a fixed layout. ButterKnife is bound in onCreateView
 * and unbound in onDestroyView. No data is loaded.
 */
package com.telrinix.jiancai.activity.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrinix.jiancai.R;

public class ShopServerFragement extends BaseFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_server_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Only calls the superclass and adds nothing of its own.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Unbinding releases the bound view references when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
