package com.tt.travel_and.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tt.travel_and.common.mvp.fragment.BaseFragment;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Fragment that sets its presenter in createPresenter or initPresenter, sets up its views in
 * initView and init once they are bound, and keeps networkAvailable up to date.
 */
public abstract class BaseNetChangeReceiverFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    private final BroadcastReceiver netChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            networkAvailable = isNetworkAvailable();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity.registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void initPresenter() {
        createPresenter();
    }

    protected void createPresenter() {
    }

    @Override
    protected void initViews() {
        initView();
        init();
    }

    protected void init() {
        initData();
    }

    @Override
    public void onDestroy() {
        activity.unregisterReceiver(netChangeReceiver);
        super.onDestroy();
    }
}
