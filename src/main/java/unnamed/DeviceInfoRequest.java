/*
 * HTTPS request to a fixed device endpoint that sends the body and headers exactly as passed to
 * the constructor, in single dispatch mode, with no query parameters.
 */
package unnamed;

import java.util.Map;

public final class DeviceInfoRequest extends BaseRequest2 {
    public byte[] body;
    public Map<String, String> headers;

    public DeviceInfoRequest(byte[] body, Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
        setDispatchMode(DispatchMode.SINGLE);
        setProtocol(Protocol.HTTPS);
    }

    @Override
    public final byte[] getBody() {
        return this.body;
    }

    @Override
    public final String getUrl() {
        return "https://adiu.amap.com/ws/device/adius";
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public final Map<String, String> getParams() {
        // Null rather than an empty map signals that there are no parameters.
        return null;
    }
}
