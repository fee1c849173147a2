package unnamed;

import java.util.Map;

/**
 * An interface for supplying a map of headers.
 */
public interface HeaderProvider {
    /**
     * A default {@link HeaderProvider} created from a new builder.
     */
    HeaderProvider DEFAULT = new HeaderSet.Builder().build();

    /**
     * Returns the headers as a map.
     */
    Map<String, String> getHeaders();
}
