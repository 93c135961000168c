// Part of the stand-in for the app's server (not available here): the fast-car ride: estimates, orders, driver dispatch and its MQTT news, cancelling, evaluation, cost detail.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Answers the paths of the fast-car ride: the ride menu, instant and booked orders, the driver card,
 * the driven track, police reports and the evaluation. The price rule and the order detail are
 * PayApi's paths, the cancel reasons, fee and cancel OrderApi's, the shuttle trips TripApi's, all
 * over the same tables.
 * <p>
 * Dispatch is a plain stand-in: {@link #advance} moves an order one step through 1 (waiting) → 2 (the
 * nearest free driver and car assigned) → 2.2 (driving to the start) → 2.5 (at the start) → 3 (on the
 * trip) → 3.5 (at the end) → 4 (ended, the fare from the city's rule set, waiting for payment).
 * An order of operationType "2" (scan to ride) goes from 1 straight to 3, as the nearest free
 * driver's scan of its code at the start takes it aboard.
 * Each state goes out on "/monitor/order_" + id as {"order_status": ...}, and the driver's position on
 * "/monitor/vehicle_" + vehicleId as {"latitude": ..., "longitude": ...}.
 * <p>
 * Tables: "orders" (the fields of the app's OrderBean plus cityCode, behalfName, behalfPhone,
 * distance (km) and orderMinutes), "drivers" (the fields of DriverInfoBean plus id, vehicleId and
 * lat/lon, where the car is), "routeMenus" (the fields of RouteBean), "driverPoints" (orderId, lat,
 * lon: each position published for an order, in id order), "evaluations" (the fields of EvaluateBean,
 * keyed by orderId) and "alarms" (orderId, memberId, longitude, latitude, createTime).
 */
public class RideApi implements ServerReplacement.Module {

    /** The dispatch steps after "1"; statuses of orders that hold a driver come before "4". */
    private static final List<String> STEPS = Arrays.asList("1", "2", "2.2", "2.5", "3", "3.5", "4");
    /** The order types the app counts as booked (RoutePlayActivity.onGetOrderListSuc); the others are instant. */
    private static final List<String> BOOKED = Arrays.asList("2", "5");
    private static final double DRIVE_SPEED_KMH = 40;
    private static ServerReplacement server;

    @Override
    public void install(ServerReplacement s) {
        server = s;
        String p = "/app/orderlist/";
        s.register("/app/config/getMobileConfigNew.api", RideApi::menus);
        s.register(p + "memberorder.api", RideApi::placeOrder);
        s.register(p + "memberbookorder.api", RideApi::placeOrder);
        s.register(p + "getdriver.api", r -> get("drivers", r.str("driverId"), "司机不存在"));
        s.register(p + "ordertrack.api", RideApi::track);
        s.register("/app/alarm/insertAlarm.api", RideApi::alarm);
        s.register("/app/evaluate/evaluate.api", RideApi::evaluate);
        s.register("/app/evaluate/queryevaluate.api", r -> get("evaluations", r.str("orderId"), "该订单暂无评价"));
    }

    @Override
    public void reset() {
        menu(1, "快车", "Fast car", "1");
        menu(2, "出租车", "Taxi", "2");
        menu(3, "穿梭快线", "Shuttle", "7");
        menu(4, "站点拼车", "Carpool", "3");
        menu(5, "扫码乘车", "Scan to ride", "6");
        driver("津A·D1234", "王建国", "13800000001", "白色", "大众朗逸", 39.0702, 117.7012);
        driver("津A·D5678", "李明", "13800000002", "黑色", "丰田卡罗拉", 39.0105, 117.6950);
        driver("津A·D9012", "张强", "13800000003", "银色", "比亚迪秦", 39.0301, 117.6421);
    }

    private static void menu(int id, String name, String en, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("menu", name);
        o.addProperty("en_menu", en);
        o.addProperty("menu_value", value);
        o.addProperty("user_type", "1");
        o.addProperty("status", "1");
        server.store().table("routeMenus").put(String.valueOf(id), o);
    }

    private static void driver(String carNo, String name, String phone, String color, String brand, double lat, double lon) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        o.addProperty("id", id);
        o.addProperty("vehicleId", "V" + id);
        o.addProperty("carNo", carNo);
        o.addProperty("userName", name);
        o.addProperty("phoneNumber", phone);
        o.addProperty("vehicleColor", color);
        o.addProperty("brand", brand);
        o.addProperty("score", 5.0);
        o.addProperty("orderTotal", 0);
        o.addProperty("lat", lat);
        o.addProperty("lon", lon);
        server.store().table("drivers").put(id, o);
    }

    private static JsonObject get(String table, String id, String missing) throws ApiError {
        JsonObject o = id == null ? null : server.store().table(table).get(id);
        if (o == null) throw new ApiError(400, missing);
        return o;
    }

    private static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("current", 1);
        page.addProperty("size", list.size());
        page.addProperty("total", list.size());
        return page;
    }

    private static Object menus(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject o : server.store().table("routeMenus").values()) {
            if (String.valueOf(r.str("userType")).equals(str(o, "user_type"))) list.add(o);
        }
        return page(list);
    }

    /** An instant (orderType 1) or booked (2) order; a member with an unfinished order of the same kind gets none. */
    private static Object placeOrder(Request r) throws ApiError {
        String memberId = str(server.member(r), "id");
        for (JsonObject o : server.store().table("orders").values()) {
            if (memberId.equals(str(o, "memberId")) && STEPS.contains(str(o, "orderStatus"))
                    && BOOKED.contains(r.str("orderType")) == BOOKED.contains(str(o, "orderType"))) {
                throw new ApiError(500, "您有未完成的订单");
            }
        }
        if (r.str("startLat") == null || r.str("startLon") == null || r.str("endLat") == null || r.str("endLon") == null) {
            throw new ApiError(400, "请选择起点和终点");
        }
        if ("2".equals(r.str("orderType")) && r.number("orderCalltime", 0) < System.currentTimeMillis()) {
            throw new ApiError(400, "请选择预约时间");
        }
        JsonObject o = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        o.addProperty("id", id);
        o.addProperty("memberId", memberId);
        for (String k : new String[]{"orderType", "driverType", "operationType", "cityCode", "orderStart", "orderEnd",
                "startLat", "startLon", "endLat", "endLon", "behalfName", "behalfPhone"}) {
            o.addProperty(k, r.str(k));
        }
        o.addProperty("orderStatus", "1");
        o.addProperty("evaluateFlg", "0");
        o.addProperty("memberAmerce", "0");
        o.addProperty("passengerTip", 0);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("orderCalltime", "2".equals(r.str("orderType")) ? (long) r.number("orderCalltime", 0) : System.currentTimeMillis());
        server.store().table("orders").put(id, o);
        return o;
    }

    /**
     * Moves the order to its next dispatch state and publishes it with the driver's position; returns
     * the new status. An order that is finished, cancelled or has no free driver to take it stays.
     */
    public static synchronized String advance(String orderId) {
        JsonObject o = server.store().table("orders").get(orderId);
        String status = o == null ? null : str(o, "orderStatus");
        int step = STEPS.indexOf(status);
        if (step < 0 || step == STEPS.size() - 1) return status;
        String next = step == 0 && "2".equals(str(o, "operationType")) ? "3" : STEPS.get(step + 1);
        JsonObject d;
        if (step == 0) {
            d = nearestFreeDriver(num(o, "startLat"), num(o, "startLon"));
            if (d == null) return status;
            o.addProperty("driverId", Long.parseLong(str(d, "id")));
            o.addProperty("vehicleId", str(d, "vehicleId"));
        } else {
            d = server.store().table("drivers").get(str(o, "driverId"));
        }
        if ("4".equals(next)) {
            setFare(o);
            d.addProperty("orderTotal", d.get("orderTotal").getAsInt() + 1);
        }
        o.addProperty("orderStatus", next);
        server.publish("/monitor/order_" + orderId, "{\"order_status\":\"" + next + "\",\"orderId\":\"" + orderId + "\"}");
        double lat = num(d, "lat"), lon = num(d, "lon");
        if ("2.2".equals(next)) {
            moveDriver(orderId, (lat + num(o, "startLat")) / 2, (lon + num(o, "startLon")) / 2);
        } else if ("2.5".equals(next) || "3".equals(next)) {
            moveDriver(orderId, num(o, "startLat"), num(o, "startLon"));
        } else if ("3.5".equals(next)) {
            moveDriver(orderId, num(o, "endLat"), num(o, "endLon"));
        }
        return next;
    }

    /** Puts the order's driver at this point: kept in its track and published on the car's topic. */
    public static synchronized void moveDriver(String orderId, double lat, double lon) {
        JsonObject o = server.store().table("orders").get(orderId);
        JsonObject d = server.store().table("drivers").get(str(o, "driverId"));
        d.addProperty("lat", lat);
        d.addProperty("lon", lon);
        JsonObject p = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        p.addProperty("id", id);
        p.addProperty("orderId", orderId);
        p.addProperty("lat", lat);
        p.addProperty("lon", lon);
        server.store().table("driverPoints").put(id, p);
        server.publish("/monitor/vehicle_" + str(o, "vehicleId"), "{\"latitude\":" + lat + ",\"longitude\":" + lon + "}");
    }

    private static JsonObject nearestFreeDriver(double lat, double lon) {
        JsonObject best = null;
        for (JsonObject d : freeDrivers()) {
            if (best == null || metres(lat, lon, num(d, "lat"), num(d, "lon")) < metres(lat, lon, num(best, "lat"), num(best, "lon"))) {
                best = d;
            }
        }
        return best;
    }

    /** The drivers that hold no order between taking it and its end. */
    static synchronized List<JsonObject> freeDrivers() {
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject d : server.store().table("drivers").values()) {
            boolean busy = false;
            for (JsonObject o : server.store().table("orders").values()) {
                int step = STEPS.indexOf(str(o, "orderStatus"));
                busy |= str(d, "id").equals(str(o, "driverId")) && step >= 1 && step < STEPS.size() - 1;
            }
            if (!busy) {
                free.add(d);
            }
        }
        return free;
    }

    /**
     * The fare by the city's rule for the great-circle distance from start to end at 40 km/h, as the
     * estimate counts it: mileage and time fees, the long-distance fee beyond longMile, at least lowFee.
     */
    private static void setFare(JsonObject o) {
        float metres = (float) metres(num(o, "startLat"), num(o, "startLon"), num(o, "endLat"), num(o, "endLon"));
        double km = round(metres / 1000.0);
        double minutes = round(Math.round(metres / (DRIVE_SPEED_KMH / 3.6)) / 60.0);
        JsonObject rule = server.store().table("priceRules").get(str(o, "cityCode") + "_" + str(o, "driverType"));
        double fare = 0;
        if (rule != null) {
            double far = round(km - num(rule, "longMile"));
            fare = round(num(rule, "mileFee") * km) + round(num(rule, "timeFee") * minutes)
                    + (far > 0 ? round(num(rule, "distanceFee") * far) : 0);
            fare = round(Math.max(fare, num(rule, "lowFee")));
        }
        o.addProperty("distance", km);
        o.addProperty("orderMinutes", minutes);
        o.addProperty("orderAmount", fare);
        o.addProperty("payAmount", String.valueOf(fare));
    }

    private static Object track(Request r) {
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject p : server.store().table("driverPoints").values()) {
            if (String.valueOf(r.str("orderId")).equals(str(p, "orderId"))) points.add(p);
        }
        points.sort((a, b) -> Long.compare(Long.parseLong(str(a, "id")), Long.parseLong(str(b, "id"))));
        JsonArray list = new JsonArray();
        points.forEach(list::add);
        return page(list);
    }

    private static Object alarm(Request r) throws ApiError {
        JsonObject o = get("orders", r.str("orderId"), "订单不存在");
        JsonObject a = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        a.addProperty("id", id);
        a.addProperty("orderId", str(o, "id"));
        a.addProperty("memberId", str(server.member(r), "id"));
        a.addProperty("longitude", r.str("longitude"));
        a.addProperty("latitude", r.str("latitude"));
        a.addProperty("createTime", System.currentTimeMillis());
        server.store().table("alarms").put(id, a);
        return id;
    }

    /** The member rates a paid order once; the driver's score becomes the mean of its ratings. */
    private static Object evaluate(Request r) throws ApiError {
        JsonObject o = get("orders", r.str("orderId"), "订单不存在");
        if (!str(o, "memberId").equals(str(server.member(r), "id"))) throw new ApiError(403, "不能评价他人的订单");
        if (!"5".equals(str(o, "orderStatus"))) throw new ApiError(500, "订单支付后才能评价");
        if (!"0".equals(str(o, "evaluateFlg"))) throw new ApiError(500, "该订单已评价");
        int level = r.integer("evaluateLevel", 0);
        if (level < 1 || level > 5) throw new ApiError(400, "请选择评价星级");
        JsonObject e = new JsonObject();
        e.addProperty("orderId", Long.parseLong(str(o, "id")));
        e.addProperty("memberId", Long.parseLong(str(o, "memberId")));
        e.addProperty("driverId", o.get("driverId").getAsLong());
        e.addProperty("level", String.valueOf(level));
        e.addProperty("content", r.str("evaluateContent"));
        e.addProperty("additional", r.str("evaluateAdditional"));
        Map<String, JsonObject> all = server.store().table("evaluations");
        all.put(str(o, "id"), e);
        o.addProperty("evaluateFlg", "1");
        JsonObject d = server.store().table("drivers").get(str(o, "driverId"));
        double sum = 0;
        int n = 0;
        for (JsonObject x : all.values()) {
            if (str(x, "driverId").equals(str(d, "id"))) {
                sum += Double.parseDouble(str(x, "level"));
                n++;
            }
        }
        d.addProperty("score", Math.round(sum / n * 10) / 10.0);
        e.addProperty("score", num(d, "score"));
        return e;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((b - a) / 2), 2) + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** To two decimals, half up, as the app rounds. */
    private static double round(double v) {
        return new java.math.BigDecimal(String.valueOf(v)).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String k) {
        return Double.parseDouble(str(o, k));
    }
}
