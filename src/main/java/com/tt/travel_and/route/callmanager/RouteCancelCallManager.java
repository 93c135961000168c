/*
 * Builds the advertisement request for RouteCancelService, sending the order id as remark along
 * with fixed advertiseType and appType values.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteCancelService;

import retrofit2.Call;

public class RouteCancelCallManager {

    /**
     * 获取广告
     */
    public static Call getAdv(String orderId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("remark", orderId);
        model.add("advertiseType", "1");
        // Province and city codes are read from the static BaseVariable fields each time the
        // method runs, so the body reflects their values at that moment.
        model.add("provinceId", BaseVariable.provinceCode);
        model.add("cityCodeId", BaseVariable.cityCode);
        model.add("appType", "tianjin");
        return HttpManager.getInstance().req(RouteCancelService.class).getAdv(model.getFinalRequestBody());
    }

}
