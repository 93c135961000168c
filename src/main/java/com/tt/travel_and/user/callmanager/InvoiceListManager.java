package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.InvoiceListService;

import retrofit2.Call;

public class InvoiceListManager {
    /**
     * The member's fast-car orders in the given status (the list asks for "5", paid) that are not
     * invoiced yet; the page's zero-based current goes out one-based, as in the other lists.
     */
    public static Call getInvoiceListCall(String memberId, String orderStatus, PageBean pageBean) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.put("memberId", memberId);
        travelRequestModel.put("orderStatus", orderStatus);
        travelRequestModel.add("current", pageBean.getCurrent() + 1);
        travelRequestModel.add("size", 10);
        return HttpManager.getInstance().req(InvoiceListService.class).getInvoiceList(travelRequestModel.getFinalRequestBody());
    }
}
