/*
 * Pairs the header record of one invoice, an InvoiceHistoryDetailMsgBean, with the list of orders
 * it covers. Either may be null when never set.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

import java.util.List;

public class InvoiceHistoryDetailBean extends BaseModel {

    /**
     * 抬头信息
     */
    private InvoiceHistoryDetailMsgBean invoiceInfoVo;
    /**
     * 订单列表
     */
    private List<InvoiceHistoryDetailItemBean> list;

    public InvoiceHistoryDetailMsgBean getInvoiceInfoVo() {
        return invoiceInfoVo;
    }

    public void setInvoiceInfoVo(InvoiceHistoryDetailMsgBean invoiceInfoVo) {
        this.invoiceInfoVo = invoiceInfoVo;
    }

    /**
     * Returns the stored list itself, so changes to it show through this bean.
     */
    public List<InvoiceHistoryDetailItemBean> getList() {
        return list;
    }

    public void setList(List<InvoiceHistoryDetailItemBean> list) {
        this.list = list;
    }
}
