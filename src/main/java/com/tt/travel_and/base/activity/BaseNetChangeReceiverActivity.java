package com.tt.travel_and.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Activity that loads its data once it is created and again whenever the network comes back.
 * Subclasses set their presenter in createPresenter or initPresenter and load in refreshData.
 */
public abstract class BaseNetChangeReceiverActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    private final BroadcastReceiver netChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isInitialStickyBroadcast()) {
                onNetChange();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        onNetChange();
    }

    private void onNetChange() {
        networkAvailable = isNetworkAvailable();
        if (networkAvailable) {
            refreshData();
        } else {
            showNetErrorLayout(null);
        }
    }

    @Override
    protected void initView() {
        initPresenter();
    }

    protected void initPresenter() {
        createPresenter();
    }

    protected void createPresenter() {
    }

    /**
     * Loads the screen's data; runs at start and each time the network comes back.
     */
    protected void refreshData() {
        hideExpectionPages();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netChangeReceiver);
        super.onDestroy();
    }
}
