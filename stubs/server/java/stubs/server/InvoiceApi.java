// Part of the stand-in for the app's server (not available here): invoiceable orders, invoices and their history.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the paths of invoiceable orders, invoices and their history.
 * <p>
 * An order can be invoiced once it is paid (PayApi's payStatus "1") and until it is: fast-car orders
 * of "orders" (amount realFee, else payAmount) and shuttle pieces of "tripOrders" that are not
 * cancelled (amount ftPayAmount, else ftOrderAmount). An invoiced order gets invoiceId.
 * <p>
 * Keeps "invoices": id (also invoiceId), memberId, invoiceType ("bizOrder" fast car, "ftOrder"
 * shuttle), titleType ("0" company, "1" person), companyTitle, taxpayerNumber, remark, addressee,
 * contactPhone, invoiceTypeFlg ("0" e-mail, "1" paper by post), emailAddress, mailAddress,
 * invoiceContent, invoiceAmount (the sum of its orders), registerAddress, registerPhone,
 * accountBank, accountNumber, applyTime (ms), invoiceFlg (an e-mailed invoice is issued at once:
 * 3 for bizOrder, 1 for ftOrder; a paper one stays 0, in progress), orders (the trips it covers:
 * orderId, orderStart, orderEnd, payAmount, orderEndTime, invoiceType) and sends (each re-sending:
 * emailAddress, time).
 */
public class InvoiceApi implements ServerReplacement.Module {

    private static final String FAST = "bizOrder", SHUTTLE = "ftOrder";
    private ServerReplacement server;

    @Override
    public void install(ServerReplacement s) {
        server = s;
        s.register("/app/orderlist/queryinvoicelist.api", this::fastList);
        s.register("/app/shuttle/enableOpenInvoiceList.api", this::shuttleList);
        s.register("/app/invoice/insertinvoice.api",
                r -> create(r, FAST, Arrays.asList(String.valueOf(r.str("orderId")).split(","))));
        s.register("/app/shuttle/memberapplyinvoice.api", r -> {
            List<String> ids = new ArrayList<>();
            JsonElement list = r.params.get("pieceIdList");
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
            return create(r, SHUTTLE, ids);
        });
        s.register("/app/invoice/list.api", this::history);
        s.register("/app/invoice/InvoiceInfo.api", this::detail);
        s.register("/app/invoice/updateInvoice.api", this::resend);
    }

    @Override
    public void reset() {
    }

    /** The member's paid fast-car orders (of the state asked for, if any) not invoiced yet, newest first. */
    private Object fastList(Request r) throws ApiError {
        String status = r.str("orderStatus");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : invoiceable(r, "orders")) {
            if (status == null || status.isEmpty() || status.equals(str(o, "orderStatus"))) {
                JsonObject row = o.deepCopy();
                row.addProperty("payAmount", String.valueOf(amount(o)));
                list.add(row);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime").longValue()).reversed());
        return page(r, list, "list");
    }

    /** The member's paid shuttle pieces not invoiced yet, newest first, with ftInvoiceAmount. */
    private Object shuttleList(Request r) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : invoiceable(r, "tripOrders")) {
            JsonObject row = o.deepCopy();
            row.addProperty("ftInvoiceAmount", amount(o));
            list.add(row);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "ftPieceCreateTime").longValue()).reversed());
        return page(r, list, "records");
    }

    private List<JsonObject> invoiceable(Request r, String table) throws ApiError {
        String member = str(server.member(r), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : server.store().table(table).values()) {
            if (member.equals(str(o, "memberId")) && "1".equals(str(o, "payStatus")) && !o.has("invoiceId")
                    && !"90".equals(str(o, "ftOrderStatus"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The paid amount of an order of either table, in yuan. */
    private static double amount(JsonObject o) {
        Double v = o.has("ftPieceId")
                ? (num(o, "ftPayAmount") > 0 ? num(o, "ftPayAmount") : num(o, "ftOrderAmount"))
                : o.has("realFee") ? num(o, "realFee") : o.has("payAmount") ? num(o, "payAmount") : num(o, "orderAmount");
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Invoices the member's orders of that kind with the form's title and delivery. */
    private Object create(Request r, String type, List<String> ids) throws ApiError {
        JsonObject member = server.member(r);
        String email = r.str("emailAdress") != null ? r.str("emailAdress") : r.str("emailAddress");
        if (blank(r.str("companyTitle"))) throw new ApiError(400, "请填写发票抬头");
        if ("0".equals(r.str("titleType")) && blank(r.str("taxpayerNumber"))) throw new ApiError(400, "请填写纳税人识别号");
        if ("0".equals(r.str("invoiceTypeFlg")) && blank(email)) throw new ApiError(400, "请填写接收邮箱");
        if ("1".equals(r.str("invoiceTypeFlg")) && blank(r.str("mailAddress"))) throw new ApiError(400, "请填写邮寄地址");
        List<JsonObject> orders = new ArrayList<>();
        for (String id : ids) {
            if (id.trim().isEmpty()) continue;
            JsonObject o = server.store().table(FAST.equals(type) ? "orders" : "tripOrders").get(id.trim());
            if (o == null || !str(member, "id").equals(str(o, "memberId"))) throw new ApiError(400, "订单不存在");
            if (!"1".equals(str(o, "payStatus"))) throw new ApiError(400, "订单尚未支付，不能开票");
            if (o.has("invoiceId")) throw new ApiError(400, "订单已开过发票");
            orders.add(o);
        }
        if (orders.isEmpty()) throw new ApiError(400, "请选择要开票的订单");

        JsonObject inv = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        inv.addProperty("id", id);
        inv.addProperty("invoiceId", id);
        inv.addProperty("memberId", str(member, "id"));
        inv.addProperty("invoiceType", type);
        for (String k : Arrays.asList("titleType", "companyTitle", "taxpayerNumber", "remark", "addressee", "contactPhone",
                "invoiceTypeFlg", "mailAddress", "invoiceContent", "registerAddress", "registerPhone", "accountBank", "accountNumber")) {
            if (r.str(k) != null) inv.addProperty(k, r.str(k));
        }
        inv.addProperty("emailAddress", email);
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray trips = new JsonArray();
        for (JsonObject o : orders) {
            sum = sum.add(BigDecimal.valueOf(amount(o)));
            o.addProperty("invoiceId", id);
            JsonObject t = new JsonObject();
            t.add("orderId", o.get(FAST.equals(type) ? "id" : "ftPieceId"));
            t.addProperty("orderStart", FAST.equals(type) ? str(o, "orderStart") : str(o, "ftMemberStartPointName"));
            t.addProperty("orderEnd", FAST.equals(type) ? str(o, "orderEnd") : str(o, "ftMemberEndPointName"));
            t.addProperty("payAmount", amount(o));
            t.addProperty("orderEndTime", num(o, FAST.equals(type) ? "orderCalltime" : "ftPieceCreateTime").longValue());
            t.addProperty("invoiceType", type);
            trips.add(t);
        }
        inv.addProperty("invoiceAmount", sum.doubleValue());
        inv.addProperty("applyTime", System.currentTimeMillis());
        inv.addProperty("invoiceFlg", "0".equals(r.str("invoiceTypeFlg")) ? (FAST.equals(type) ? 3 : 1) : 0);
        inv.add("orders", trips);
        inv.add("sends", new JsonArray());
        server.store().table("invoices").put(id, inv);

        JsonObject answer = r.params.deepCopy();
        answer.addProperty("invoiceAmount", sum.toPlainString());
        if (FAST.equals(type)) answer.addProperty("orderIds", r.str("orderId"));
        return answer;
    }

    /** The member's invoices, newest first, a page at a time. */
    private Object history(Request r) throws ApiError {
        String member = str(server.member(r), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject inv : server.store().table("invoices").values()) {
            if (member.equals(str(inv, "memberId"))) list.add(inv);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id").longValue()).reversed());
        return page(r, list, "list");
    }

    private JsonObject invoice(Request r) throws ApiError {
        JsonObject inv = server.store().table("invoices").get(String.valueOf(r.str("invoiceId")));
        if (inv == null || !str(server.member(r), "id").equals(str(inv, "memberId"))) throw new ApiError(400, "发票不存在");
        return inv;
    }

    /** The invoice's title and delivery (invoiceInfoVo) and the trips it covers (list). */
    private Object detail(Request r) throws ApiError {
        JsonObject inv = invoice(r);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("invoiceInfoVo", inv);
        d.put("list", inv.get("orders"));
        return d;
    }

    /** Sends the invoice again to the address given, and records the sending. */
    private Object resend(Request r) throws ApiError {
        JsonObject inv = invoice(r);
        if (blank(r.str("emailAddress"))) throw new ApiError(400, "请填写接收邮箱");
        JsonObject send = new JsonObject();
        send.addProperty("emailAddress", r.str("emailAddress").trim());
        send.addProperty("time", System.currentTimeMillis());
        inv.getAsJsonArray("sends").add(send);
        return send;
    }

    /** Page "current" (one-based) of the list, under the list name the app's page bean reads. */
    private static Map<String, Object> page(Request r, List<JsonObject> all, String name) {
        int current = Math.max(1, r.integer("current", 1)), size = Math.max(1, r.integer("size", 10));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put(name, all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)));
        page.put("current", current);
        page.put("size", size);
        page.put("total", all.size());
        return page;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (RuntimeException e) {
            return 0.0;
        }
    }
}
