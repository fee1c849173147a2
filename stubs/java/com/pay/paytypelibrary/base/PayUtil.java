// Stand-in for the Sandpay cashier (com.pay.paytypelibrary.base.PayUtil), not the vendor's code:
// written from the app's calls. Payment is not rebuilt here: the cashier never takes a payment, so
// every order stays unpaid.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {
    private PayUtil() {
    }

    /** Opens the cashier for the order (JSON); it answers on the main thread with an error. */
    public static void CashierPaySingle(Activity activity, String orderJson, OnPayResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError("杉德收银台不可用，订单未支付"));
    }
}
