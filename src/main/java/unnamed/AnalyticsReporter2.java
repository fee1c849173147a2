/*
 * Contract for reporting events, pages and actions, each given a Context and a map of string keys
 * to string values.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public interface AnalyticsReporter2 {
    void reportEvent(final Context context, final HashMap<String, String> map);

    void reportPage(final Context context, final HashMap<String, String> map);

    void reportAction(final Context context, final HashMap<String, String> map);

}
