package com.tt.travel_and.setting.callmanager;

import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.setting.service.PermanentAccountCancellationService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 永久注销账号相关接口
 */
public class PermanentAccountCancellationCallManager {

    /**
     * Cancels the account of the given phone number; the parameters go in the query.
     */
    public static Call getInvoiceHistoryCall(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        return HttpManager.getInstance().req(PermanentAccountCancellationService.class).updateUserStatus(params);
    }
}
