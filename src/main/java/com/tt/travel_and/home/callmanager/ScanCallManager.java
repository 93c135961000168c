/*
 * Builds the Retrofit Call for ScanService.doRecommend, pairing the current member's id with the
 * given recommendId and user type; the Call is returned unexecuted, so the caller must run it.
 */
package com.tt.travel_and.home.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.home.service.ScanService;

import retrofit2.Call;

public class ScanCallManager {

    public static Call doRecommend(String recommendId, String userType) {
        TravelRequestModel model = new TravelRequestModel();
        // The member id is read here without a login check, unlike registerUm in HomeCallManager.
        model.add("currentId", UserManager.getInstance().getMemberId());
        model.add("recommendId", recommendId);
        model.add("currentUserType", userType);
        model.add("appType", "tianjin");
        return HttpManager.getInstance().req(ScanService.class)
                .doRecommend(model.getFinalRequestBody());
    }
}
