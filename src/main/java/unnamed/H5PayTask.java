/*
 * Runnable that holds a PayTask, URL, auth flag and callback. When run, it calls h5Pay on that
 * PayTask and passes the result to the callback on the same thread.
 */
package unnamed;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

public final class H5PayTask implements Runnable {
    public final PayTask payTask;
    public final String url;
    public final boolean includeAuth;
    public final H5PayCallback callback;

    public H5PayTask(PayTask payTask, String url, boolean includeAuth, H5PayCallback callback) {
        this.payTask = payTask;
        this.url = url;
        this.includeAuth = includeAuth;
        this.callback = callback;
    }

    @Override
    public final void run() {
        H5PayResult result = payTask.h5Pay(url, includeAuth);
        callback.onPayResult(result);
    }
}
