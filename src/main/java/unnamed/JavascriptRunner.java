/*
 * Runs a script by prefixing it with "javascript:" and passing it to loadUrl on whatever
 * AuthActivity.OooOO0o returns for the activity; any exception is dropped.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class JavascriptRunner implements Runnable {
    public final AuthActivity activity;
    public final String script;

    public JavascriptRunner(AuthActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public final void run() {
        try {
            AuthActivity.OooOO0o(activity).loadUrl("javascript:" + script);
        } catch (Exception ignore) {
            // ignore
        }
    }
}
