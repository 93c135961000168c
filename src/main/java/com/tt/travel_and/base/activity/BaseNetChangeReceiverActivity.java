package com.tt.travel_and.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import android.view.View;

import com.amap.api.maps.MapView;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

import org.greenrobot.eventbus.EventBusException;

/**
 * Activity that reloads its data in refreshData whenever the network comes back, and keeps the
 * screen's map view in step with its own lifecycle. Subclasses set their presenter in
 * createPresenter or initPresenter.
 */
public abstract class BaseNetChangeReceiverActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    private MapView mapView;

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
        // Screens with @Subscribe methods hear the event bus until onDestroy; a screen without
        // any cannot be registered.
        try {
            EventBusUtil.register(this);
        } catch (EventBusException noSubscriberMethods) {
        }
    }

    private void onNetChange() {
        networkAvailable = isNetworkAvailable();
        if (networkAvailable) {
            refreshData();
            onNetConnected();
            onNetReconnected();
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
     * The screen's map: it is resumed, paused, saved and destroyed with the activity. The three
     * names are one call.
     */
    protected void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    protected void bindMapView(MapView mapView) {
        setMapView(mapView);
    }

    protected void initMapView(MapView mapView) {
        setMapView(mapView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Reloads the screen's data; runs each time the network comes back.
     */
    protected void refreshData() {
        hideExpectionPages();
    }

    /** Run with refreshData each time the network comes back (the screens use either name). */
    protected void onNetConnected() {
    }

    protected void onNetReconnected() {
    }

    /** The layout, for screens that name it getLayoutResId. */
    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void registerEventBus() {
        EventBusUtil.register(this);
    }

    protected void setBackClickListener(View.OnClickListener listener) {
        setBackListener(listener);
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        unregisterReceiver(netChangeReceiver);
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
