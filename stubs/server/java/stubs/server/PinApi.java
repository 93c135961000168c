// Part of the stand-in for the app's server (not available here): the site carpool: sites, trips with seats, carpool orders and their news.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Answers the paths of the site carpool: sites, trips with seats, carpool orders and their news.
 * <p>
 * Tables: "pinTrips" (a trip from one site to another: tripId, startName, endName, earliestTime and
 * latestTime in ms (it leaves between them), totalSeat, idleSeat (seats left), unitPrice (yuan per
 * seat), and its driver and car: userName, phoneNumber, score, orderTotal, carType, carNo) and
 * "pinOrders" (the fields of the app's PinOrderBean, with pieceId = id, plus memberId,
 * cancelReason and refunded). The sites are the trips' start and end names. An order's
 * orderStatus: 1000 unpaid, 2000 paid (the payment side sets it), 3000 ticket checked, 4000
 * completed, 5000 cancelled. Each change made here is published on "/monitor/order_" + pieceId as
 * {"order_status": "..."}, the shape the fast-car ride uses.
 */
public class PinApi implements ServerReplacement.Module {

    private static final String P = "/app/siteCarpool/";
    private static final long MINUTE = 60000;
    private static ServerReplacement server;

    @Override
    public void install(ServerReplacement s) {
        server = s;
        s.register(P + "getSiteList.api", PinApi::sites);
        s.register(P + "getMemberEnableOrderList.api", PinApi::trips);
        s.register(P + "getMemberPieceLists.api", PinApi::orders);
        s.register(P + "confirmPlaceOrder.api", PinApi::confirm);
        s.register(P + "getMemberPieceListDetail.api", PinApi::mine);
        s.register(P + "getTicket.api", PinApi::ticket);
        s.register(P + "ticketCode.png", PinApi::ticketImage);
        s.register(P + "getCarPoolDriverInfo.api", PinApi::driverInfo);
        s.register(P + "memberCancel.api", PinApi::cancel);
        s.register(P + "siteCarpoolReturnMoney.api", PinApi::returnMoney);
    }

    /** Starts with a few trips from now on. */
    @Override
    public void reset() {
        long now = System.currentTimeMillis();
        addTrip("天津站", "滨海国际机场", now + 120 * MINUTE, 6, 30);
        addTrip("天津站", "塘沽站", now + 180 * MINUTE, 4, 25);
        addTrip("滨海国际机场", "天津站", now + 300 * MINUTE, 6, 30);
        addTrip("天津站", "滨海国际机场", now + 26 * 60 * MINUTE, 6, 30);
    }

    /** Adds a trip leaving between departure and half an hour later; returns its tripId. */
    public static String addTrip(String start, String end, long departure, int seats, double price) {
        synchronized (server) {
            long id = server.store().nextId();
            String[] names = {"王建国", "李明", "张伟", "刘洋"};
            JsonObject t = new JsonObject();
            t.addProperty("tripId", String.valueOf(id));
            t.addProperty("startName", start);
            t.addProperty("endName", end);
            t.addProperty("earliestTime", departure);
            t.addProperty("latestTime", departure + 30 * MINUTE);
            t.addProperty("totalSeat", seats);
            t.addProperty("idleSeat", seats);
            t.addProperty("unitPrice", price);
            t.addProperty("userName", names[(int) (id % names.length)]);
            t.addProperty("phoneNumber", "1380000" + (1000 + id % 9000));
            t.addProperty("score", (45 + id % 5) / 10.0);
            t.addProperty("orderTotal", 100 + id % 400);
            t.addProperty("carType", "别克GL8");
            t.addProperty("carNo", "津A" + (10000 + id % 90000));
            server.store().table("pinTrips").put(String.valueOf(id), t);
            return String.valueOf(id);
        }
    }

    /**
     * Stand-in for the driver's side: a paid order's ticket is checked (3000), a checked one's trip
     * ends (4000); the new state is published and returned. Other orders stay as they are.
     */
    public static int advance(String pieceId) {
        synchronized (server) {
            JsonObject o = server.store().table("pinOrders").get(pieceId);
            int status = o.get("orderStatus").getAsInt();
            if (status != 2000 && status != 3000) {
                return status;
            }
            o.addProperty("isCheckTicket", 1);
            setStatus(o, status + 1000);
            return status + 1000;
        }
    }

