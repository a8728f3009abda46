// Plain stand-in, written for this project, for the Alipay SDK's PayTask (com.alipay.sdk):
// payment is not part of this build, so payV2 never pays; it answers at once with
// resultStatus "6001" (user cancelled) and a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS_USER_CANCELLED = "6001";
    private static final String MEMO_NOT_AVAILABLE = "支付宝支付服务不可用，订单未支付";

    public PayTask(Activity activity) {
    }

    /** Answers with the keys Alipay uses: resultStatus, result (empty) and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCELLED);
        result.put("result", "");
        result.put("memo", MEMO_NOT_AVAILABLE);
        return result;
    }
}
