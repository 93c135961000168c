/*
 * View callbacks for the pay detail screen, adding a success result to IBaseView.
 */
package com.tt.travel_and.pay.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.pay.bean.PayDetailBean;

public interface PayDetailView extends IBaseView {

    void getPayDetailSuc(PayDetailBean bean);

}
