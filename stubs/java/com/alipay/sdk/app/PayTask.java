// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), not the vendor's code: written from the
// app's calls. Payment is not rebuilt here: no payment is made, every order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order (orderInfo as the server signed it). Here the payment is never made: the
     * answer is resultStatus "6001", the user left the payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
