/*
 * Stand-in for Alipay's PayTask, which no registry serves: a billing service that answers every
 * payment as unpaid. payV2 returns the result map the app reads (keys resultStatus, result,
 * memo) with resultStatus "4000" (payment failed), never "9000". Own code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; nothing was paid.");
        return result;
    }
}
