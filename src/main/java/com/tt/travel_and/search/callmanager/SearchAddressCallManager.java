/*
 * Builds Retrofit Calls to save a common address and to fetch a member's common addresses, sending
 * fields of an AddressBean through TravelRequestModel. The Calls are returned unexecuted, for the
 * caller to run.
 */
package com.tt.travel_and.search.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.service.SearchAddressService;

import retrofit2.Call;

public class SearchAddressCallManager {

    public static Call setCommonlyUseAddress(AddressBean addressBean, String addressType) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("address", addressBean.getAddress());
        travelRequestModel.add("subAddress", addressBean.getSubaddress());
        // Without a logged-in user the request is sent with no memberId field.
        if (UserManager.getInstance().getCurrentLoginUser() != null) {
            travelRequestModel.add("memberId", UserManager.getInstance().getMemberId());
        }
        travelRequestModel.add("encrypt", "3");
        travelRequestModel.add("longitude", addressBean.getLongitude());
        travelRequestModel.add("latitude", addressBean.getLatitude());
        // In fetched results the fragment treats addressType "1" as home and "2" as company.
        travelRequestModel.add("addressType", addressType);
        travelRequestModel.add("adCode", addressBean.getAdCode());
        travelRequestModel.add("citycode", addressBean.getCitycode());
        return HttpManager.getInstance().req(SearchAddressService.class)
                .setCommonlyUseAddress(travelRequestModel.getFinalRequestBody());
    }


    /**
     * The addressType argument goes out under the "encrypt" key. The fragment passes "3" here.
     */
    public static Call getUserCommonlyUseAddress(String memberId, String addressType) {
        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("memberId", memberId);
        travelRequestModel.add("encrypt", addressType);
        return HttpManager.getInstance().req(SearchAddressService.class)
                .getUserCommonlyAddress(travelRequestModel.getFinalRequestBody());
    }
}
