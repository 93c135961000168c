package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.InvoiceHistoryBean;

import java.util.List;

/**
 * 发票历史列表。
 */
public interface InvoicesHistoryView extends IBaseView {

    void getHistorySuc(List<InvoiceHistoryBean> invoicesHistory, boolean isRefresh);

    /** A first page is asked for again: paging starts over. */
    void onReload();

    /** A request ended, whatever its outcome. */
    void onLoadFinished();

    /** No more pages. */
    void onLoadAll();
}
