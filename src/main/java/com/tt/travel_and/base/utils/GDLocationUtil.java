/*
 * Wraps one AMap location client held in static fields, so init must run first; it creates the
 * client with transport-purpose, high-accuracy options. getCurrentLocation starts locating and
 * reports one result through MyLocationListener, caching successful fixes in lastLocation.
 * getLocation returns that cache when present and requests a fix only otherwise.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tt.travel_and.common.utils.LogUtils;

public class GDLocationUtil {
    private static AMapLocationClient locationClient;
    public static AMapLocationClientOption locationOption;
    public static AMapLocation lastLocation;

    /**
     * 初始化定位
     */
    public static void init(Context context) {
        //高德地图初始化
        locationClient = new AMapLocationClient(context);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位场景与高精度定位模式
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取最近精度最高的一次定位结果
        locationOption.setOnceLocationLatest(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    public static void getLocation(MyLocationListener listener) {
        // Once a fix is cached, it is returned every time without a new request, however old it
        // is.
        if (lastLocation == null) {
            getCurrentLocation(listener);
        } else {
            listener.result(lastLocation);
        }
    }


    public static void getCurrentLocation(MyLocationListener listener) {
        // Before init this returns without ever calling the listener. Each call replaces the
        // client's listener, so only the latest caller is notified.
        if (locationClient == null) return;
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Callers receive null for a null result or a non-zero error code.
                if (aMapLocation != null) {
                    // Error code 0 means success; only then is locating stopped and the result
                    // cached.
                    if (aMapLocation.getErrorCode() == 0) {
                        locationClient.stopLocation();
                        lastLocation = aMapLocation;
                        listener.result(aMapLocation);
                    } else {
                        listener.result(null);
                        LogUtils.e("AmapErrorlocation Error, ErrCode:"
                                + aMapLocation.getErrorCode() + "+\n errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                } else {
                    listener.result(null);
                    LogUtils.e("定位失败");
                }
            }
        });
        //启动定位
        locationClient.startLocation();
    }

    public interface MyLocationListener {
        void result(AMapLocation aMapLocation);
    }

}
