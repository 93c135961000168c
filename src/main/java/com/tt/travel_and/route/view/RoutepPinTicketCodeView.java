package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinOrderBean;

/**
 * 拼车车票：订单详情和票码图片。
 */
public interface RoutepPinTicketCodeView extends IBaseView {
    void getDetailSuc(PinOrderBean pinOrder);

    /** @param url the address of the ticket's QR image */
    void getTicketCodeSuc(String url);
}
