package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.search.bean.AddressBean;

/**
 * 常用地址（家、公司）的保存和获取
 */
public abstract class UserAddressPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * @param addressType 1：家 2：公司
     */
    public abstract void setCommonlyUseAddress(AddressBean address, String addressType);

    /**
     * @param addressType 3：全部
     */
    public abstract void getUserCommonlyUseAddress(String memberId, String addressType);
}
