/*
 * Static text helpers: one renders a stack trace as indented "at" lines, one checks for null or
 * empty text, and one splits a URI's encoded query into decoded name/value pairs kept in
 * first-seen order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommonUtils {

    public static String formatStackTrace(final StackTraceElement[] stack) {
        final StringBuilder builder = new StringBuilder();
        for (final StackTraceElement trace : stack) {
            builder.append("    at ");
            builder.append(trace.toString());
            builder.append("\n");
        }
        return builder.toString();
    }

    public static boolean isEmpty(final CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static Map<String, String> parseQuery(final Uri uri) {
        final String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }

        final Map<String, String> params = new LinkedHashMap<String, String>();
        int start = 0;

        do {
            int next = query.indexOf('&', start);
            final int end = (next == -1) ? query.length() : next;
            int separator = query.indexOf('=', start);
            // An '=' past the next '&' belongs to a later pair, so the separator is clamped to
            // end; e.g. for "a&b=1" at start 0, end is 1 and '=' is at 3, giving name "a" with
            // value "".
            if (separator > end || separator == -1) {
                separator = end;
            }

            final String name = query.substring(start, separator);
            // Pairs with an empty name are dropped; a repeated name keeps its first position but
            // takes its last value.
            if (!TextUtils.isEmpty(name)) {
                final String value = separator == end ? "" : query.substring(separator + 1, end);
                params.put(Uri.decode(name), Uri.decode(value));
            }

            start = end + 1;
        } while (start < query.length());

        // The result is read-only; a URI without a query yields an empty map.
        return Collections.unmodifiableMap(params);
    }

}
