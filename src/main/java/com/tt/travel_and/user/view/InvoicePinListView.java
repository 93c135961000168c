package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

import java.util.List;

/**
 * 可开发票的班车订单列表。
 */
public interface InvoicePinListView extends IBaseView {

    void getInvoiceListSuc(List<PinFtTripOrderBean> invoiceList, boolean isRefresh);

    /** A first page is asked for again: paging starts over. */
    void onReload();

    /** A request ended, whatever its outcome. */
    void onLoadFinished();

    /** No more pages. */
    void onLoadAll();
}
