package com.tt.travel_and.search.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.search.bean.CityBean;

import java.util.List;

/**
 * 城市选择界面
 */
public interface CityChooseView extends IBaseView {

    /** 城市列表返回，已按字母排好 */
    void getCitySuc(List<CityBean> list);
}
