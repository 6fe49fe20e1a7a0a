// Stand-in for the not-served service SDK Alipay (com.alipay.sdk): payment is not rebuilt; payV2 answers an unpaid (user-cancelled, resultStatus 6001) result, unless a test has called setPaidForTest(true): then it sends the merchant server the paid notice to the order's notify_url, as Alipay does, and answers paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Starts false; only a test's own call sets it. */
    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes later payV2 calls answer paid (resultStatus 9000). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** The result of paying orderInfo, with the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Unlike the SDK, which opens Alipay and waits for the user, this shows nothing and
        // ignores showPayLoading and the activity.
        Map<String, String> result = new HashMap<>();
        if (paidForTest && notifyPaid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** Posts out_trade_no and trade_status=TRADE_SUCCESS to the order's notify_url; false if that fails. */
    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        try {
            for (String kv : String.valueOf(orderInfo).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) params.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
            if (params.get("notify_url") == null || params.get("out_trade_no") == null) return false;
            HttpURLConnection c = (HttpURLConnection) new URL(params.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Alipay's own server notice also carries trade_no, total_amount and a signature; this
            // one sends only these two fields.
            byte[] body = ("out_trade_no=" + URLEncoder.encode(params.get("out_trade_no"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            boolean ok = c.getResponseCode() == 200;
            c.disconnect();
            return ok;
        } catch (Exception e) {
            return false;
        }
    }
}
