/*
 * Callbacks for the carpool driver panel; reportPoliceSuc carries no data and only signals
 * success.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinDriverBean;

/**
 * 拼车行程中的司机面板。
 */
public interface RoutePinTrainView extends IBaseView {
    void getPinDriverInfoSuc(PinDriverBean pinDriverBean);

    void reportPoliceSuc();
}
