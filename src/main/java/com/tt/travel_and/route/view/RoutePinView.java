package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.bean.PinRouteBean;
import com.tt.travel_and.route.bean.PinSiteBean;

import java.util.List;

/**
 * 拼车班次列表：站点、班次和未完成的拼单。
 */
public interface RoutePinView extends IBaseView {
    void getPinOrderSuc(List<PinOrderBean> datas);

    /** A null list empties the shown trips. */
    void getPinRouteSuc(List<PinRouteBean> datas);

    /** @param type "1" start sites, "2" end sites */
    void getSiteSuc(List<PinSiteBean> datas, String type);

    /** Asks for the trips again with the current filters. */
    void refreshPinOrder();

    void onLoadFinished();

    void onLoadAll();

    void onReload();
}
