/*
 * Builds Retrofit Call objects for home-screen requests. Each static method fills a fresh
 * TravelRequestModel with key/value pairs and turns it into a body with getFinalRequestBody. It
 * then passes that body to the matching HomeService method, reached through the shared
 * HttpManager. No request is sent here: the caller gets an unexecuted Call and must execute or
 * enqueue it. The methods share no state of their own, but registerUm and getAdv read global
 * values from UserManager and BaseVariable at the moment they are called.
 */
package com.tt.travel_and.home.callmanager;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.home.service.HomeService;

import retrofit2.Call;

public class HomeCallManager {

    /**
     * 拼车获取订单
     *
     * @param pieceOrderStatus
     * @param memberId
     * @return
     */
    public static Call getOrderListCall(String pieceOrderStatus, String memberId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("pieceOrderStatus", pieceOrderStatus);
        model.add("memberId", memberId);
        model.add("appType", "tianjin");
        // The page is fixed: current 1 with size 10 always asks for the first ten orders, so this
        // method cannot page further.
        model.add("current", 1);
        model.add("size", 10);
        return HttpManager.getInstance().req(HomeService.class)
                .getPinOrderList(model.getFinalRequestBody());
    }

    /**
     * 公司拼车获取订单
     *
     * @param pieceOrderStatus
     * @param memberId
     * @return
     */
    public static Call getCompanyOrderListCall(String pieceOrderStatus, String memberId) {
        // Builds exactly the same body as getOrderListCall; only the HomeService endpoint it goes
        // to differs.
        TravelRequestModel model = new TravelRequestModel();
        model.add("pieceOrderStatus", pieceOrderStatus);
        model.add("memberId", memberId);
        model.add("appType", "tianjin");
        model.add("current", 1);
        model.add("size", 10);
        return HttpManager.getInstance().req(HomeService.class)
                .getPinCompanyOrderList(model.getFinalRequestBody());
    }

    /**
     * Sends the map center as longitude and latitude, so centerPoint must not be null because its
     * getters are called directly. The other fields are fixed strings, and driverType is a
     * comma-separated list of three type codes.
     */
    public static Call getNearCar(LatLonPoint centerPoint) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("longitude", centerPoint.getLongitude());
        model.add("latitude", centerPoint.getLatitude());
        model.add("encrypt", "3");
        model.add("maxDist", "3");
        model.add("driverType", "1,2,3");
        return HttpManager.getInstance().req(HomeService.class).getNearCar(model.getFinalRequestBody());
    }

    /**
     * 获取航班信息
     *
     * @param flightCode
     * @param time
     * @return
     */
    public static Call getFlightList(String flightCode, String time) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("flightNo", flightCode);
        model.add("depTime", time);
        model.add("appType", "tianjin");
        return HttpManager.getInstance().req(HomeService.class)
                .getFlightList(model.getFinalRequestBody());
    }

    /**
     * 判断地址是否属于及时单范围
     *
     * @param placeLat
     * @param placeLon
     * @param orderLat
     * @param orderLon
     * @return
     */
    public static Call isOpenTimelyPlace(double placeLat, double placeLon, double orderLat, double orderLon) {
        TravelRequestModel model = new TravelRequestModel();
        // The order position is sent under startLat and startLon rather than under the parameter
        // names; callers pass latitude before longitude for both points.
        model.add("placeLat", placeLat);
        model.add("placeLon", placeLon);
        model.add("startLat", orderLat);
        model.add("startLon", orderLon);
        return HttpManager.getInstance().req(HomeService.class)
                .isOpenTimelyPlace(model.getFinalRequestBody());
    }

    /**
     * 客户端上行用户的设备号
     *
     * @param token
     * @return
     */
    public static Call registerUm(String token, String deviceType, String appType) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("deviceToken", token);
        model.add("deviceType", deviceType);
        model.add("appClientType", appType);
        // The member id is attached only when a user is logged in, so a device token can be
        // registered before login, just without an id.
        if (UserManager.getInstance().getCurrentLoginUser() != null) {
            model.add("id", UserManager.getInstance().getMemberId());
        }
        return HttpManager.getInstance().req(HomeService.class)
                .registerUm(model.getFinalRequestBody());
    }

    /**
     * 获取广告
     *
     * @param openCity
     * @return
     */
    public static Call getAdv(String openCity) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("remark", openCity);
        model.add("advertiseType", "1");
        // provinceId and cityCodeId come from static BaseVariable fields, so the result depends on
        // whatever values those fields hold at call time; openCity itself travels as remark.
        model.add("provinceId", BaseVariable.provinceId);
        model.add("cityCodeId", BaseVariable.cityCodeId);
        model.add("appType", "tianjin");
        return HttpManager.getInstance().req(HomeService.class)
                .getAdv(model.getFinalRequestBody());
    }

    public static Call getPaxNum() {
        // An empty model is sent, so the endpoint gets only what getFinalRequestBody adds by
        // itself, if anything.
        TravelRequestModel model = new TravelRequestModel();
        return HttpManager.getInstance().req(HomeService.class)
                .getPaxNum(model.getFinalRequestBody());
    }
}
