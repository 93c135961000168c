/*
 * Builds the city-list request with a fixed appType value and returns an unexecuted Retrofit Call
 * from CityChooseService, which the caller must enqueue or execute.
 */
package com.tt.travel_and.search.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.search.service.CityChooseService;

import retrofit2.Call;

public class CityChooseCallManager {

    public static Call getCity() {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("appType","tianjin");
        return HttpManager.getInstance().req(CityChooseService.class)
                .getCity(travelRequestModel.getFinalRequestBody());
    }
}
