/*
 * Builds the fast-line price rule request: a request model with appType "tianjin" is turned into a
 * body and handed to FastLinePriceRuleService through HttpManager, returning the unsent call.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.FastLinePriceRuleService;

import retrofit2.Call;

public class FastLinePriceRuleManager {

    public static Call getPriceRule(String city) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("appType", "tianjin");
        return HttpManager.getInstance().req(FastLinePriceRuleService.class).getPriceRule(travelRequestModel.getFinalRequestBody());
    }
}
