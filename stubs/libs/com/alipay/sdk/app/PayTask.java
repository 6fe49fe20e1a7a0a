// Stand-in for the not-served service SDK Alipay (com.alipay.sdk): payment is not rebuilt; payV2 answers an unpaid (user-cancelled, resultStatus 6001) result, unless a test has called setPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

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
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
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
}
