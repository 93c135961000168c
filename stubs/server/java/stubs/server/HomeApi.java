// Part of the stand-in for the app's server (not available here): the home screen: advertisements, near cars, airport passenger counts, flights, open places.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers the paths of the home screen: advertisements, near cars, airport passenger counts,
 * flights, places open for rides right now, the member's carpool orders and the device token.
 * Near cars are RideApi's free drivers. Tables: "advertisements" (id, bizType, title, url,
 * jump, jumpUrl; its picture, the placeholder /server/ + url among the stand-ins' resources, is kept
 * in "pictures" at url, which ServerReplacement answers with its bytes), "airports" (id, name,
 * latitude, longitude, timely: rides right now are offered there), "devices" (id = memberId or the
 * token, deviceToken, deviceType, appClientType).
 * Read only: TripApi's "tripOrders" (shuttle pieces) and "companyOrders" (company orders holding
 * their pieces in ftPieceOrderlists).
 */
public class HomeApi implements ServerReplacement.Module {

    /** A place this close (km) to an airport counts as that airport. */
    private static final double AIRPORT_KM = 5;

    /**
     * Flights: number, then legs of departure city, code, airport, terminal, planned departure,
     * arrival city, code, airport, terminal, planned arrival, arrival latitude, longitude.
     */
    private static final Object[][] FLIGHTS = {
            {"CA1501", new String[]{"上海", "SHA", "上海虹桥国际机场", "T2", "08:30", "天津", "TSN", "天津滨海国际机场", "T2", "10:25", "39.1244", "117.3461"}},
            {"MU5131", new String[]{"上海", "PVG", "上海浦东国际机场", "T1", "13:05", "天津", "TSN", "天津滨海国际机场", "T2", "15:10", "39.1244", "117.3461"}},
            {"GS7573", new String[]{"三亚", "SYX", "三亚凤凰国际机场", "T1", "07:40", "西安", "XIY", "西安咸阳国际机场", "T3", "10:35", "34.4471", "108.7516"},
                    new String[]{"西安", "XIY", "西安咸阳国际机场", "T3", "11:40", "天津", "TSN", "天津滨海国际机场", "T2", "13:30", "39.1244", "117.3461"}},
    };

    private ServerReplacement server;

    @Override
    public void install(ServerReplacement server) {
        this.server = server;
        server.register("/app/order/nearfreecar.api", this::nearCars);
        server.register("/app/advertise/advertiseByCondition.api", this::advertisements);
        server.register("/app/shuttle/getPaxNum.api", this::paxNum);
        server.register("/app/shuttle/getFlightList.api", this::flights);
        server.register("/app/shuttle/isOpenTimelyPlace.api", this::timelyPlace);
        server.register("/app/shuttle/pieceOrderListStatusByStatus.api", r -> tripOrders(r, false));
        server.register("/app/shuttle/companyPieceOrderListByStatus.api", r -> tripOrders(r, true));
        server.register("/app/device/updatetoken.api", this::deviceToken);
    }

    @Override
    public void reset() {
        advertisement("1", "新用户首单立减", "adv/new_member.png", 1, "https://wx.rides.example/activity/new");
        advertisement("1", "城际快线上线", "adv/fast_line.png", 0, "");
        advertisement("2", "取消订单有礼", "adv/cancel.png", 0, "");
        airport("天津滨海国际机场", 39.1244, 117.3461, true);
        airport("北京首都国际机场", 40.0799, 116.6031, true);
        airport("天津站", 39.1365, 117.2106, false);
    }

    private void advertisement(String bizType, String title, String url, int jump, String jumpUrl) {
        JsonObject a = record("advertisements");
        a.addProperty("bizType", bizType);
        a.addProperty("title", title);
        a.addProperty("url", url);
        a.addProperty("jump", jump);
        a.addProperty("jumpUrl", jumpUrl);
        JsonObject picture = record("pictures");
        picture.addProperty("userPicture", url);
        try (InputStream in = HomeApi.class.getResourceAsStream("/server/" + url)) {
            picture.addProperty("data", Base64.getEncoder().encodeToString(ServerReplacement.readAll(in)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void airport(String name, double lat, double lng, boolean timely) {
        JsonObject a = record("airports");
        a.addProperty("name", name);
        a.addProperty("latitude", lat);
        a.addProperty("longitude", lng);
        a.addProperty("timely", timely);
    }

    private JsonObject record(String table) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(server.store().nextId()));
        server.store().table(table).put(o.get("id").getAsString(), o);
        return o;
    }

    /** Where the free drivers within maxDist km of the point are. */
    private Object nearCars(Request r) throws ApiError {
        double lat = r.number("latitude", Double.NaN), lng = r.number("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            throw new ApiError(500, "缺少位置");
        }
        double maxKm = r.number("maxDist", 3);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject driver : RideApi.freeDrivers()) {
            double carLat = driver.get("lat").getAsDouble(), carLng = driver.get("lon").getAsDouble();
            if (km(lat, lng, carLat, carLng) <= maxKm) {
                JsonObject car = new JsonObject();
                car.addProperty("latitude", carLat);
                car.addProperty("longitude", carLng);
                list.add(car);
            }
        }
        return page(list);
    }

    /** The advertisements of the business type the request names ("remark"). */
    private Object advertisements(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : server.store().table("advertisements").values()) {
            if (a.get("bizType").getAsString().equals(r.str("remark"))) {
                list.add(a);
            }
        }
        Map<String, Object> bean = new HashMap<>();
        bean.put("list", list);
        return bean;
    }

