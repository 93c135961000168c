package com.tt.travel_and.route.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程：司机轨迹点和拼车子订单详情。
 */
public abstract class RouteTripPinPresenter<V extends IBaseView> extends BasePresenter<V> {
    /** The screen (or the fragment's screen); closing it is one of the error choices. */
    protected Context mContext;

    @Override
    public void attachView(V v) {
        super.attachView(v);
        mContext = v instanceof Fragment ? ((Fragment) v).getActivity() : (Context) v;
    }

    public abstract void getDirverPoint(String orderId, String driverId);

    public abstract void getRouteTripPinDetail(String pieceId);
}
