/*
 * Builds user profile requests against UserMessageService: a multipart avatar upload, a profile
 * fetch by member id, and a profile update that attaches the current member id when someone is
 * logged in.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelFileRequestModel;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.UserMessageService;

import java.io.File;

import retrofit2.Call;

public class UserMessageCallManager {

    public static Call uploadCall(String filePath, String fileType, String file) {
        TravelFileRequestModel travelFileRequestModel=new TravelFileRequestModel();
        // Roles here follow position, not name: fileType becomes the file's form key, file is the
        // path that is opened, and filePath is sent as the phoneNumber parameter.
        travelFileRequestModel.addFile(fileType,new File(file));
        travelFileRequestModel.addParms("phoneNumber",filePath);
        return HttpManager.getInstance().req(UserMessageService.class).uploadHeader(travelFileRequestModel.getFinalFileRequestBody());
    }

    public static Call userInfoCall(String memberid) {
        TravelRequestModel travelRequestModel= new TravelRequestModel();
        travelRequestModel.add("memberId",memberid);
        return HttpManager.getInstance().req(UserMessageService.class).getUserInfo(travelRequestModel.getFinalRequestBody());
    }

    public static Call upUserInfoCall(String nickName, String sex,String birthDay) {
        TravelRequestModel travelRequestModel= new TravelRequestModel();
        travelRequestModel.add("sex",sex);
        travelRequestModel.add("births",birthDay);
        travelRequestModel.add("nickName",nickName);
        // With no logged-in user no id is added, so the update carries only sex, births and
        // nickName.
        if(UserManager.getInstance().getCurrentLoginUser()!=null){
            travelRequestModel.add("id",UserManager.getInstance().getMemberId());
        }
        return HttpManager.getInstance().req(UserMessageService.class).upUserInfo(travelRequestModel.getFinalRequestBody());
    }
}