    /** Per airport, the passengers of shuttle pieces waiting to start there (status 20 or 25). */
    private Object paxNum(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject airport : server.store().table("airports").values()) {
            int pax = 0;
            for (JsonObject o : server.store().table("tripOrders").values()) {
                if (Arrays.asList("20", "25").contains(text(o, "ftOrderStatus"))
                        && near(airport, number(o, "ftMemberStartPointLat"), number(o, "ftMemberStartPointLon"))) {
                    pax += Math.max(1, (int) number(o, "ftMemberNum"));
                }
            }
            Map<String, Object> bean = new HashMap<>();
            bean.put("airportName", airport.get("name").getAsString());
            bean.put("paxNum", pax);
            list.add(bean);
        }
        return list;
    }

    /** The legs of a flight on the given day ("yyyy-MM-dd"). */
    private Object flights(Request r) throws ApiError {
        String flightNo = r.str("flightNo") == null ? "" : r.str("flightNo").trim().toUpperCase(Locale.ROOT);
        String day = r.str("depTime");
        if (flightNo.isEmpty()) {
            throw new ApiError(500, "航班号不能为空");
        }
        try {
            new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day);
        } catch (Exception e) {
            throw new ApiError(500, "出发日期不正确");
        }
        for (Object[] flight : FLIGHTS) {
            if (!flight[0].equals(flightNo)) {
                continue;
            }
            List<Map<String, Object>> legs = new ArrayList<>();
            for (int i = 1; i < flight.length; i++) {
                String[] l = (String[]) flight[i];
                Map<String, Object> leg = new HashMap<>();
                leg.put("FlightNo", flightNo);
                leg.put("FlightCompany", flightNo.substring(0, 2));
                leg.put("FlightState", "计划");
                leg.put("LegFlag", flight.length > 2 ? "1" : "0");
                leg.put("FlightDep", l[0]);
                leg.put("FlightDepcode", l[1]);
                leg.put("FlightDepAirport", l[2]);
                leg.put("FlightTerminal", l[3]);
                leg.put("FlightDeptimePlanDate", day + " " + l[4] + ":00");
                leg.put("FlightArr", l[5]);
                leg.put("FlightArrcode", l[6]);
                leg.put("FlightArrAirport", l[7]);
                leg.put("FlightHTerminal", l[8]);
                leg.put("FlightArrtimePlanDate", day + " " + l[9] + ":00");
                leg.put("FlightArrLat", Double.parseDouble(l[10]));
                leg.put("FlightArrLon", Double.parseDouble(l[11]));
                leg.put("fcategory", "0");
                legs.add(leg);
            }
            Map<String, Object> bean = new HashMap<>();
            bean.put("flightNo", flightNo);
            bean.put("flightResponse", legs);
            return bean;
        }
        throw new ApiError(500, "未查询到该航班信息");
    }

    /** Whether rides right now are offered at the place: it lies at an airport that offers them. */
    private Object timelyPlace(Request r) {
        double lat = r.number("placeLat", 0), lng = r.number("placeLon", 0);
        Map<String, Object> bean = new HashMap<>();
        bean.put("placeLat", lat);
        bean.put("placeLon", lng);
        bean.put("isOpenTimely", 0);
        for (JsonObject airport : server.store().table("airports").values()) {
            if (airport.get("timely").getAsBoolean() && near(airport, lat, lng)) {
                bean.put("isOpenTimely", 1);
            }
        }
        return bean;
    }

    /**
     * The member's shuttle pieces, or company orders, in the given states ("pieceOrderStatus"),
     * newest first, one page of them.
     */
    private Object tripOrders(Request r, boolean company) throws ApiError {
        String memberId = server.member(r).get("id").getAsString();
        List<String> states = Arrays.asList(String.valueOf(r.str("pieceOrderStatus")).split(","));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : server.store().table(company ? "companyOrders" : "tripOrders").values()) {
            if (memberId.equals(text(o, "memberId")) && states.contains(text(o, "ftOrderStatus"))) {
                all.add(o);
            }
        }
        all.sort((a, b) -> Double.compare(number(b, "ftPieceCreateTime"), number(a, "ftPieceCreateTime")));
        int current = Math.max(1, r.integer("current", 1)), size = Math.max(1, r.integer("size", 10));
        Map<String, Object> page = new HashMap<>();
        page.put("records", all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)));
        page.put("current", current);
        page.put("size", size);
        page.put("total", all.size());
        return page;
    }

    /** Keeps the device token of the member (or of the device before a login). */
    private Object deviceToken(Request r) throws ApiError {
        String token = r.str("deviceToken");
        if (token == null || token.isEmpty()) {
            throw new ApiError(500, "设备号不能为空");
        }
        String id = r.str("id") != null ? r.str("id") : token;
        JsonObject device = new JsonObject();
        device.addProperty("id", id);
        device.addProperty("deviceToken", token);
        device.addProperty("deviceType", r.str("deviceType"));
        device.addProperty("appClientType", r.str("appClientType"));
        server.store().table("devices").put(id, device);
        return "成功";
    }

    private static Map<String, Object> page(List<?> list) {
        Map<String, Object> page = new HashMap<>();
        page.put("list", list);
        page.put("current", 1);
        page.put("size", list.size());
        page.put("total", list.size());
        return page;
    }

    private static boolean near(JsonObject airport, double lat, double lng) {
        return km(airport.get("latitude").getAsDouble(), airport.get("longitude").getAsDouble(), lat, lng) <= AIRPORT_KM;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
