package com.tt.travel_and.search.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.search.bean.AddressBean;

/**
 * 搜索地址：把选中的地址设为常用地址
 */
public abstract class SearchAddressPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * @param addressType 1：家 2：公司
     */
    public abstract void setCommonlyUseAddress(AddressBean bean, String addressType);
}
