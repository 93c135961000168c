/*
 * Saves an address as one of the user's commonly used addresses on the server and passes the
 * server's result to the search-address view. setCommonlyUseAddress wraps the call from
 * SearchAddressCallManager in a BeanNetUnit and keeps the unit in setAddressRequest so cancelBiz
 * can cancel it.
 */
package com.tt.travel_and.search.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.UpdateAddressBean;
import com.tt.travel_and.search.callmanager.SearchAddressCallManager;
import com.tt.travel_and.search.presenter.SearchAddressPresenter;
import com.tt.travel_and.search.view.SearchAddressView;

/**
 * The type Search address presenter.
 * 搜索地址
 */
public class SearchAddressPresenterImpl extends SearchAddressPresenter<SearchAddressView> {

    /**
     * The Set address request.
     */
    BeanNetUnit setAddressRequest;

    @Override
    public void setCommonlyUseAddress(AddressBean bean, String token) {
        setAddressRequest = new BeanNetUnit<UpdateAddressBean>().setCall(SearchAddressCallManager.setCommonlyUseAddress(bean, token))
                .request(new NetBeanListener<UpdateAddressBean>() {
                    @Override
                    public void onSuc(UpdateAddressBean bean) {
                        // Only success reaches the view; failures, network and system errors, and
                        // load start and finish are ignored, so the view gets no progress or error
                        // feedback.
                        if (view != null) {
                            view.setCommonlyUseAddressSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String err) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the last save request, because a second setCommonlyUseAddress call replaces
        // the stored unit.
        cancelRequest(setAddressRequest);
    }
}
