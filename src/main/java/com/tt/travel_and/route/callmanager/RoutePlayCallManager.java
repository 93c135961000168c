/*
 * Builds the ride-hailing and pin trip requests for RoutePlayService: a price-rule lookup,
 * immediate and scheduled ride orders from a RouteRequestBean, the route list, and pin trip lists
 * from a PinRequestBean. Each static method fills a fresh TravelRequestModel with add and converts
 * it with getFinalRequestBody. It returns the Retrofit Call from the HttpManager singleton without
 * running it. Some values are read from global state at call time: BaseVariable.provinceCode, the
 * app version, and the logged-in member id from UserManager for the pin lists.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.RouteRequestBean;
import com.tt.travel_and.route.service.RoutePlayService;

import retrofit2.Call;

public class RoutePlayCallManager {

    /**
     * Start coordinates are renamed latitude and longitude in the body, while cityCode and
     * driverType keep their names. No null or empty check is made on any argument.
     */
    public static Call getPriceRule(String cityCode, String driverType, String startLat, String startLon) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("cityCode", cityCode);
        model.add("latitude", startLat);
        model.add("longitude", startLon);
        model.add("driverType", driverType);
        return HttpManager.getInstance().req(RoutePlayService.class).getPriceRule(model.getFinalRequestBody());
    }

    /**
     * 即时叫车
     */
    public static Call doPromptlyOrder(RouteRequestBean requestBean) {
        TravelRequestModel model = new TravelRequestModel();
        // memberId is left out entirely when empty, so the server sees no key rather than a blank
        // one.
        if (StringUtil.isNotEmpty(requestBean.getMemberId()))
            model.add("memberId", requestBean.getMemberId());

        // 代下单
        if (StringUtil.isNotEmpty(requestBean.getBehalfName())) {
            // The phone is sent only alongside a non-empty name; a phone without a name is
            // dropped.
            model.add("behalfName", requestBean.getBehalfName());
            model.add("behalfPhone", requestBean.getBehalfPhone());
        }
        model.add("orderStatus", requestBean.getOrderStatus());
        model.add("orderType", requestBean.getOrderType());
        model.add("cityCode", requestBean.getCityCode());
        model.add("driverType", requestBean.getDriverType());

        // Bean positions map to orderStart and orderEnd, while coordinates keep their bean names.
        model.add("orderStart", requestBean.getStartPosition());
        model.add("orderEnd", requestBean.getEndPosition());
        model.add("startLat", requestBean.getStartLat());
        model.add("startLon", requestBean.getStartLon());
        model.add("endLat", requestBean.getEndLat());
        model.add("endLon", requestBean.getEndLon());

        //打表订单
        model.add("meteredFlag", requestBean.getMeteredFlag());
        model.add("encrypt", requestBean.getEncrypt());
        // operationType is sent only for immediate orders; doAppointmentOrder omits it.
        model.add("operationType", requestBean.getOperationType());
        model.add("isTest", requestBean.getIsTest());
        model.add("memberOrderWhite", requestBean.getMemberOrderWhite());

        return HttpManager.getInstance().req(RoutePlayService.class).doPromptlyOrder(model.getFinalRequestBody());
    }


    /**
     * 预约用车
     */
    public static Call doAppointmentOrder(RouteRequestBean requestBean) {
        TravelRequestModel model = new TravelRequestModel();

        if (StringUtil.isNotEmpty(requestBean.getMemberId()))
            model.add("memberId", requestBean.getMemberId());
        // An empty call time leaves orderCalltime out of the body rather than sending it blank.
        // Nothing here rejects a scheduled order without a time.
        if (StringUtil.isNotEmpty(requestBean.getOrderCalltime()))
            model.add("orderCalltime", requestBean.getOrderCalltime());// 预约时间
        //代下单
        if (StringUtil.isNotEmpty(requestBean.getBehalfName())) {
            model.add("behalfName", requestBean.getBehalfName());
            model.add("behalfPhone", requestBean.getBehalfPhone());
        }

        // The scheduled body carries the same location, type and flag keys as the immediate one,
        // except operationType, plus orderCalltime when set.
        model.add("orderStatus", requestBean.getOrderStatus());
        model.add("orderType", requestBean.getOrderType());
        model.add("cityCode", requestBean.getCityCode());
        model.add("driverType", requestBean.getDriverType());

        model.add("orderStart", requestBean.getStartPosition());
        model.add("orderEnd", requestBean.getEndPosition());
        model.add("startLat", requestBean.getStartLat());
        model.add("startLon", requestBean.getStartLon());
        model.add("endLat", requestBean.getEndLat());
        model.add("endLon", requestBean.getEndLon());
        model.add("encrypt", requestBean.getEncrypt());
        //打表订单
        model.add("meteredFlag", requestBean.getMeteredFlag());
        model.add("isTest", requestBean.getIsTest());
        model.add("memberOrderWhite", requestBean.getMemberOrderWhite());
        return HttpManager.getInstance().req(RoutePlayService.class).doAppointmentOrder(model.getFinalRequestBody());
    }

    /**
     * 获取行程列表
     */
    public static Call getRouteListCall(String startPosition, String deptDate) {
        TravelRequestModel model = new TravelRequestModel();
        // adcode comes from BaseVariable.provinceCode at the time of the call, not from any
        // argument.
        model.add("adcode", BaseVariable.provinceCode);
        // The deptDate argument is sent under the key userType.
        model.add("userType", deptDate);
        model.add("appSystemType", "1");
        // appVersion is looked up from the application instance on every call, and appSystemType
        // is the fixed literal "1".
        model.add("appVersion", GlobalUtil.getAppVersion(MyApplication.getInstance()));
        return HttpManager.getInstance().req(RoutePlayService.class).getRouteList(model.getFinalRequestBody());
    }

    /**
     * 获取拼车行程列表
     */
    public static Call getPinListCall(PinRequestBean requestBean) {
        TravelRequestModel model = new TravelRequestModel();
        // The start point name is sent as given; unlike getPinPieceCall, this method prefixes no
        // flight number onto it.
        model.add("memberStartPointName", requestBean.getMemberStartPointName());
        model.add("memberStartPointLon", requestBean.getMemberStartPointLon());
        model.add("memberStartPointLat", requestBean.getMemberStartPointLat());
        model.add("memberEndPointName", requestBean.getMemberEndPointName());
        model.add("memberEndPointLon", requestBean.getMemberEndPointLon());
        model.add("memberEndPointLat", requestBean.getMemberEndPointLat());
        model.add("isReservation", requestBean.getIsReservation());
        model.add("reservationTime", requestBean.getReservationTime());
        // The logged-in member id from UserManager is used, not a bean value.
        model.add("memberId", UserManager.getInstance().getMemberId());
        // memberNum and luggageNum are sent only by this list request, not by
        // getPinCompanyListCall.
        model.add("memberNum", requestBean.getMemberNum());
        model.add("luggageNum", requestBean.getLuggageNum());
        model.add("ftVehicleTypeId", requestBean.getFtVehicleTypeId());
        model.add("isChartered", requestBean.getIsChartered());
        model.add("passengerPhone", requestBean.getPassengerPhone());
        model.add("specialMark", requestBean.getSpecialMark());
        model.add("flightArrtimePlanDate", requestBean.getFlightArrtimePlanDate());
        model.add("flightNo", requestBean.getFlightNo());
        model.add("fcategory", requestBean.getFcategory());
        return HttpManager.getInstance().req(RoutePlayService.class).getPinList(model.getFinalRequestBody());
    }

    /**
     * 获取拼车行程列表(包车)
     */
    public static Call getPinCompanyListCall(PinRequestBean requestBean) {
        // Company lists send the bean's ftPieceOrderlists as given and never prefix the flight
        // number onto its entries, unlike getPinCompanyPieceCall.
        TravelRequestModel model = new TravelRequestModel();
        model.add("memberStartPointName", requestBean.getMemberStartPointName());
        model.add("memberStartPointLon", requestBean.getMemberStartPointLon());
        model.add("memberStartPointLat", requestBean.getMemberStartPointLat());
        model.add("memberEndPointName", requestBean.getMemberEndPointName());
        model.add("memberEndPointLon",requestBean.getMemberEndPointLon());
        model.add("memberEndPointLat",requestBean.getMemberEndPointLat());
        model.add("isReservation", requestBean.getIsReservation());
        model.add("reservationTime", requestBean.getReservationTime());
        model.add("memberId", UserManager.getInstance().getMemberId());
        model.add("ftVehicleTypeId", requestBean.getFtVehicleTypeId());
        model.add("passengerPhone", requestBean.getPassengerPhone());
        model.add("specialMark", requestBean.getSpecialMark());
        model.add("flightArrtimePlanDate", requestBean.getFlightArrtimePlanDate());
        model.add("flightNo", requestBean.getFlightNo());
        model.add("fcategory", requestBean.getFcategory());
        model.add("isChartered", requestBean.getIsChartered());
        // Only this list request includes ftPieceOrderlists; getPinListCall sends none.
        model.add("ftPieceOrderlists", requestBean.getFtPieceOrderlists());
        return HttpManager.getInstance().req(RoutePlayService.class).getPinCompanyList(model.getFinalRequestBody());
    }
}
