/*
 * Builds the paged request for InvoicePinListService.getInvoiceList for one member and returns the
 * unsent call.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;
import com.tt.travel_and.user.service.InvoicePinListService;

import retrofit2.Call;

public class InvoicePinListManager {
    public static Call getInvoiceListCall(String memberId, String keyStr, PinTripOrderListPageBean pageBean) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.put("memberId", memberId);
        travelRequestModel.put("appType", "tianjin");
        // The page requested is one ahead of the bean's counter, so getCurrent() 0 asks for page
        // 1, with a fixed size of 10. Both are added as numbers, not strings.
        travelRequestModel.add("current", pageBean.getCurrent() + 1);
        travelRequestModel.add("size", 10);

        return HttpManager.getInstance().req(InvoicePinListService.class).getInvoiceList(travelRequestModel.getFinalRequestBody());
    }
}
