package com.tt.travel_and.route.presenter;

import android.content.Context;

import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车确认下单。
 */
public abstract class RoutePinConfirmOrderPresenter<V extends IBaseView> extends BasePresenter<V> {
    /** For the texts the presenter shows itself. */
    protected Context context = MyApplication.getInstance();

    /** Books memberNum seats of the trip for the member. */
    public abstract void doPinOrder(String memberId, String tripId, String memberNum);
}
