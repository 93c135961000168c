/*
 * Declares the carpool ticket requests, both keyed by the same piece id: the order detail and the
 * ticket code URL.
 */
package com.tt.travel_and.route.presenter;

import android.content.Context;

import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车车票：订单详情和票码。
 */
public abstract class RoutePinTicketCodePresenter<V extends IBaseView> extends BasePresenter<V> {
    /** For the texts the presenter shows itself. */
    protected Context context = MyApplication.getInstance();

    public abstract void getDetail(String pieceId);

    /**
     * Returns nothing, so the URL must reach the view through the subclass.
     */
    public abstract void getCodeUrl(String pieceId);
}
