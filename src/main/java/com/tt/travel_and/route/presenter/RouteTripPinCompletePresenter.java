package com.tt.travel_and.route.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程完成：司机信息和订单分享。
 */
public abstract class RouteTripPinCompletePresenter<V extends IBaseView> extends BasePresenter<V> {
    /** The screen (or the fragment's screen); closing it is one of the error choices. */
    protected Context context;

    @Override
    public void attachView(V v) {
        super.attachView(v);
        context = v instanceof Fragment ? ((Fragment) v).getActivity() : (Context) v;
    }

    public abstract void getDriverInfo(String driverId);

    public abstract void getUserRecommend(String orderId, String orderType);
}
