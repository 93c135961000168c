// Part of the stand-in for the app's server (not available here): shuttle lines and company rides, boarding codes, QR scan and face-checked boarding.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers the paths of shuttle lines and company rides: the trips that serve a passenger's start and
 * end, pieces (a member's seats on a trip) for members, company members and face-checked boarding,
 * their detail, payment (PayApi's payments under the shuttle paths), the pickup route, alarms,
 * evaluations, the order share, and a scanned recommendation.
 * <p>
 * A piece boards at the line's site nearest the passenger's start and leaves at the site nearest the
 * end, which must lie within {@link #COVER_KM} of them and in riding order. It costs the trip's seat
 * price times the seats, or the charter price for the whole car, times 1.2 for a trip leaving at night
 * (22:00-06:00). A company member's pieces need no payment ("20" at once); others start unpaid ("10")
 * and become "20" once PayApi marks them paid (payStatus "1"). {@link #advance} stands in for the
 * driver: "20" → "25" (at the boarding site) → "30" (code checked, riding) → "40" (arrived). Each
 * state goes out on "/mqtt/pieceStatus_" + pieceId as {"orderStatus": ...}, the car's position on
 * "/monitor/vehicle_" + vehicleId, the trip's start on "/mqtt/tripStatus_" + tripId as {"driverId":
 * ...} and the pickup window on "/mqtt/member/pickup_time_" + pieceId. A piece's boarding code is its
 * ftPieceId.
 * <p>
 * Tables: "tripLines" (id, lineName, sites: [{siteId, siteName, siteLat, siteLon}] in riding order,
 * seatPrice, charteredPrice), "trips" (the fields of the app's PinTripBean: id, reFtRouteLineId,
 * driverId (RideApi's "drivers"), vehicleId, earliestTime, latestTime (ms), itotalSeat, idleSeat,
 * tripStatus, siteIdList, isNight, priceMultiplier), "tripOrders" (the fields of PinFtTripOrderBean
 * plus id = ftPieceId, memberId, orderAmount and PayApi's payStatus), "companyOrders" (a company
 * order: its first piece's fields with its own id, the pieces in ftPieceOrderlists), "shareRecords" (id, currentId, orderId,
 * orderType, srcType, distType, appType, recommendActivityCode). Also writes "alarms" (id,
 * pieceOrderId, memberId, longitude, latitude, createTime), "evaluations" (as RideApi, keyed by the
 * piece) with the driver's score, and a member's recommendId and recommendUserType.
 */
public class TripApi implements ServerReplacement.Module {

    /** How far (km) from a site a passenger may start or end. */
    private static final double COVER_KM = 10;
    /** Within this (km) of a site the passenger boards at the site itself. */
    private static final double AT_SITE_KM = 0.3;
    private static final long MINUTE = 60000;
    private static ServerReplacement server;

    @Override
    public void install(ServerReplacement s) {
        server = s;
        String p = "/app/shuttle/";
        s.register(p + "getavailabletrip.api", r -> trips(r, false));
        s.register(p + "getCompanyAvailableTrip.api", r -> trips(r, true));
        s.register(p + "membercreatepiece.api", TripApi::memberPiece);
        s.register(p + "companyCreatePiece.api", TripApi::companyPieces);
        s.register(p + "memberCreatePiece4Face.api", TripApi::facePiece);
        s.register(p + "pieceOrderListDetailByPieceId.api", r -> detail(mine(r, r.str("pieceId"))));
        s.register(p + "pickUpPassengerRoute.api", TripApi::pickUp);
        s.register(p + "memberAlarm.api", TripApi::alarm);
        s.register(p + "evaluate.api", TripApi::evaluate);
        s.register("/app/recommend/getRecommendInfoFiniteByOrder.api", TripApi::share);
        s.register("/app/recommend/doRecommend.api", TripApi::recommend);
        ServerReplacement.Handler ali = s.handler("/app/alipay/alipayunifiedorder.api");
        s.register("/app/alipay/ft_shuttle_unified_order.api", r -> {
            unpaid(r);
            Object answer = ali.handle(r);
            JsonObject data = new JsonObject();
            if (!String.valueOf(answer).contains("支付成功")) data.addProperty("aliPayResponseStr", String.valueOf(answer));
            return data;
        });
        ServerReplacement.Handler wx = s.handler("/app/wxpay/appunifiedorder.api");
        s.register("/app/wxpay/ft_shuttle_unified_order.api", r -> {
            unpaid(r);
            return wx.handle(r);
        });
        s.register("/app/alipay/ft_shuttle_query_order.api", TripApi::payStatus);
        s.register("/app/wxpay/ft_shuttle_query_order.api", TripApi::payStatus);
    }

    @Override
    public void reset() {
        long now = System.currentTimeMillis();
        String west = line("天津西站—滨海国际机场", 30, 180, "天津西站", 39.15828, 117.16357, "天津站", 39.13612, 117.21034,
                "天津滨海国际机场", 39.12443, 117.34665);
        String tanggu = line("天津站—于家堡", 40, 240, "天津站", 39.13612, 117.21034, "塘沽站", 39.02583, 117.64829,
                "于家堡站", 39.00617, 117.70474);
        addTrip(west, now + 120 * MINUTE, 6);
        addTrip(west, now + 300 * MINUTE, 6);
        addTrip(tanggu, now + 180 * MINUTE, 6);
    }

    private static String line(String name, double seatPrice, double charteredPrice, Object... sites) {
        JsonObject l = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        JsonArray list = new JsonArray();
        for (int i = 0; i < sites.length; i += 3) {
            JsonObject site = new JsonObject();
            site.addProperty("siteId", String.valueOf(server.store().nextId()));
            site.addProperty("siteName", (String) sites[i]);
            site.addProperty("siteLat", (Double) sites[i + 1]);
            site.addProperty("siteLon", (Double) sites[i + 2]);
            list.add(site);
        }
        l.addProperty("id", id);
        l.addProperty("lineName", name);
        l.add("sites", list);
        l.addProperty("seatPrice", seatPrice);
        l.addProperty("charteredPrice", charteredPrice);
        server.store().table("tripLines").put(id, l);
        return id;
    }

    /** Adds a trip of the line leaving between departure and half an hour later, with the next driver. */
    private static String addTrip(String lineId, long departure, int seats) {
        synchronized (server) {
            JsonObject t = new JsonObject();
            String id = String.valueOf(server.store().nextId());
            List<String> drivers = new ArrayList<>(new TreeMap<>(server.store().table("drivers")).keySet());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(departure);
            boolean night = c.get(Calendar.HOUR_OF_DAY) >= 22 || c.get(Calendar.HOUR_OF_DAY) < 6;
            t.addProperty("id", id);
            t.addProperty("reFtRouteLineId", lineId);
            if (!drivers.isEmpty()) t.addProperty("driverId", drivers.get(server.store().table("trips").size() % drivers.size()));
            t.addProperty("vehicleId", String.valueOf(server.store().nextId()));
            t.addProperty("earliestTime", departure);
            t.addProperty("latestTime", departure + 30 * MINUTE);
            t.addProperty("itotalSeat", seats);
            t.addProperty("idleSeat", seats);
            t.addProperty("reFtVehicleTypeId", "1");
            t.addProperty("tripStatus", "1");
            t.add("siteIdList", server.store().table("tripLines").get(lineId).get("sites"));
            t.addProperty("isNight", night);
            t.addProperty("priceMultiplier", night ? 1.2 : 1.0);
            server.store().table("trips").put(id, t);
            return id;
        }
    }

    /** The price of the seats (or of the whole car) on the trip. */
    private static double price(JsonObject trip, boolean chartered, int seats) {
        JsonObject line = server.store().table("tripLines").get(str(trip, "reFtRouteLineId"));
        double unit = round(num(line, chartered ? "charteredPrice" : "seatPrice") * num(trip, "priceMultiplier"));
        return chartered ? unit : round(unit * seats);
    }

    /** Index of the site nearest the point on the trip's line, if within reach, else -1. */
    private static int nearest(JsonObject trip, double lat, double lon) {
        JsonArray sites = trip.getAsJsonArray("siteIdList");
        int best = -1;
        for (int i = 0; i < sites.size(); i++) {
            if (km(sites.get(i).getAsJsonObject(), lat, lon) <= COVER_KM
                    && (best < 0 || km(sites.get(i).getAsJsonObject(), lat, lon) < km(sites.get(best).getAsJsonObject(), lat, lon))) best = i;
        }
        return best;
    }

    private static boolean serves(JsonObject trip, double startLat, double startLon, double endLat, double endLon) {
        int on = nearest(trip, startLat, startLon), off = nearest(trip, endLat, endLon);
        return on >= 0 && off > on;
    }

    /** Trips that serve the start and end, leave within a day of the asked time and have the seats. */
    private static Object trips(Request r, boolean company) throws ApiError {
        JsonObject member = server.member(r);
        if (company && !"1".equals(str(member, "isCompany"))) throw new ApiError(403, "仅企业用户可以预约企业班车");
        boolean chartered = "1".equals(r.str("isChartered"));
        int seats = Math.max(1, r.integer("memberNum", 1));
        JsonElement passengers = r.params.get("ftPieceOrderlists");
        if (company && passengers != null && passengers.isJsonArray()) {
            seats = 0;
            for (JsonElement e : passengers.getAsJsonArray()) seats += Math.max(1, intOf(e.getAsJsonObject(), "memberNum"));
        }
        long from = Math.max(System.currentTimeMillis(), (long) r.number("reservationTime", 0));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : server.store().table("trips").values()) {
            int idle = intOf(t, "idleSeat");
            if (num(t, "latestTime") > from && num(t, "earliestTime") < from + 24 * 60 * MINUTE
                    && (chartered ? idle == intOf(t, "itotalSeat") : idle >= seats)
                    && serves(t, r.number("memberStartPointLat", 0), r.number("memberStartPointLon", 0),
                    r.number("memberEndPointLat", 0), r.number("memberEndPointLon", 0))) {
                JsonObject copy = t.deepCopy();
                JsonObject seat = new JsonObject();
                seat.addProperty("id", str(t, "id") + "-" + (chartered ? "c" : "s"));
                seat.addProperty("ftTripOrderlistId", str(t, "id"));
                seat.addProperty("reSeatPrice", price(t, chartered, 1));
                JsonArray prices = new JsonArray();
                prices.add(seat);
                copy.add("ftTripOrderlistPriceList", prices);
                list.add(copy);
            }
        }
        list.sort((a, b) -> Double.compare(num(a, "earliestTime"), num(b, "earliestTime")));
        return list;
    }

    /** Makes a piece of the trip for the member; status "20" for a company member, else "10". */
    private static JsonObject create(JsonObject member, JsonObject trip, Request r, int seats, String startName, double startLat,
                                     double startLon, String endName, double endLat, double endLon, String phone) throws ApiError {
        if (trip == null) throw new ApiError(400, "班次不存在");
        if (num(trip, "latestTime") <= System.currentTimeMillis()) throw new ApiError(400, "该班次已发车");
        if (seats < 1) throw new ApiError(400, "请选择乘车人数");
        boolean chartered = "1".equals(r.str("isChartered"));
        int idle = intOf(trip, "idleSeat");
        if (chartered ? idle != intOf(trip, "itotalSeat") : seats > idle) throw new ApiError(400, "余座不足，该班次仅剩" + idle + "座");
        int on = nearest(trip, startLat, startLon), off = nearest(trip, endLat, endLon);
        if (on < 0 || off <= on) throw new ApiError(400, "起点或终点不在该班次的服务范围内");
        JsonArray sites = trip.getAsJsonArray("siteIdList");
        JsonObject onSite = sites.get(on).getAsJsonObject(), offSite = sites.get(off).getAsJsonObject();
        trip.addProperty("idleSeat", chartered ? 0 : idle - seats);
        JsonObject o = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        double amount = price(trip, chartered, seats);
        o.addProperty("id", id);
        o.addProperty("ftPieceId", id);
        o.addProperty("memberId", str(member, "id"));
        o.addProperty("ftTripId", str(trip, "id"));
        o.addProperty("ftDriverId", str(trip, "driverId"));
        o.addProperty("ftVehicleId", str(trip, "vehicleId"));
        o.addProperty("ftOrderStatus", "1".equals(str(member, "isCompany")) ? "20" : "10");
        o.addProperty("ftIsEvaluate", "0");
        o.addProperty("ftMemberNum", String.valueOf(seats));
        o.addProperty("ftLuggageNum", String.valueOf(r.integer("luggageNum", 0)));
        o.addProperty("ftOrderAmount", amount);
        o.addProperty("orderAmount", amount);
        o.addProperty("ftPhoneNumber", phone == null || phone.isEmpty() ? str(member, "phoneNumber") : phone);
        o.addProperty("ftPieceCreateTime", String.valueOf(System.currentTimeMillis()));
        for (String k : new String[]{"earliestTime", "latestTime"}) {
            o.addProperty("ft" + Character.toUpperCase(k.charAt(0)) + k.substring(1), str(trip, k));
        }
        o.addProperty("ftReservationTime", String.valueOf((long) r.number("reservationTime", System.currentTimeMillis())));
        o.addProperty("ftEstimatePickUpEarliestTime", str(trip, "earliestTime"));
        o.addProperty("ftEstimatePickUpLatestTime", str(trip, "latestTime"));
        o.addProperty("ftGetOnType", siteType(onSite, startLat, startLon));
        o.addProperty("ftGetOffType", siteType(offSite, endLat, endLon));
        o.addProperty("ftGetOnLocationFtSiteId", str(onSite, "siteId"));
        o.addProperty("ftGetOffLocationFtSiteId", str(offSite, "siteId"));
        o.addProperty("ftMemberStartPointName", startName);
        o.addProperty("ftMemberStartPointLat", String.valueOf(startLat));
        o.addProperty("ftMemberStartPointLon", String.valueOf(startLon));
        o.addProperty("ftMemberEndPointName", endName);
        o.addProperty("ftMemberEndPointLat", String.valueOf(endLat));
        o.addProperty("ftMemberEndPointLon", String.valueOf(endLon));
        o.add("ftReSitesOfLine", sites);
        o.addProperty("ftIsChartered", chartered ? 1 : 0);
        o.addProperty("isChartered", chartered ? 1 : 0);
        o.addProperty("isWalkNavigation", "0");
        o.addProperty("night", trip.get("isNight").getAsBoolean());
        o.addProperty("priceMultiplier", num(trip, "priceMultiplier"));
        server.store().table("tripOrders").put(id, o);
        return o;
    }

    /** "0" at a site, "2" at an airport site, "1" picked up (or set down) where the passenger is. */
    private static String siteType(JsonObject site, double lat, double lon) {
        if (km(site, lat, lon) > AT_SITE_KM) return "1";
        return str(site, "siteName").contains("机场") ? "2" : "0";
    }

    /** A piece as the app's PinTripOrderBean. */
    private static JsonObject answer(JsonObject o) {
        JsonObject a = new JsonObject();
        a.addProperty("id", str(o, "ftPieceId"));
        a.addProperty("createTime", Long.parseLong(str(o, "ftPieceCreateTime")));
        a.addProperty("tripId", str(o, "ftTripId"));
        a.addProperty("memberId", str(o, "memberId"));
        a.addProperty("memberNum", intOf(o, "ftMemberNum"));
        a.addProperty("luggageNum", intOf(o, "ftLuggageNum"));
        a.addProperty("orderAmount", num(o, "ftOrderAmount"));
        a.addProperty("orderStatus", str(o, "ftOrderStatus"));
        for (String k : new String[]{"StartPointName", "StartPointLon", "StartPointLat", "EndPointName", "EndPointLon", "EndPointLat"}) {
            a.add("member" + k, o.get("ftMember" + k));
        }
        for (String k : new String[]{"GetOnType", "GetOffType", "GetOnLocationFtSiteId", "GetOffLocationFtSiteId", "EarliestTime",
                "LatestTime", "DriverId", "ReservationTime"}) {
            a.add(Character.toLowerCase(k.charAt(0)) + k.substring(1), o.get("ft" + k));
        }
        a.add("isWalkNavigation", o.get("isWalkNavigation"));
        a.add("siteIdList", o.get("ftReSitesOfLine"));
        a.add("passengerPhone", o.get("ftPhoneNumber"));
        a.add("isChartered", o.get("isChartered"));
        return a;
    }

    private static Object memberPiece(Request r) throws ApiError {
        JsonObject trip = server.store().table("trips").get(String.valueOf(r.str("tripId")));
        return answer(create(server.member(r), trip, r, r.integer("memberNum", 0), r.str("memberStartPointName"),
                r.number("memberStartPointLat", 0), r.number("memberStartPointLon", 0), r.str("memberEndPointName"),
                r.number("memberEndPointLat", 0), r.number("memberEndPointLon", 0), r.str("passengerPhone")));
    }

    /** A company member's order: one piece per passenger of ftPieceOrderlists, no payment needed. */
    private static Object companyPieces(Request r) throws ApiError {
        JsonObject member = server.member(r);
        if (!"1".equals(str(member, "isCompany"))) throw new ApiError(403, "仅企业用户可以预约企业班车");
        JsonObject trip = server.store().table("trips").get(String.valueOf(r.str("tripId")));
        JsonElement list = r.params.get("ftPieceOrderlists");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(400, "请添加乘车人");
        boolean chartered = "1".equals(r.str("isChartered"));
        JsonArray pieces = new JsonArray(), records = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject piece = create(member, trip, r, Math.max(1, intOf(p, "memberNum")), str(p, "memberStartPointName"),
                    num(p, "memberStartPointLat"), num(p, "memberStartPointLon"), str(p, "memberEndPointName"),
                    num(p, "memberEndPointLat"), num(p, "memberEndPointLon"), str(p, "passengerPhone"));
            pieces.add(answer(piece));
            records.add(piece);
            // A chartered car is the company's once the first piece took it: its other passengers ride in it.
            if (chartered) trip.addProperty("idleSeat", trip.get("itotalSeat").getAsInt());
        }
        if (chartered) trip.addProperty("idleSeat", 0);
        JsonObject order = pieces.get(0).getAsJsonObject().deepCopy();
        order.addProperty("id", String.valueOf(server.store().nextId()));
        order.add("ftPieceOrderlists", pieces);
        // Kept for the company order list: the first piece's fields, holding the pieces themselves.
        JsonObject kept = records.get(0).getAsJsonObject().deepCopy();
        kept.addProperty("id", str(order, "id"));
        kept.add("ftPieceOrderlists", records);
        server.store().table("companyOrders").put(str(order, "id"), kept);
        return order;
    }

    /** Face-checked boarding: the passenger in the trip's car orders the seats of the scanned code. */
    private static Object facePiece(Request r) throws ApiError {
        JsonObject trip = server.store().table("trips").get(String.valueOf(r.str("tripId")));
        if (trip != null && !String.valueOf(r.str("driverId")).equals(str(trip, "driverId"))) throw new ApiError(400, "车辆与班次不符");
        return answer(create(server.member(r), trip, r, r.integer("memberNum", 0), r.str("memberStartPointName"),
                r.number("memberStartPointLat", 0), r.number("memberStartPointLon", 0), r.str("memberEndPointName"),
                r.number("memberEndPointLat", 0), r.number("memberEndPointLon", 0), null));
    }

    /** The code the trip's car shows for boarding with people seats: its route, party size and price. */
    public static String shuttleCode(String tripId, int people) {
        JsonObject t = server.store().table("trips").get(tripId);
        JsonArray sites = t.getAsJsonArray("siteIdList");
        JsonObject from = sites.get(0).getAsJsonObject(), to = sites.get(sites.size() - 1).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.add("memberStartPointName", from.get("siteName"));
        d.add("memberStartPointLat", from.get("siteLat"));
        d.add("memberStartPointLon", from.get("siteLon"));
        d.add("memberEndPointName", to.get("siteName"));
        d.add("memberEndPointLat", to.get("siteLat"));
        d.add("memberEndPointLon", to.get("siteLon"));
        d.addProperty("memberNum", people);
        d.addProperty("luggageNum", 0);
        d.addProperty("ftVehicleTypeId", Integer.parseInt(str(t, "reFtVehicleTypeId")));
        d.addProperty("isChartered", "0");
        d.addProperty("orderAmount", price(t, false, people));
        d.addProperty("lineId", Integer.parseInt(str(t, "reFtRouteLineId")));
        d.addProperty("tripId", Long.parseLong(tripId));
        d.addProperty("driverId", Long.parseLong(str(t, "driverId")));
        d.addProperty("vehicleId", Long.parseLong(str(t, "vehicleId")));
        JsonObject code = new JsonObject();
        code.addProperty("scanType", "1");
        code.add("data", d);
        return code.toString();
    }

    /** The member's piece; a paid one (PayApi's payStatus "1") still marked unpaid becomes "20". */
    private static JsonObject mine(Request r, String pieceId) throws ApiError {
        JsonObject o = server.store().table("tripOrders").get(String.valueOf(pieceId));
        if (o == null || !str(o, "memberId").equals(str(server.member(r), "id"))) throw new ApiError(400, "订单不存在");
        if ("1".equals(str(o, "payStatus")) && "10".equals(str(o, "ftOrderStatus"))) {
            o.addProperty("ftPayAmount", o.has("realFee") ? num(o, "realFee") : num(o, "ftOrderAmount"));
            setStatus(o, "20");
        }
        return o;
    }

    /** The piece with the others riding its trip. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonObject others = new JsonObject();
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject x : server.store().table("tripOrders").values()) {
            if (str(x, "ftTripId").equals(str(o, "ftTripId")) && Arrays.asList("20", "25", "30").contains(str(x, "ftOrderStatus"))) {
                total += intOf(x, "ftMemberNum");
                if (x != o) list.add(answer(x));
            }
        }
        others.addProperty("totalMember", total);
        others.add("ftPieceOrderlists", list);
        d.add("otherPieceInfo", others);
        return d;
    }

    private static void unpaid(Request r) throws ApiError {
        JsonObject o = mine(r, r.str("orderNo"));
        if (!"10".equals(str(o, "ftOrderStatus"))) throw new ApiError(400, "该订单无需支付");
    }

    private static Object payStatus(Request r) throws ApiError {
        if ("10".equals(str(mine(r, r.str("orderNo")), "ftOrderStatus"))) throw new ApiError(400, "订单尚未支付");
        return "支付成功";
    }

    private static void setStatus(JsonObject o, String status) {
        o.addProperty("ftOrderStatus", status);
        JsonObject news = new JsonObject();
        news.addProperty("orderStatus", status);
        server.publish("/mqtt/pieceStatus_" + str(o, "ftPieceId"), news.toString());
    }

    /**
     * Stand-in for the driver: moves a paid piece one step (to the boarding site, code checked, arrived)
     * and publishes it with the car's position; returns the new status. Other pieces stay.
     */
    public static String advance(String pieceId) {
        synchronized (server) {
            JsonObject o = server.store().table("tripOrders").get(pieceId);
            String status = str(o, "ftOrderStatus");
            String next = "20".equals(status) ? "25" : "25".equals(status) ? "30" : "30".equals(status) ? "40" : status;
            if (next.equals(status)) return status;
            boolean arrived = "40".equals(next);
            server.publish("/monitor/vehicle_" + str(o, "ftVehicleId"), "{\"latitude\":" + str(o, arrived ? "ftMemberEndPointLat" : "ftMemberStartPointLat")
                    + ",\"longitude\":" + str(o, arrived ? "ftMemberEndPointLon" : "ftMemberStartPointLon") + "}");
            if ("30".equals(next)) server.publish("/mqtt/tripStatus_" + str(o, "ftTripId"), "{\"driverId\":\"" + str(o, "ftDriverId") + "\"}");
            if (arrived) o.addProperty("ftPayAmount", o.has("realFee") ? num(o, "realFee") : num(o, "ftOrderAmount"));
            setStatus(o, next);
            return next;
        }
    }

    /** The driver heads for the member's pieces of the trip: their pickup window goes out. */
    private static Object pickUp(Request r) throws ApiError {
        JsonObject t = server.store().table("trips").get(String.valueOf(r.str("tripId")));
        if (t == null) throw new ApiError(400, "班次不存在");
        String member = str(server.member(r), "id");
        for (JsonObject o : server.store().table("tripOrders").values()) {
            if (str(o, "ftTripId").equals(str(t, "id")) && member.equals(str(o, "memberId")) && Arrays.asList("20", "25").contains(str(o, "ftOrderStatus"))) {
                JsonObject news = new JsonObject();
                news.add("ftEstimatePickUpEarliestTime", o.get("ftEstimatePickUpEarliestTime"));
                news.add("ftEstimatePickUpLatestTime", o.get("ftEstimatePickUpLatestTime"));
                server.publish("/mqtt/member/pickup_time_" + str(o, "ftPieceId"), news.toString());
            }
        }
        return t.get("siteIdList");
    }

    private static Object alarm(Request r) throws ApiError {
        JsonObject o = mine(r, r.str("pieceOrderId"));
        JsonObject a = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        a.addProperty("id", id);
        a.addProperty("pieceOrderId", str(o, "ftPieceId"));
        a.addProperty("memberId", str(o, "memberId"));
        a.addProperty("longitude", r.str("longitude"));
        a.addProperty("latitude", r.str("latitude"));
        a.addProperty("createTime", System.currentTimeMillis());
        server.store().table("alarms").put(id, a);
        return id;
    }

    /** The member rates an arrived piece once; the driver's score becomes the mean of its ratings. */
    private static Object evaluate(Request r) throws ApiError {
        JsonObject o = mine(r, r.str("pieceOrderId"));
        if (!"40".equals(str(o, "ftOrderStatus"))) throw new ApiError(500, "行程结束后才能评价");
        if (!"0".equals(str(o, "ftIsEvaluate"))) throw new ApiError(500, "该订单已评价");
        int level = r.integer("evaluateLevel", 0);
        if (level < 1 || level > 5) throw new ApiError(400, "请选择评价星级");
        o.addProperty("ftIsEvaluate", "1");
        o.addProperty("ftEvaluateLevel", String.valueOf(level));
        o.addProperty("ftEvaluateContent", r.str("evaluateContent"));
        o.addProperty("ftEvaluateAdditional", r.str("evaluateAdditional"));
        JsonObject e = new JsonObject();
        e.addProperty("orderId", Long.parseLong(str(o, "ftPieceId")));
        e.addProperty("memberId", Long.parseLong(str(o, "memberId")));
        e.addProperty("driverId", Long.parseLong(str(o, "ftDriverId")));
        e.addProperty("level", String.valueOf(level));
        e.addProperty("content", r.str("evaluateContent"));
        e.addProperty("additional", r.str("evaluateAdditional"));
        Map<String, JsonObject> all = server.store().table("evaluations");
        all.put(str(o, "ftPieceId"), e);
        double sum = 0;
        int n = 0;
        for (JsonObject x : all.values()) {
            if (str(x, "driverId").equals(str(o, "ftDriverId"))) {
                sum += num(x, "level");
                n++;
            }
        }
        JsonObject driver = server.store().table("drivers").get(str(o, "ftDriverId"));
        if (driver != null) driver.addProperty("score", Math.round(sum / n * 10) / 10.0);
        JsonObject a = new JsonObject();
        a.addProperty("pieceOrderId", str(o, "ftPieceId"));
        a.addProperty("driverId", str(o, "ftDriverId"));
        a.addProperty("evaluateLevel", String.valueOf(level));
        a.add("evaluateContent", o.get("ftEvaluateContent"));
        a.add("evaluateAdditional", o.get("ftEvaluateAdditional"));
        return a;
    }

    /** A share of an arrived piece of the member's; anything else has no share (700). */
    private static Object share(Request r) throws ApiError {
        JsonObject o = server.store().table("tripOrders").get(String.valueOf(r.str("orderId")));
        if (o == null || !str(o, "memberId").equals(str(server.member(r), "id")) || !"40".equals(str(o, "ftOrderStatus"))) {
            throw new ApiError(700, "该订单暂无分享活动");
        }
        JsonObject s = new JsonObject();
        s.addProperty("recommendActivityShareRecordsId", String.valueOf(server.store().nextId()));
        for (String k : new String[]{"currentId", "orderId", "orderType", "srcType", "distType", "appType"}) {
            s.addProperty(k, r.str(k));
        }
        s.addProperty("recommendActivityCode", "SHUTTLE_SHARE");
        server.store().table("shareRecords").put(str(s, "recommendActivityShareRecordsId"), s);
        return s;
    }

    /** Records the scanned recommender on the member: another member, once. */
    private static Object recommend(Request r) throws ApiError {
        JsonObject member = server.member(r);
        JsonObject by = server.store().table("members").get(String.valueOf(r.str("recommendId")));
        if (by == null) throw new ApiError(400, "推荐人不存在");
        if (by == member) throw new ApiError(400, "不能推荐自己");
        if (member.has("recommendId")) throw new ApiError(400, "您已有推荐人");
        member.addProperty("recommendId", str(by, "id"));
        member.addProperty("recommendUserType", r.str("currentUserType"));
        return null;
    }

    private static double km(JsonObject site, double lat, double lon) {
        double a = Math.toRadians(num(site, "siteLat")), b = Math.toRadians(lat);
        double h = Math.pow(Math.sin((b - a) / 2), 2)
                + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lon - num(site, "siteLon")) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int intOf(JsonObject o, String k) {
        return (int) num(o, k);
    }
}
