/*
 * Wraps one message id under the key messageId and returns the detail call from NewsDetailService
 * without executing it.
 */
package com.tt.travel_and.news.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.news.service.NewsDetailService;

import retrofit2.Call;

/**
 * Builds the news detail call.
 */
public class NewsDetailCallManager {

    public static Call getNewsDetail(String messageId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("messageId", messageId);
        return HttpManager.getInstance().req(NewsDetailService.class).getNewsDetail(model.getFinalRequestBody());
    }
}
