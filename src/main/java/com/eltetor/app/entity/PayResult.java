/*
 * Copies the two keys resultStatus and result out of the SDK answer map once, in the constructor.
 */
package com.eltetor.app.entity;

import java.util.Map;

/**
 * Reads the answer map of the Alipay SDK (PayTask.payV2): resultStatus ("9000" is paid) and
 * result. A null map leaves both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map returns early, so both fields stay null; a key missing from the map also
        // leaves its field null, because Map.get returns null for it.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
