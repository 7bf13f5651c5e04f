/*
 * Hosts a two-tab page, with the main view as the first tab and the purchase record as the second,
 * backed by a ViewPager and a tab strip. initView builds the titles and fragments in matching
 * order and binds the pager and tabs. initData wires the top and bottom images to their click
 * listeners, and each listener is given this activity.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.util2.BackgroundColorRepository;

import app.base.BaseFragment;
import app.databinding.ActivityMainBinding;
import app.ui.listener.OrderClickListener;
import app.ui.listener.OrderClickListener2;
import app.ui.listener.OrderPagerAdapter;
import app.home.callbacks.DefaultFragment;
import app.home.callbacks.OrdersFragment;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw BaseActivity type, so binding is cast to ActivityMainBinding at each use.
 */
public class OrderActivity extends BaseActivity {
    public List<String> titles = new ArrayList<>();
    public List<BaseFragment> fragments;
    public DefaultFragment firstFragment;
    public OrdersFragment secondFragment;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        BackgroundColorRepository.applyViewHeight(((ActivityMainBinding) binding).divider);

        // titles and fragments share indexes: index 0 holds the main text and DefaultFragment, and
        // index 1 holds the purchase record and OrdersFragment.
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.main_text));
        titles.add(getResources().getString(R.string.purchase_record));

        //初始化Fragment
        fragments = new ArrayList<>();
        Bundle firstBundle = new Bundle();
        // Each fragment gets an empty Bundle and is also kept in a field, so it stays reachable
        // after the pager takes it.
        DefaultFragment firstFragment = new DefaultFragment();
        firstFragment.setArguments(firstBundle);
        this.firstFragment = firstFragment;

        Bundle secondBundle = new Bundle();
        OrdersFragment secondFragment = new OrdersFragment();
        secondFragment.setArguments(secondBundle);
        this.secondFragment = secondFragment;

        fragments.add(this.firstFragment);
        fragments.add(this.secondFragment);

        //初始化ViewPager
        ((ActivityMainBinding) binding).viewPager.setAdapter(new OrderPagerAdapter(this, getSupportFragmentManager()));
        //初始化TabLayout
        ActivityMainBinding orderBinding = (ActivityMainBinding) binding;
        // The tabs are linked after the adapter is set, so they follow the pager's pages.
        orderBinding.tabLayout.setViewPager(orderBinding.viewPager);
    }

    @Override
    public void initData() {
        ((ActivityMainBinding) binding).imageTop.setOnClickListener(new OrderClickListener2(this));
        ((ActivityMainBinding) binding).imageBottom.setOnClickListener(new OrderClickListener(this));
    }

    @Override
    public void initListeners() {

    }

    /**
     * 返回：关闭订单页
     */
    public void goBack() {
        removeAndFinish();
    }

}
