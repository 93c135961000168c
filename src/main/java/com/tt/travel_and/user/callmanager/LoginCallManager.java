/*
 * Wraps the two login requests, each tagged with appClientType "tianjin". One sends a phone number
 * to LoginService.getCode; the other sends the phone number with a code to LoginService.login.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.LoginService;

import retrofit2.Call;

/*********************************************
 * 描    述：登录相关接口
 ********************************************/
public class LoginCallManager {
    public static Call getCodeCall(String phoneNum) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("phoneNumber", phoneNum);
        travelRequestModel.add("appClientType", "tianjin");
        return HttpManager.getInstance().req(LoginService.class).getCode(travelRequestModel.getFinalRequestBody());
    }

    public static Call loginCall(String phoneNum, String verCode) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("phoneNumber", phoneNum);
        // The verification code is sent under the key passWord; no other credential field goes
        // into this request.
        travelRequestModel.add("passWord", verCode);
        travelRequestModel.add("appClientType", "tianjin");
        return HttpManager.getInstance().req(LoginService.class).login(travelRequestModel.getFinalRequestBody());
    }
}
