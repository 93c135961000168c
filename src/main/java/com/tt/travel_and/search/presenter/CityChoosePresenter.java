package com.tt.travel_and.search.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 城市选择：获取可选城市列表
 */
public abstract class CityChoosePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 获取所有可选的城市
     */
    public abstract void getCity();
}
