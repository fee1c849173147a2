/*
 * Adapts a PayTask to PayServiceHolder.Callback by passing the stored task to PayTask.OooO0O0
 * whenever onCallback runs.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;

public final class PayCallback implements PayServiceHolder.Callback {
    public final PayTask payTask;

    public PayCallback(PayTask payTask) {
        this.payTask = payTask;
    }

    @Override
    public final void onCallback() {
        PayTask.OooO0O0(this.payTask);
    }
}
