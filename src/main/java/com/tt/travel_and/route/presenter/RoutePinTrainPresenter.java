package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程：司机信息和报警。
 */
public abstract class RoutePinTrainPresenter<V extends IBaseView> extends BasePresenter<V> {

    /** @param pieceId the carpool order whose driver is shown */
    public abstract void getPinDriverInfo(String pieceId);

    public abstract void reportPolice(String orderId, String location, String reportType);
}
