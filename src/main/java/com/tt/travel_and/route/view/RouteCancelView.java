/*
 * Callback contract through which a presenter hands a loaded AdvertiseBean back to its view.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.home.bean.AdvertiseBean;

public interface RouteCancelView extends IBaseView {
    void getAdvSuc(AdvertiseBean advertiseBean);
}
