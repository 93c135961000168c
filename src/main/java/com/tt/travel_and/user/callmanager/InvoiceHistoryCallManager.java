/*
 * Builds three invoice history calls. The paged list and the detail lookup pass a plain string map
 * to InvoiceHistoryService. The resend goes through TravelRequestModel as a request body.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.InvoiceHistoryService;

import java.util.HashMap;

import retrofit2.Call;

public class InvoiceHistoryCallManager {
    public static Call getInvoiceHistoryCall(String memberId, PageBean pageBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("appType", "tianjin");
        // The page number sent is one more than pageBean's current value, as a string: current 0
        // becomes "1" and current 2 becomes "3". The page size is always 10.
        map.put("current", pageBean.getCurrent()+1+"");
        map.put("size", 10+"");
        return HttpManager.getInstance().req(InvoiceHistoryService.class).getInvoiceHistory(map);
    }
    public static Call getInvoiceHistoryDetailCall(String invoiceid, String invoiceType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("invoiceId", invoiceid);
        map.put("appType", "tianjin");
        map.put("invoiceType", invoiceType);
        return HttpManager.getInstance().req(InvoiceHistoryService.class).getInvoiceHistoryDetail(map);
    }
    public static Call reInvoiceCall(String invoiceId, String invoiceType, String emailAdress) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.put("appType", "tianjin");
        travelRequestModel.put("invoiceId", invoiceId);
        travelRequestModel.put("invoiceType", invoiceType);
        // The address goes out under the key emailAddress, which is spelled differently from the
        // emailAdress parameter.
        travelRequestModel.put("emailAddress", emailAdress);
        return HttpManager.getInstance().req(InvoiceHistoryService.class).reInvoice(travelRequestModel.getFinalRequestBody());
    }
}
