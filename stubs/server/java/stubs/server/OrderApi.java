// Part of the stand-in for the app's server (not available here): order lists, order details and cancelling.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the paths of the member's fast-car order list and of cancelling: the cancel reasons, the
 * fee check and the cancel of a fast-car order, and the cancel and refund of shuttle orders (the
 * order detail is PayApi's path, the carpool cancel and refund PinApi's, the shuttle lists HomeApi's).
 * <p>
 * Reads and changes the ride modules' records: "orders" (fast car, the fields of the app's
 * OrderBean), "tripOrders" (shuttle pieces, the fields of PinFtTripOrderBean plus memberId) and
 * "companyOrders" (a company order holds its pieces in ftPieceOrderlists and is cancelled with the
 * last of them). A cancel sets cancelReason; a fast-car order cancelled after a driver took it also gets
 * memberAmerce, the fee; a paid shuttle piece cancelled gets refunded false until its
 * refund, then true. Each cancel goes out as the ride modules send states: on "/monitor/order_" + id
 * as {"order_status": ...} for a fast-car order, on "/mqtt/pieceStatus_" + pieceId as
 * {"orderStatus": ...} for a shuttle piece.
 * Keeps "cancelReasons": id, cancelFalg ("1" fast car, "3" carpool and shuttle), name.
 */
public class OrderApi implements ServerReplacement.Module {

    /** The fee of cancelling a fast-car order once a driver has taken it, in yuan. */
    static final String AMERCE = "5";
    /** Fast-car states that can be cancelled; all but "1" have a driver on the way. */
    private static final List<String> CANCELLABLE = Arrays.asList("1", "2", "2.2", "2.5");
    /** Shuttle states that can be cancelled: unpaid, and paid before the ticket is checked. */
    private static final List<String> TRIP_CANCELLABLE = Arrays.asList("10", "20", "25");
    private static final String TRIP_CANCELLED = "90";
    private static ServerReplacement server;

    @Override
    public void install(ServerReplacement s) {
        server = s;
        s.register("/app/orderlist/queryorderlist.api", OrderApi::orderList);
        s.register("/app/orderlist/getMemberCancelReason.api", OrderApi::reasons);
        s.register("/app/siteCarpool/getCancelReason.api", OrderApi::reasons);
        s.register("/app/orderlist/isneedpayamerce.api", OrderApi::amerce);
        s.register("/app/orderlist/membercancleorder.api", OrderApi::cancel);
        s.register("/app/shuttle/memberCancleOrder.api", r -> cancelPieces(r, Arrays.asList(r.str("pieceOrderId"))));
        s.register("/app/shuttle/companyCancelPiece.api", OrderApi::cancelCompany);
        s.register("/app/shuttle/memberRefund.api", OrderApi::refund);
    }

    @Override
    public void reset() {
        reason("1", "行程有变，暂不需要用车");
        reason("1", "司机迟迟不来");
        reason("1", "司机要求我取消");
        reason("1", "上车地点不对");
        reason("3", "行程有变，暂不需要乘车");
        reason("3", "班次时间不合适");
        reason("3", "选错了上下车站点");
    }

