package com.tt.travel_and.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.tt.travel_and.common.activity.RootActivity;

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
            boolean wasConnected = networkAvailable;
            networkAvailable = isNetConnected = netConnected = isNetworkAvailable();
            if (networkAvailable && !wasConnected) {
                onNetReconnect();
            }
        }
    };
    /** Whether the network is up; the fragments read it under these names too. */
    protected boolean isNetConnected = true;
    protected boolean netConnected = true;
    protected RootActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = activity;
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
        setup();
    }

    protected void setup() {
        initView();
        init();
    }

    /**
     * Runs when the network comes back. The fragments reload under several names; each hook
     * below is one of them.
     */
    protected void onNetReconnect() {
        reloadData();
        retryLoad();
        reloadDriverInfo();
        retryLoadDriverInfo();
        reloadDriverInfoIfEmpty();
        refreshDriverInfo();
        onVisible();
        onReload();
        loadData();
        onLazyLoad();
    }

    protected void onReload() {
    }

    protected void loadData() {
    }

    protected void onLazyLoad() {
    }

    protected void reloadData() {
    }

    protected void retryLoad() {
    }

    protected void reloadDriverInfo() {
    }

    protected void retryLoadDriverInfo() {
    }

    protected void reloadDriverInfoIfEmpty() {
    }

    protected void refreshDriverInfo() {
    }

    protected void onVisible() {
    }

    protected void setBackClickListener(View.OnClickListener listener) {
        setBackListener(listener);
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
