/*
 * Puts the client type and version number into a request body and returns the Retrofit call from
 * SplashService without executing it.
 */
package com.tt.travel_and.home.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.home.service.SplashService;

import retrofit2.Call;

/**
 * Builds the version check call.
 */
public class SplashCallManager {

    public static Call checkUpdate(String clientType, String versionCode) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("clientType", clientType);
        model.add("versionCode", versionCode);
        return HttpManager.getInstance().req(SplashService.class).chechUpdate(model.getFinalRequestBody());
    }
}
