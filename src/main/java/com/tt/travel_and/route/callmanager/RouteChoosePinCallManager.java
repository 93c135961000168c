/*
 * Places pin trip orders through RouteChoosePinService. getPinPieceCall sends one trip's details,
 * and getPinCompanyPieceCall sends shared trip fields plus the bean's ftPieceOrderlists. Both fill
 * a fresh TravelRequestModel with add and take the member id from the UserManager singleton rather
 * than the bean. Both return the Retrofit Call without running it. A non-empty flight number is
 * prefixed, with a space, onto start point names before they are sent.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.service.RouteChoosePinService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RouteChoosePinCallManager {

    /**
     * 小巴下单
     */
    public static Call getPinPieceCall(PinRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        // The flight number goes out twice: prefixed onto memberStartPointName here, and on its
        // own under flightNo below. With no flight number, the name is sent unchanged.
        if (StringUtil.isNotEmpty(bean.getFlightNo())) {
            model.add("memberStartPointName", bean.getFlightNo() + " " +bean.getMemberStartPointName());
        } else {
            model.add("memberStartPointName", bean.getMemberStartPointName());
        }
        model.add("memberStartPointLon", bean.getMemberStartPointLon());
        model.add("memberStartPointLat", bean.getMemberStartPointLat());
        model.add("memberEndPointName", bean.getMemberEndPointName());
        model.add("memberEndPointLon", bean.getMemberEndPointLon());
        model.add("memberEndPointLat", bean.getMemberEndPointLat());
        model.add("isReservation", bean.getIsReservation());
        model.add("reservationTime", bean.getReservationTime());
        // Any member id on the bean is ignored; the logged-in id from UserManager is used instead.
        model.add("memberId", UserManager.getInstance().getMemberId());
        model.add("memberNum", bean.getMemberNum());
        model.add("luggageNum", bean.getLuggageNum());
        model.add("ftVehicleTypeId", bean.getFtVehicleTypeId());
        model.add("tripId", bean.getTripId());
        model.add("isChartered", bean.getIsChartered());
        model.add("passengerPhone", bean.getPassengerPhone());
        model.add("specialMark", bean.getSpecialMark());
        model.add("flightArrtimePlanDate", bean.getFlightArrtimePlanDate());
        model.add("flightNo", bean.getFlightNo());
        model.add("depTime", bean.getDepTime());
        model.add("dep", bean.getDep());
        model.add("arr", bean.getArr());
        model.add("fcategory", bean.getFcategory());
        return HttpManager.getInstance().req(RouteChoosePinService.class).getPinPiece(model.getFinalRequestBody());
    }

    /**
     * 班车下单
     */
    public static Call getPinCompanyPieceCall(PinRequestBean bean) {
        // Unlike getPinPieceCall, this sends no top-level point names, coordinates, counts or
        // passenger phone; start names reach the server only inside the ftPieceOrderlists entries.
        TravelRequestModel model = new TravelRequestModel();
        model.add("isReservation", bean.getIsReservation());
        model.add("reservationTime", bean.getReservationTime());
        model.add("memberId", UserManager.getInstance().getMemberId());
        model.add("ftVehicleTypeId", bean.getFtVehicleTypeId());
        model.add("tripId", bean.getTripId());
        model.add("specialMark", bean.getSpecialMark());
        model.add("flightArrtimePlanDate", bean.getFlightArrtimePlanDate());
        model.add("flightNo", bean.getFlightNo());
        model.add("depTime", bean.getDepTime());
        model.add("dep", bean.getDep());
        model.add("isChartered", bean.getIsChartered());
        model.add("arr", bean.getArr());
        model.add("fcategory", bean.getFcategory());

        // This prefixes the bean's list entries in place while the body is built, then puts the
        // original names back, so sending one bean twice still gives "CA123 T2".
        List<String> startNames = new ArrayList<>();
        if (StringUtil.isNotEmpty(bean.getFlightNo())) {
            for (int i = 0; i < bean.getFtPieceOrderlists().size(); i++) {
                startNames.add(bean.getFtPieceOrderlists().get(i).getMemberStartPointName());
                bean.getFtPieceOrderlists().get(i).setMemberStartPointName(bean.getFlightNo() + " " + bean.getFtPieceOrderlists().get(i).getMemberStartPointName());
            }
        }

        model.add("ftPieceOrderlists", bean.getFtPieceOrderlists());
        try {
            // getFinalRequestBody is evaluated inside the try, so the body is produced while the
            // names still carry the prefix. The finally block then restores them even if req or
            // the service method throws.
            return HttpManager.getInstance().req(RouteChoosePinService.class).getPinCompanyPiece(model.getFinalRequestBody());
        } finally {
            // Indexes in startNames match list positions because both loops walk the list from 0
            // in order. With no flight number, startNames is empty and nothing is touched.
            for (int i = 0; i < startNames.size(); i++) {
                bean.getFtPieceOrderlists().get(i).setMemberStartPointName(startNames.get(i));
            }
        }
    }
}
