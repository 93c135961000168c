// Part of the stand-in for the app's server (not available here): payment of orders, the wallet, coupons, pay types and billing rules.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers the paths of payment of orders, the wallet, coupons, pay types and billing rules.
 * Orders are the ride modules' records in "orders" (fast car), "pinOrders" and "tripOrders", found by
 * id or orderNo; this module reads orderAmount (else payAmount), passengerTip, memberAmerce, distance,
 * orderMinutes, nightMinutes, cityCode, driverType, and on payment sets payStatus "1", payType
 * ("1" Alipay, "2" WeChat, "6" bank), discountFee, realFee and, for a fast-car order waiting for
 * payment ("4"), orderStatus "5" (published on /monitor/order_&lt;id&gt;), and for an unpaid carpool
 * order (1000) orderStatus 2000, published the same way.
 * Tables it keeps:
 * "payments": id (the pay number sent to the channel), orderNo, channel (alipay|wechat|bank), amount,
 * couponId, state (unpaid|paid);
 * "coupons": id, memberId, callType (ride kind), couponType ("1" off, "2" rate in tenths capped by
 * freeCondition, "3" new user), freeVoucher, freeCondition, endTime (yyyy-MM-dd), count, webappType,
 * state (unused|used|expired);
 * "priceRules": the fields of the app's PriceRuleBean, keyed city_code + "_" + driver_type;
 * "fastLineRules": the fields of the app's FastLinePriceRuleBean plus appType.
 * No channel here pays: Alipay's stand-in answers unpaid, WeChat needs its app, and the bank page's
 * result path records every attempt as unpaid. Alipay's notify marks a payment paid.
 */
public class PayApi implements ServerReplacement.Module {

    private static final String[] ORDER_TABLES = {"orders", "pinOrders", "tripOrders"};
    private ServerReplacement server;

    @Override
    public void install(ServerReplacement s) {
        server = s;
        s.register("/app/orderlist/orderdetail.api", r -> order(r.str("orderId")));
        s.register("/app/order/paydetail.api", this::payDetail);
        s.register("/app/discount/querydiscountNew.api", this::coupons);
        s.register("/app/alipay/alipayunifiedorder.api", this::payAli);
        s.register("/app/wxpay/appunifiedorder.api", this::payWx);
        s.register("/app/cmbpay/cmbPaySummary_h5.api", this::payBankH5);
        s.register("/app/cmbpay/cmbPaySummary_app.api", r -> {
            JsonObject p = startPay(r, "bank");
            return data(p, "cmbAppRequest", "cmbmobilebank://CMBLS/FunctionCall?payNo=" + id(p));
        });
        s.register("/app/cmbpay/cmbFindSingleOrder.api", this::bankOrder);
        s.register("/bank/pay", this::bankPage);
        s.register("/alipay/notify", this::alipayNotify);
        s.register("/app/orderlist/getbills.api", this::priceRule);
        s.register("/app/shuttle/getPriceRule.api", this::fastLineRules);
    }

    @Override
    public void reset() {
        Map<String, JsonObject> rules = server.store().table("priceRules");
        rule(rules, "022", "1", "天津市", 2.0, 0.5, 0.8, 10, 20, 1.0);
        rule(rules, "022", "2", "天津市", 1.7, 0.4, 0.6, 13, 10, 0.85);
        rule(rules, "022", "3", "天津市", 2.4, 0.6, 1.0, 12, 20, 1.2);
        rule(rules, "022", "6", "天津市", 2.0, 0.5, 0.8, 10, 20, 1.0);
        rule(rules, "010", "1", "北京市", 2.3, 0.4, 0.9, 13, 15, 1.5);
        Map<String, JsonObject> lines = server.store().table("fastLineRules");
        line(lines, 35, 180, "天津站", "天津西站", "滨海国际机场");
        line(lines, 40, 200, "天津站", "滨海新区", "于家堡");
    }

