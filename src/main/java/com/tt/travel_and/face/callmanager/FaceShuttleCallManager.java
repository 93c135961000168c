/*
 * Builds the form body for a shuttle order from the fields of a ShuttlePayMsgBean plus the
 * logged-in member id, and returns a Retrofit call to the order endpoint for the caller to run.
 */
package com.tt.travel_and.face.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.face.bean.ShuttlePayMsgBean;
import com.tt.travel_and.face.service.FaceShuttleService;

import retrofit2.Call;

public class FaceShuttleCallManager {

    /**
     * Each value is copied from the bean as it is, with no checks here; only the member id comes
     * from UserManager instead of the bean.
     */
    public static Call doOrder(ShuttlePayMsgBean payMsgBean){
        TravelRequestModel model= new TravelRequestModel();
        model.add("memberId", UserManager.getInstance().getMemberId());
        model.add("memberStartPointName", payMsgBean.getMemberStartPointName());
        //出发地经度
        model.add("memberStartPointLon", payMsgBean.getMemberStartPointLon());
        //出发地纬度
        model.add("memberStartPointLat", payMsgBean.getMemberStartPointLat());
        //目的地名称
        model.add("memberEndPointName", payMsgBean.getMemberEndPointName());
        //目的地经度
        model.add("memberEndPointLon", payMsgBean.getMemberEndPointLon());
        //目的地纬度
        model.add("memberEndPointLat", payMsgBean.getMemberEndPointLat());
        //下单人数
        model.add("memberNum", payMsgBean.getMemberNum());
        //托运行李数
        model.add("luggageNum", payMsgBean.getLuggageNum());
        //车型id
        model.add("ftVehicleTypeId", payMsgBean.getFtVehicleTypeId());
        //是否包车
        model.add("isChartered", payMsgBean.getIsChartered());
        //订单金额价格
        model.add("orderAmount", payMsgBean.getOrderAmount());
        //线路id
        model.add("lineId", payMsgBean.getLineId());
        //行程id
        model.add("tripId", payMsgBean.getTripId());
        //司机ID
        model.add("driverId", payMsgBean.getDriverId());
        //车辆ID
        model.add("vehicleId", payMsgBean.getVehicleId());

        // The call is only created here; FaceShuttleConfirmPresenterImpl passes it to a
        // BeanNetUnit, which sends it and parses the reply.
        return HttpManager.getInstance().req(FaceShuttleService.class).doOrder(model.getFinalRequestBody());
    }
}
