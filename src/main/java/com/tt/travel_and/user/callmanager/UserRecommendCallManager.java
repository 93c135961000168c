/*
 * Builds the recommendation request for UserRecommendService. The logged-in member goes in as
 * currentId, shareBy as srcType and inviteCode as distType, plus appType "tianjin".
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.UserRecommendService;

import retrofit2.Call;

public class UserRecommendCallManager {

    public static Call recommendCall(String shareBy, String inviteCode) {
        TravelRequestModel travelRequestModel= new TravelRequestModel();
        // This value is read from UserManager when the call is built; the caller does not pass it
        // in.
        travelRequestModel.add("currentId",UserManager.getInstance().getMemberId());
        travelRequestModel.add("srcType",shareBy);
        travelRequestModel.add("distType",inviteCode);
        travelRequestModel.add("appType","tianjin");
        return HttpManager.getInstance().req(UserRecommendService.class).getRecommend(travelRequestModel.getFinalRequestBody());
    }
}