    private static void rule(Map<String, JsonObject> t, String city, String type, String name, double mile,
                             double minute, double night, double low, double longMile, double far) {
        JsonObject o = new JsonObject();
        o.addProperty("id", city + "_" + type);
        o.addProperty("city_code", city);
        o.addProperty("driver_type", type);
        o.addProperty("province", name);
        o.addProperty("city", name);
        o.addProperty("mileFee", mile);
        o.addProperty("timeFee", minute);
        o.addProperty("nightFee", night);
        o.addProperty("lowFee", low);
        o.addProperty("longMile", longMile);
        o.addProperty("distanceFee", far);
        t.put(city + "_" + type, o);
    }

    private void line(Map<String, JsonObject> t, double seat, double charter, String... sites) {
        JsonObject o = new JsonObject();
        JsonArray parts = new JsonArray();
        for (int i = 0; i + 1 < sites.length; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("startSiteName", sites[i]);
            part.addProperty("endSiteName", sites[i + 1]);
            parts.add(part);
        }
        o.addProperty("id", String.valueOf(server.store().nextId()));
        o.addProperty("appType", "tianjin");
        o.addProperty("startSiteName", sites[0]);
        o.addProperty("endSiteName", sites[sites.length - 1]);
        o.addProperty("seatPrice", seat);
        o.addProperty("charteredPrice", charter);
        o.addProperty("priceMultiplier", "1.2");
        o.add("routeLines", parts);
        t.put(id(o), o);
    }

    /** The order with this id or orderNo in any ride table. */
    private JsonObject order(String no) throws ApiError {
        for (String t : ORDER_TABLES) {
            for (JsonObject o : server.store().table(t).values()) {
                if (no != null && (no.equals(str(o, "id")) || no.equals(str(o, "orderNo")))) return o;
            }
        }
        throw new ApiError(400, "订单不存在");
    }

    private JsonObject rule(String city, String type) throws ApiError {
        JsonObject rule = server.store().table("priceRules").get(city + "_" + type);
        if (rule == null) throw new ApiError(400, "当前城市暂未开通该车型");
        return rule;
    }

    private Object priceRule(Request r) throws ApiError {
        return rule(r.str("cityCode"), r.str("driverType"));
    }

