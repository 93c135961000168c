/*
 * Builds Retrofit calls for carpool listings: the stations, the scheduled trips between two
 * stations, and a member's carpool orders. Each method fills a TravelRequestModel and passes its
 * final body to RoutePinService. Running the calls is left to the caller.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RoutePinService;

import java.util.List;

import retrofit2.Call;

/**
 * 拼车站点、班次和拼单列表的请求。
 */
public class RoutePinCallManager {

    /**
     * 拼车站点
     *
     * @param type "1" start sites, "2" end sites
     */
    public static Call getSiteCall(String type) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("type", type);
        return HttpManager.getInstance().req(RoutePinService.class).getPinSite(model.getFinalRequestBody());
    }

    /**
     * 拼车班次；timeDate is in seconds, null or empty filters match every trip
     */
    public static Call getPinRouteCall(String startName, String endName, String timeDate, int timeType) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("startName", startName);
        model.add("endName", endName);
        model.add("timeDate", timeDate);
        // Unlike the other fields, timeType is added as an int rather than a string.
        model.add("timeType", timeType);
        return HttpManager.getInstance().req(RoutePinService.class).getPinRoute(model.getFinalRequestBody());
    }

    /**
     * 会员的拼单
     */
    public static Call getPinOrderCall(String memberId, List<String> orderStatus) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("memberId", memberId);
        // The statuses are added as a whole list, so several order states can be asked for in one
        // request.
        model.add("orderStatus", orderStatus);
        return HttpManager.getInstance().req(RoutePinService.class).getPinOrder(model.getFinalRequestBody());
    }
}
