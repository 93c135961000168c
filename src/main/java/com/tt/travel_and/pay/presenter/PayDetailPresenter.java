package com.tt.travel_and.pay.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 金额详情和支付方式Presenter
 */
public abstract class PayDetailPresenter <V extends IBaseView> extends BasePresenter<V> {

    /**
     * 获得详情
     */
    public abstract void getPayDetail(String orderId);
}
