// Stand-in for Alipay's app payment SDK (com.alipay.sdk.app, not served here): billing. payV2 reads
// the order string the server made and answers as Alipay does when the user leaves the cashier
// without paying (resultStatus 6001): no Alipay app or account exists here, so nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the tests may let one payment through: they set {@link #nextResult} (package-private) to
 * "9000"; the paid answer then also tells the order string's notify_url, as Alipay's side does.
 */
public class PayTask {
    /** The resultStatus of the next payV2; null means the payment is not made. Tests only. */
    static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real cashier; answers resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> order = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (Exception ignored) {
        }
        String status = nextResult == null ? "6001" : nextResult;
        nextResult = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "");
        if ("9000".equals(status) && order.containsKey("out_trade_no")) {
            String query = "out_trade_no=" + order.get("out_trade_no") + "&total_amount=" + order.get("total_amount")
                    + "&trade_status=TRADE_SUCCESS";
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\""
                    + order.get("out_trade_no") + "\",\"total_amount\":\"" + order.get("total_amount") + "\"}}");
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url") + "?" + query).openConnection();
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                result.put("resultStatus", "6002");
                result.put("memo", "网络连接出错");
            }
        }
        return result;
    }
}