    private static void reason(String flag, String name) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        o.addProperty("id", id);
        o.addProperty("cancelFalg", flag);
        o.addProperty("name", name);
        server.store().table("cancelReasons").put(id, o);
    }

    /** The member's fast-car orders of the given states (and car type, if sent), newest first, a page at a time. */
    private static Object orderList(Request r) throws ApiError {
        String member = str(server.member(r), "id");
        List<String> states = Arrays.asList(String.valueOf(r.str("orderStatus")).split(","));
        String type = r.str("driverType");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : server.store().table("orders").values()) {
            if (member.equals(str(o, "memberId")) && states.contains(str(o, "orderStatus"))
                    && (type == null || type.isEmpty() || type.equals(str(o, "driverType")))) {
                all.add(o);
            }
        }
        all.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        int current = Math.max(1, r.integer("current", 1)), size = Math.max(1, r.integer("size", 10));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)));
        page.put("current", current);
        page.put("size", size);
        page.put("total", all.size());
        return page;
    }

    private static Object reasons(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : server.store().table("cancelReasons").values()) {
            if (o.get("cancelFalg").getAsString().equals(r.str("cancelFalg"))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong(o -> o.get("id").getAsLong()));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("current", 1);
        page.put("size", list.size());
        page.put("total", list.size());
        return page;
    }

    /** The member's fast-car order that can still be cancelled. */
    private static JsonObject cancellable(Request r) throws ApiError {
        JsonObject o = server.store().table("orders").get(String.valueOf(r.str("orderId")));
        if (o == null || !str(server.member(r), "id").equals(str(o, "memberId"))) {
            throw new ApiError(400, "订单不存在");
        }
        if (!CANCELLABLE.contains(str(o, "orderStatus"))) {
            throw new ApiError(400, "订单当前状态不能取消");
        }
        return o;
    }

    /** flag "1" with the fee when a driver has taken the order, else "0". */
    private static Object amerce(Request r) throws ApiError {
        boolean fee = !"1".equals(str(cancellable(r), "orderStatus"));
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("flag", fee ? "1" : "0");
        answer.put("memberAmerce", fee ? AMERCE : "0");
        return answer;
    }

    /** Cancels a fast-car order with its reason, charging the fee once a driver has taken it. */
    private static Object cancel(Request r) throws ApiError {
        JsonObject o = cancellable(r);
        String reason = r.str("cancelReason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new ApiError(400, "请选择取消原因");
        }
        o.addProperty("memberAmerce", "1".equals(str(o, "orderStatus")) ? "0" : AMERCE);
        o.addProperty("cancelReason", reason);
        o.addProperty("orderStatus", r.str("orderStatus") == null ? "8" : r.str("orderStatus"));
        server.publish("/monitor/order_" + str(o, "id"), "{\"order_status\":\"" + str(o, "orderStatus") + "\",\"orderId\":\"" + str(o, "id") + "\"}");
        return o;
    }

    private static Object cancelCompany(Request r) throws ApiError {
        List<String> ids = new ArrayList<>();
        JsonElement list = r.params.get("pieceIdList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        }
        if (ids.isEmpty()) {
            throw new ApiError(400, "请选择要取消的订单");
        }
        return cancelPieces(r, ids);
    }

    /** Cancels the member's shuttle pieces; isNeedRefund "1" when one of them was paid (PayApi's payStatus "1"). */
    private static Object cancelPieces(Request r, List<String> ids) throws ApiError {
        String reason = r.str("cancelReason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new ApiError(400, "请选择取消原因");
        }
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            List<JsonObject> copies = pieces(r, id);
            if (!TRIP_CANCELLABLE.contains(str(copies.get(0), "ftOrderStatus"))) {
                throw new ApiError(400, "订单当前状态不能取消");
            }
            found.addAll(copies);
        }
        boolean paid = false;
        for (JsonObject o : found) {
            if ("1".equals(str(o, "payStatus"))) {
                paid = true;
                o.addProperty("refunded", false);
            }
            o.addProperty("ftOrderStatus", TRIP_CANCELLED);
            o.addProperty("cancelReason", reason);
        }
        for (String id : ids) {
            server.publish("/mqtt/pieceStatus_" + id, "{\"orderStatus\":\"" + TRIP_CANCELLED + "\"}");
        }
        // A company order whose pieces are all cancelled is cancelled itself.
        for (JsonObject o : server.store().table("companyOrders").values()) {
            JsonElement inner = o.get("ftPieceOrderlists");
            boolean all = inner != null && inner.isJsonArray() && inner.getAsJsonArray().size() > 0;
            for (int i = 0; all && i < inner.getAsJsonArray().size(); i++) {
                all = TRIP_CANCELLED.equals(str(inner.getAsJsonArray().get(i).getAsJsonObject(), "ftOrderStatus"));
            }
            if (all) o.addProperty("ftOrderStatus", TRIP_CANCELLED);
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("isNeedRefund", paid ? "1" : "0");
        return answer;
    }

    /** Marks a cancelled, paid shuttle piece's fare as returned. */
    private static Object refund(Request r) throws ApiError {
        List<JsonObject> copies = pieces(r, r.str("pieceId"));
        if (!copies.get(0).has("refunded")) {
            throw new ApiError(400, "订单未取消或未支付，不能退款");
        }
        for (JsonObject o : copies) o.addProperty("refunded", true);
        return null;
    }

    /** The member's shuttle piece with this id: its record and its copies in company orders. */
    private static List<JsonObject> pieces(Request r, String id) throws ApiError {
        String member = str(server.member(r), "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : server.store().table("tripOrders").values()) {
            if (member.equals(str(o, "memberId")) && String.valueOf(id).equals(str(o, "ftPieceId"))) found.add(o);
        }
        for (JsonObject o : server.store().table("companyOrders").values()) {
            if (!member.equals(str(o, "memberId"))) continue;
            for (JsonElement e : o.getAsJsonArray("ftPieceOrderlists")) {
                if (String.valueOf(id).equals(str(e.getAsJsonObject(), "ftPieceId"))) found.add(e.getAsJsonObject());
            }
        }
        if (found.isEmpty()) {
            throw new ApiError(400, "订单不存在");
        }
        return found;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