    private Object fastLineRules(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : server.store().table("fastLineRules").values()) {
            if (String.valueOf(r.str("appType")).equals(str(o, "appType"))) list.add(o);
        }
        return list;
    }

    /** The fare of an order, split as its city's rule for the car type prices it. */
    private Object payDetail(Request r) throws ApiError {
        JsonObject o = order(r.str("orderId"));
        String city = str(o, "cityCode");
        JsonObject rule = rule(city == null ? "022" : city, str(o, "driverType") == null ? "1" : str(o, "driverType"));
        double distance = num(o, "distance"), minutes = num(o, "orderMinutes"), night = num(o, "nightMinutes");
        double longMile = num(rule, "longMile");
        JsonObject d = new JsonObject();
        d.add("orderId", o.get("id"));
        d.addProperty("distance", distance);
        d.addProperty("orderMinutes", minutes);
        d.addProperty("nightMinutes", night);
        d.addProperty("lowFee", num(rule, "lowFee"));
        d.addProperty("distanceFee", round(num(rule, "mileFee") * distance));
        d.addProperty("minuteFee", round(num(rule, "timeFee") * minutes));
        d.addProperty("nightFee", round(num(rule, "nightFee") * night));
        d.addProperty("longFee", distance > longMile ? round(num(rule, "distanceFee") * (distance - longMile)) : 0);
        d.addProperty("passengerTip", num(o, "passengerTip"));
        d.addProperty("memberAmerce", num(o, "memberAmerce"));
        d.addProperty("orderAmount", amount(o));
        d.addProperty("discountFee", num(o, "discountFee"));
        d.addProperty("realFee", o.has("realFee") ? num(o, "realFee") : amount(o));
        d.addProperty("payType", o.has("payType") ? str(o, "payType") : "5");
        return d;
    }

    /** The member's unused coupons of one ride kind; past their end date they become expired. */
    private Object coupons(Request r) throws ApiError {
        String member = id(server.member(r));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray list = new JsonArray();
        for (JsonObject c : server.store().table("coupons").values()) {
            if ("unused".equals(str(c, "state")) && str(c, "endTime") != null && str(c, "endTime").compareTo(today) < 0) {
                c.addProperty("state", "expired");
            }
            String type = r.str("callType");
            if (member.equals(str(c, "memberId")) && "unused".equals(str(c, "state"))
                    && (type == null || str(c, "callType") == null || type.equals(str(c, "callType")))) {
                list.add(c);
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("current", 1);
        page.addProperty("size", list.size());
        page.addProperty("total", list.size());
        return page;
    }

    /** Makes the unpaid payment of an order: its amount less the chosen coupon, never below 0. */
    private JsonObject startPay(Request r, String channel) throws ApiError {
        JsonObject o = order(r.str("orderNo"));
        if ("1".equals(str(o, "payStatus"))) throw new ApiError(400, "订单已支付");
        JsonObject coupon = server.store().table("coupons").get(String.valueOf(r.str("discountMemberId")));
        if (coupon != null && !"unused".equals(str(coupon, "state"))) coupon = null;
        double amount = amount(o) > 0 ? amount(o) : r.number("amount", 0);
        double off = 0;
        if (coupon != null && ("1".equals(str(coupon, "couponType")) || "3".equals(str(coupon, "couponType")))) {
            off = amount >= num(coupon, "freeCondition") ? num(coupon, "freeVoucher") : 0;
        } else if (coupon != null && "2".equals(str(coupon, "couponType"))) {
            off = Math.min(amount * (1 - num(coupon, "freeVoucher") / 10), num(coupon, "freeCondition"));
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(server.store().nextId()));
        p.addProperty("orderNo", id(o));
        p.addProperty("channel", channel);
        p.addProperty("amount", round(Math.max(0, amount - off)));
        p.addProperty("discountFee", round(Math.min(off, amount)));
        if (coupon != null) p.addProperty("couponId", id(coupon));
        p.addProperty("state", "unpaid");
        server.store().table("payments").put(id(p), p);
        if (num(p, "amount") <= 0) paid(p);
        return p;
    }

    /** The order string handed to Alipay's cashier, signed; a settled zero amount says 支付成功. */
    private Object payAli(Request r) throws ApiError {
        JsonObject p = startPay(r, "alipay");
        if ("paid".equals(str(p, "state"))) return "支付成功";
        String text = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + id(p)
                + "&total_amount=" + str(p, "amount") + "&subject=" + enc("行程订单" + str(p, "orderNo"))
                + "&notify_url=" + enc("http://127.0.0.1:" + server.httpPort() + "/alipay/notify");
        return text + "&sign=" + sign(text);
    }

    /** WeChat's pay parameters for the app; empty once a zero amount is settled. */
    private Object payWx(Request r) throws ApiError {
        JsonObject p = startPay(r, "wechat");
        if ("paid".equals(str(p, "state"))) return new JsonObject();
        Map<String, String> m = new TreeMap<>();
        m.put("appid", "wx0000000000000000");
        m.put("partnerid", "1900000000");
        m.put("prepayid", "wx" + id(p));
        m.put("noncestr", sign(id(p) + System.nanoTime()).substring(0, 16));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        m.put("sign", sign(text.toString()));
        return m;
    }

    /** The bank's pay page: the amount, the order and a form that goes to /bank/pay. */
    private Object payBankH5(Request r) throws ApiError {
        JsonObject p = startPay(r, "bank");
        if ("paid".equals(str(p, "state"))) return new JsonObject();
        String page = "<html><head><meta charset=\"utf-8\"><title>银行卡支付</title></head><body>"
                + "<p>订单号：" + str(p, "orderNo") + "</p><p>支付金额：" + str(p, "amount") + "元</p>"
                + "<form method=\"get\" action=\"http://127.0.0.1:" + server.httpPort() + "/bank/pay\">"
                + "<input type=\"hidden\" name=\"payNo\" value=\"" + id(p) + "\"/>"
                + "<input name=\"cardNo\" placeholder=\"银行卡号\"/><input type=\"submit\" value=\"确认支付\"/></form></body></html>";
        return data(p, "cmbPage", page);
    }

    /** The bank's answer to the page's form: no card can be charged here, so it stays unpaid. */
    private Object bankPage(Request r) throws ApiError {
        JsonObject p = server.store().table("payments").get(String.valueOf(r.str("payNo")));
        if (p == null) throw new ApiError(404, "支付单不存在");
        return ("<html><head><meta charset=\"utf-8\"></head><body><p>支付未完成：银行卡未扣款</p><p>订单号："
                + str(p, "orderNo") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The order's latest bank payment; orderStatus "0" is paid, "1" not paid. */
    private Object bankOrder(Request r) throws ApiError {
        JsonObject last = null;
        for (JsonObject p : server.store().table("payments").values()) {
            if ("bank".equals(str(p, "channel")) && String.valueOf(r.str("orderNo")).equals(str(p, "orderNo"))
                    && (last == null || Long.parseLong(id(p)) > Long.parseLong(id(last)))) last = p;
        }
        if (last == null) throw new ApiError(400, "未找到该订单的银行卡支付");
        JsonObject rsp = new JsonObject();
        rsp.addProperty("orderNo", str(last, "orderNo"));
        rsp.addProperty("amount", str(last, "amount"));
        rsp.addProperty("orderStatus", "paid".equals(str(last, "state")) ? "0" : "1");
        JsonObject bean = new JsonObject();
        bean.addProperty("charset", "UTF-8");
        bean.addProperty("version", "1.0");
        bean.add("rspData", rsp);
        return bean;
    }

    /** Alipay's word that a payment went through: the payment, its order and coupon become paid. */
    private Object alipayNotify(Request r) throws ApiError {
        JsonObject p = server.store().table("payments").get(String.valueOf(r.str("out_trade_no")));
        if (p == null || !"alipay".equals(str(p, "channel"))) throw new ApiError(404, "支付单不存在");
        if ("TRADE_SUCCESS".equals(r.str("trade_status")) && num(p, "amount") == r.number("total_amount", -1)) {
            paid(p);
        }
        return "success".getBytes(StandardCharsets.UTF_8);
    }

    private void paid(JsonObject p) throws ApiError {
        p.addProperty("state", "paid");
        JsonObject o = order(str(p, "orderNo"));
        o.addProperty("payStatus", "1");
        o.addProperty("payType", "alipay".equals(str(p, "channel")) ? "1" : "wechat".equals(str(p, "channel")) ? "2" : "6");
        o.addProperty("discountFee", num(p, "discountFee"));
        o.addProperty("realFee", num(p, "amount"));
        if (p.has("couponId")) server.store().table("coupons").get(str(p, "couponId")).addProperty("state", "used");
        if (server.store().table("orders").containsValue(o) && "4".equals(str(o, "orderStatus"))) {
            o.addProperty("orderStatus", "5");
            server.publish("/monitor/order_" + id(o), "{\"order_status\":\"5\",\"orderId\":\"" + id(o) + "\"}");
        }
        if (server.store().table("pinOrders").containsValue(o) && "1000".equals(str(o, "orderStatus"))) {
            o.addProperty("orderStatus", 2000);
            server.publish("/monitor/order_" + id(o), "{\"order_status\":\"2000\"}");
        }
    }

    private static JsonObject data(JsonObject p, String key, String value) {
        JsonObject d = new JsonObject();
        if (!"paid".equals(str(p, "state"))) d.addProperty(key, value);
        return d;
    }

    private static double amount(JsonObject o) {
        return o.has("orderAmount") ? num(o, "orderAmount") : num(o, "payAmount");
    }

    private static String id(JsonObject o) {
        return str(o, "id");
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

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's signature of a text: MD5 with its merchant key, in upper-case hex. */
    private static String sign(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((text + "key=stand-in-merchant-key").getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
