/*
 * Forwards each auth result it receives to AuthActivity.OooO00o, together with the activity it was
 * built with.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthCallback implements JsDispatcher {

    public final AuthActivity activity;

    public AuthCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthResult(JsonRequest authResult) {
        AuthActivity.OooO00o(this.activity, authResult);
    }
}
