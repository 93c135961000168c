/*
 * Collects the fields of an invoice application into one request and returns the unsent Retrofit
 * call for InvoiceService. The member id comes from the logged-in user in UserManager, not from
 * the bean.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.bean.InvoiceBean;
import com.tt.travel_and.user.service.InvoiceService;

import retrofit2.Call;

public class InvoiceCallManager {

    public static Call doInvoiceCall(InvoiceBean invoiceBean) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.put("orderId", invoiceBean.getOrderIds());
        travelRequestModel.put("memberId", UserManager.getInstance().getMemberId());
        travelRequestModel.put("titleType", invoiceBean.getTitleType());
        travelRequestModel.put("companyTitle", invoiceBean.getCompanyTitle());
        travelRequestModel.put("taxpayerNumber", invoiceBean.getTaxpayerNumber());
        travelRequestModel.put("remark", invoiceBean.getRemark());
        travelRequestModel.put("addressee", invoiceBean.getAddressee());
        travelRequestModel.put("contactPhone", invoiceBean.getContactPhone());
        // The delivery address depends on invoiceTypeFlg: "0" adds only emailAdress, "1" adds only
        // mailAddress, and any other value, null included, sends neither. The flag itself is
        // always sent below.
        if (StringUtil.equals(invoiceBean.getInvoiceTypeFlg(), "0")) {
            travelRequestModel.put("emailAdress", invoiceBean.getEmailAdress());
        } else if (StringUtil.equals(invoiceBean.getInvoiceTypeFlg(), "1")) {
            travelRequestModel.put("mailAddress", invoiceBean.getMailAddress());
        }
        travelRequestModel.put("invoiceTypeFlg", invoiceBean.getInvoiceTypeFlg());
        travelRequestModel.put("invoiceContent", invoiceBean.getInvoiceContent());
        travelRequestModel.put("invoiceAmount", invoiceBean.getInvoiceAmount());
        // The call is only built here; nothing goes out until the caller runs execute or enqueue
        // on it.
        return HttpManager.getInstance().req(InvoiceService.class).doInvoice(travelRequestModel.getFinalRequestBody());
    }
}
