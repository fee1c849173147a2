package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A fixed set of headers made by its Builder; HeaderProvider.DEFAULT is the empty one.
 */
public final class HeaderSet implements HeaderProvider {
    public final Map<String, String> headers;

    public HeaderSet(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        public HeaderSet build() {
            return new HeaderSet(Collections.<String, String>emptyMap());
        }
    }
}
