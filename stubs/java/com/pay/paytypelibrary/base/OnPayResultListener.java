// Stand-in for the Sandpay cashier (com.pay.paytypelibrary.base.OnPayResultListener), not the vendor's
// code: written from the app's calls.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String message);
}
