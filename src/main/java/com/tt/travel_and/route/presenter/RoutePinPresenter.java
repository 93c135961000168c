package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

import java.util.List;

/**
 * 拼车班次列表：站点、班次和会员的拼单。
 */
public abstract class RoutePinPresenter<V extends IBaseView> extends BasePresenter<V> {

    /** The member's carpool orders in the given states. */
    public abstract void getPinOrder(String memberId, List<String> orderStatus);

    /** Trips from startSite to endSite around timeDate (seconds); empty filters match all. */
    public abstract void getPinRoute(String startSite, String endSite, String timeDate, int timeType);

    /** @param type "1" start sites, "2" end sites */
    public abstract void getSiteSuc(String type);
}
