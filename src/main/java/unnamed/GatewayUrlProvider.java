package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Provides the appropriate gateway URL based on environment and flags.
 */
public final class GatewayUrlProvider {

    /**
     * Returns the gateway URL to use.
     * Returns a specific test URL if a test environment flag is set.
     *
     * @param context The application context.
     * @return The gateway URL string.
     */
    public static String getGatewayUrl(Context context) {
        // The sandbox flag is checked first, so it wins over the context and the configured URL.
        if (DebugFlags.isSandbox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        // The context is never read beyond this null check.
        if (context == null) {
            return GatewayConfig.gatewayUrl;
        }
        String url = GatewayConfig.gatewayUrl;
        return TextUtils.isEmpty(url) ? GatewayConfig.gatewayUrl : url;
    }
}
