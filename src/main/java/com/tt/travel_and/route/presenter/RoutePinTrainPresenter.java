package com.tt.travel_and.route.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程：司机信息和报警。
 */
public abstract class RoutePinTrainPresenter<V extends IBaseView> extends BasePresenter<V> {
    /** The screen holding the panel; closing it is one of the error choices. */
    protected Context context;

    @Override
    public void attachView(V v) {
        super.attachView(v);
        context = v instanceof Fragment ? ((Fragment) v).getActivity() : (Context) v;
    }

    /** @param pieceId the carpool order whose driver is shown */
    public abstract void getPinDriverInfo(String pieceId);

    public abstract void reportPolice(String orderId, String location, String reportType);
}
