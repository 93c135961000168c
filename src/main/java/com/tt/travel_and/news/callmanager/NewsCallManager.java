package com.tt.travel_and.news.callmanager;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.news.service.NewsService;

import retrofit2.Call;

/**
 * Builds the news list call.
 */
public class NewsCallManager {

    /**
     * @param pageBean the page shown last; the page after it is asked for
     */
    public static Call getNews(String types, String keyword, PageBean pageBean) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("messageTypes", types);
        model.add("keyword", keyword);
        model.add("current", pageBean.getCurrent() + 1);
        model.add("size", 10);
        model.add("appType", "tianjin");
        return HttpManager.getInstance().req(NewsService.class).getNews(model.getFinalRequestBody());
    }
}
