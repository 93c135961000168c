/*
 * Fetches the user's commonly used addresses, which arrive as a paged result, and passes the list
 * to the nearby-location view. getUserCommonlyUseAddress keeps the request unit in addressRequest,
 * and cancelBiz uses it to cancel the request. Every callback except success is empty, so errors
 * and loading states show nothing on screen.
 */
package com.tt.travel_and.search.presenter.impl;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.callmanager.SearchAddressCallManager;
import com.tt.travel_and.search.presenter.SearchNearPresenter;
import com.tt.travel_and.search.view.SearchNearView;

/**
 * The type Search near presenter.
 * 附近位置选择
 */
public class SearchNearPresenterImpl extends SearchNearPresenter<SearchNearView> {


    /**
     * The Address request.
     */
    BeanNetUnit addressRequest;

    @Override
    public void getUserCommonlyUseAddress(String token, String userId) {

        addressRequest = new BeanNetUnit<PageBean<AddressBean>>().setCall(SearchAddressCallManager.getUserCommonlyUseAddress(token, userId))
                .request(new NetBeanListener<PageBean<AddressBean>>() {
                    @Override
                    public void onSuc(PageBean<AddressBean> bean) {
                        // The view is called only when the page exists and its list has at least
                        // one entry; a null page or an empty list leaves the view untouched, so it
                        // never receives an empty list.
                        if (bean != null && CollectionUtil.isNotEmpty(bean.getList())) {
                            if (null != view) {
                                view.getUserCommonlyUseAddressSuc(bean.getList());
                            }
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
        // Cancels only the most recent request, since each call overwrites addressRequest.
        cancelRequest(addressRequest);
    }
}
