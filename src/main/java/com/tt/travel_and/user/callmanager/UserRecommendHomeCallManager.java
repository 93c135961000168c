/*
 * Same request shape as UserRecommendCallManager but sent to UserRecommendHomeService: currentId
 * from UserManager, the memberId argument as srcType, inviteCode as distType, and appType
 * "tianjin".
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.UserRecommendHomeService;

import retrofit2.Call;

public class UserRecommendHomeCallManager {

    public static Call recommendCall(String memberId, String inviteCode) {
        TravelRequestModel travelRequestModel= new TravelRequestModel();
        travelRequestModel.add("currentId", UserManager.getInstance().getMemberId());
        // The memberId parameter is not the sender's id; the sender's id comes from UserManager on
        // the line above.
        travelRequestModel.add("srcType",memberId);
        travelRequestModel.add("distType",inviteCode);
        travelRequestModel.add("appType","tianjin");
        return HttpManager.getInstance().req(UserRecommendHomeService.class).getRecommend(travelRequestModel.getFinalRequestBody());
    }
}