    private static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        JsonObject news = new JsonObject();
        news.addProperty("order_status", String.valueOf(status));
        server.publish("/monitor/order_" + order.get("pieceId").getAsString(), news.toString());
    }

    /** Start sites (type "1") or end sites (type "2") of the trips not yet gone. */
    private static Object sites(Request r) throws ApiError {
        String type = r.str("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new ApiError(400, "站点类型错误");
        }
        String field = "1".equals(type) ? "startName" : "endName";
        TreeSet<String> names = new TreeSet<>();
        for (JsonObject t : server.store().table("pinTrips").values()) {
            if (t.get("latestTime").getAsLong() > System.currentTimeMillis()) {
                names.add(t.get(field).getAsString());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (String name : names) {
            JsonObject site = new JsonObject();
            site.addProperty(field, name);
            list.add(site);
        }
        return list;
    }

    /**
     * Trips not yet gone, by start and end name, and with a time (seconds) those leaving within a
     * day after it; empty filters match all. None is error 400103.
     */
    private static Object trips(Request r) throws ApiError {
        String start = r.str("startName");
        String end = r.str("endName");
        String time = r.str("timeDate");
        long from = time == null || time.isEmpty() ? System.currentTimeMillis() : Long.parseLong(time) * 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : server.store().table("pinTrips").values()) {
            boolean timeOk = t.get("latestTime").getAsLong() > from
                    && (time == null || time.isEmpty() || t.get("earliestTime").getAsLong() < from + 24 * 60 * MINUTE);
            if (timeOk && matches(start, t, "startName") && matches(end, t, "endName")) {
                list.add(t);
            }
        }
        if (list.isEmpty()) {
            throw new ApiError(400103, "暂无符合条件的班次");
        }
        list.sort(Comparator.comparingLong(t -> t.get("earliestTime").getAsLong()));
        return list;
    }

    private static boolean matches(String want, JsonObject t, String field) {
        return want == null || want.isEmpty() || want.equals(t.get(field).getAsString());
    }

    /** The member's orders in the given states, newest first, as one page. */
    private static Object orders(Request r) throws ApiError {
        String member = server.member(r).get("id").getAsString();
        List<String> states = new ArrayList<>();
        JsonElement wanted = r.params.get("orderStatus");
        if (wanted != null && wanted.isJsonArray()) {
            for (JsonElement e : wanted.getAsJsonArray()) {
                states.add(e.getAsString());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : server.store().table("pinOrders").values()) {
            if (member.equals(o.get("memberId").getAsString())
                    && (states.isEmpty() || states.contains(o.get("orderStatus").getAsString()))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("current", 1);
        page.put("size", list.size());
        page.put("total", list.size());
        return page;
    }

    /** Books memberNum seats of a trip that has not left; more than the seats left is refused. */
    private static Object confirm(Request r) throws ApiError {
        JsonObject member = server.member(r);
        JsonObject t = server.store().table("pinTrips").get(String.valueOf(r.str("tripId")));
        if (t == null) {
            throw new ApiError(400, "班次不存在");
        }
        if (t.get("earliestTime").getAsLong() <= System.currentTimeMillis()) {
            throw new ApiError(400, "该班次已发车");
        }
        int n = r.integer("memberNum", 0);
        int idle = t.get("idleSeat").getAsInt();
        if (n < 1) {
            throw new ApiError(400, "请选择乘车人数");
        }
        if (n > idle) {
            throw new ApiError(400, "余座不足，该班次仅剩" + idle + "座");
        }
        t.addProperty("idleSeat", idle - n);
        long id = server.store().nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("pieceId", id);
        o.addProperty("memberId", member.get("id").getAsString());
        o.addProperty("nickName", member.has("nickName") ? member.get("nickName").getAsString() : "");
        o.addProperty("memberNum", n);
        o.addProperty("orderAmount", Math.round(n * t.get("unitPrice").getAsDouble() * 100) / 100.0);
        o.addProperty("orderStatus", 1000);
        o.addProperty("isCheckTicket", 0);
        for (String f : new String[]{"tripId", "startName", "endName", "earliestTime", "latestTime", "unitPrice",
                "totalSeat", "idleSeat", "userName", "phoneNumber", "carType", "carNo"}) {
            o.add(f, t.get(f));
        }
        server.store().table("pinOrders").put(String.valueOf(id), o);
        return o;
    }

    /** The logged-in member's order named by pieceId. */
    private static JsonObject mine(Request r) throws ApiError {
        JsonObject member = server.member(r);
        JsonObject o = server.store().table("pinOrders").get(String.valueOf(r.str("pieceId")));
        if (o == null || !o.get("memberId").getAsString().equals(member.get("id").getAsString())) {
            throw new ApiError(400, "订单不存在");
        }
        return o;
    }

    /** The address of the ticket's QR image; only a paid order has one. */
    private static Object ticket(Request r) throws ApiError {
        JsonObject o = mine(r);
        int status = o.get("orderStatus").getAsInt();
        if (status != 2000 && status != 3000) {
            throw new ApiError(400, "订单未支付或已结束，没有车票");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://127.0.0.1:" + server.httpPort() + P + "ticketCode.png?pieceId=" + o.get("pieceId").getAsString());
        return data;
    }

    /** The ticket as a PNG QR code holding the order's pieceId, which the driver scans. */
    private static Object ticketImage(Request r) throws ApiError {
        JsonObject o = server.store().table("pinOrders").get(String.valueOf(r.str("pieceId")));
        if (o == null) {
            throw new ApiError(400, "订单不存在");
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(o.get("pieceId").getAsString(), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new ApiError(500, "车票生成失败");
        }
    }

    /** The driver of the order's trip. */
    private static Object driverInfo(Request r) throws ApiError {
        JsonObject t = server.store().table("pinTrips").get(mine(r).get("tripId").getAsString());
        JsonObject d = new JsonObject();
        for (String f : new String[]{"phoneNumber", "score", "orderTotal"}) {
            d.add(f, t.get(f));
        }
        return d;
    }

    /** Cancels an unpaid or paid order whose trip has not left; its seats go back. */
    private static Object cancel(Request r) throws ApiError {
        JsonObject o = mine(r);
        int status = o.get("orderStatus").getAsInt();
        JsonObject t = server.store().table("pinTrips").get(o.get("tripId").getAsString());
        if (status != 1000 && status != 2000) {
            throw new ApiError(400, "订单当前状态不能取消");
        }
        if (t.get("earliestTime").getAsLong() <= System.currentTimeMillis()) {
            throw new ApiError(400, "车辆已发车，无法取消订单");
        }
        t.addProperty("idleSeat", t.get("idleSeat").getAsInt() + o.get("memberNum").getAsInt());
        o.addProperty("cancelReason", r.str("cancelReason"));
        o.addProperty("refunded", false);
        setStatus(o, 5000);
        return null;
    }

    /** Marks a cancelled order's fare as returned. */
    private static Object returnMoney(Request r) throws ApiError {
        JsonObject o = mine(r);
        if (o.get("orderStatus").getAsInt() != 5000) {
            throw new ApiError(400, "订单未取消，不能退款");
        }
        o.addProperty("refunded", true);
        return null;
    }
}
