package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinTripOrderBean;

/**
 * 选择拼车班次后下单。
 */
public interface RouteChoosePinView extends IBaseView {
    /** The piece the server created for the chosen trip. */
    void getPinPieceSuc(PinTripOrderBean order);
}
