/*
 * Turns a filled InvoicePinBean into one shuttle invoice request. It copies each value read from
 * the bean under a key of the same spelling, adds the saved member's id and a fixed appType, and
 * returns the InvoicePinService Call for the caller to run.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.bean.InvoicePinBean;
import com.tt.travel_and.user.service.InvoicePinService;

import retrofit2.Call;

public class InvoicePinCallManager {

    /** Sends every field of the form; the shuttle pieces go as a list of ids. */
    public static Call doInvoiceCall(InvoicePinBean bean) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        // memberId comes from UserManager, not from the bean, so it is whichever member was last
        // saved there.
        travelRequestModel.put("memberId", UserManager.getInstance().getMemberId());
        // The same fixed appType goes with every request.
        travelRequestModel.put("appType", "tianjin");
        // The piece ids go as one list value under a single key, not one entry per id.
        travelRequestModel.put("pieceIdList", bean.getPieceIdList());
        travelRequestModel.put("titleType", bean.getTitleType());
        travelRequestModel.put("companyTitle", bean.getCompanyTitle());
        travelRequestModel.put("taxpayerNumber", bean.getTaxpayerNumber());
        travelRequestModel.put("remark", bean.getRemark());
        travelRequestModel.put("addressee", bean.getAddressee());
        travelRequestModel.put("contactPhone", bean.getContactPhone());
        // Keys are sent exactly as written, so renaming one changes the request body.
        travelRequestModel.put("emailAdress", bean.getEmailAdress());
        travelRequestModel.put("mailAddress", bean.getMailAddress());
        travelRequestModel.put("invoiceTypeFlg", bean.getInvoiceTypeFlg());
        travelRequestModel.put("invoiceContent", bean.getInvoiceContent());
        travelRequestModel.put("invoiceAmount", bean.getInvoiceAmount());
        travelRequestModel.put("registerAddress", bean.getRegisterAddress());
        travelRequestModel.put("registerPhone", bean.getRegisterPhone());
        travelRequestModel.put("accountBank", bean.getAccountBank());
        travelRequestModel.put("accountNumber", bean.getAccountNumber());
        // The body is built only after every put above.
        return HttpManager.getInstance().req(InvoicePinService.class).doInvoice(travelRequestModel.getFinalRequestBody());
    }
}
