package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinOrderBean;

/**
 * 拼车确认下单。
 */
public interface RoutePinConfirmOrderView extends IBaseView {
    /** The order the server created, still to be paid. */
    void doPinOrderSuc(PinOrderBean data);
}
