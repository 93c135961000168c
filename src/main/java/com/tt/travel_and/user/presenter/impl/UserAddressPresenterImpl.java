/*
 * Saves and loads a user's commonly used addresses through SearchAddressCallManager.
 * setCommonlyUseAddress and getUserCommonlyUseAddress each keep their own BeanNetUnit field, so
 * both can be in flight at once, and cancelBiz cancels both. Every error on either path is
 * reported only as a toast.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.UpdateAddressBean;
import com.tt.travel_and.search.callmanager.SearchAddressCallManager;
import com.tt.travel_and.user.presenter.UserAddressPresenter;
import com.tt.travel_and.user.view.UserAddressView;

public class UserAddressPresenterImpl extends UserAddressPresenter<UserAddressView> {

    /**
     * Unit for the save request, overwritten by each setCommonlyUseAddress call.
     */
    BeanNetUnit commonlyUseNetUnit;

    /**
     * Unit for the load request, overwritten by each getUserCommonlyUseAddress call.
     */
    BeanNetUnit userAddressNetUnit;

    @Override
    public void setCommonlyUseAddress(final AddressBean address, String addressList) {
        commonlyUseNetUnit = new BeanNetUnit<UpdateAddressBean>()
                .setCall(SearchAddressCallManager.setCommonlyUseAddress(address, addressList))
                .request(new NetBeanListener<UpdateAddressBean>() {
                    @Override
                    public void onSuc(UpdateAddressBean bean) {
                        // The address passed in is handed back alongside the server's result, so
                        // the view receives both the response and the address it asked to save.
                        if (bean != null && view != null) view.setCommonlyUseAddressSuc(bean, address);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) view.toast(message);
                    }

                    // Saving runs without a progress indicator, and both load hooks are left
                    // empty.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) view.toast(context.getString(R.string.common_net_error_prompt));
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null) view.toast(message);
                    }
                });
    }

    @Override
    public void getUserCommonlyUseAddress(String userId, String userToken) {
        userAddressNetUnit = new BeanNetUnit<PageBean<AddressBean>>()
                .setCall(SearchAddressCallManager.getUserCommonlyUseAddress(userId, userToken))
                .request(new NetBeanListener<PageBean<AddressBean>>() {
                    @Override
                    public void onSuc(PageBean<AddressBean> bean) {
                        // A null bean or an empty list never reaches the view. In those cases the
                        // view is not called at all and gets no empty-state signal.
                        if (bean != null
                                && CollectionUtil.isNotEmpty(bean.getList())
                                && view != null)
                            view.getUserCommonlyUseAddressSuc(bean.getList());
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) view.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        // Unlike saving, loading shows progress for the length of the request.
                        if (view != null) view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) view.toast(context.getString(R.string.common_net_error_prompt));
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null) view.toast(message);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(commonlyUseNetUnit, userAddressNetUnit);
    }
}
