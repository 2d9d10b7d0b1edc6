/*
 * The constructor copies the two named entries from the raw map into fields, and the getters
 * return them unchanged.
 */
package com.evviria.evviria.utils.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：从PayTask.payV2返回的结果表中取出resultStatus和result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // Other keys are ignored, and a key that is absent leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    /**
     * 支付状态码，9000 为支付成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
