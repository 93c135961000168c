/*
 * Callback that receives one invoice's detail as an InvoiceHistoryDetailBean, and declares nothing
 * else.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailBean;

/**
 * 发票详情: 抬头信息及所含行程。
 */
public interface InvoicesHistoryDetailView extends IBaseView {

    void getInvoiceHistoryDetailSuc(InvoiceHistoryDetailBean data);
}
