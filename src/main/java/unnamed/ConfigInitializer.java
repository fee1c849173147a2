/*
 * Construction feeds the Context's ConfigSource items into a new ClassIndex.
 */
package unnamed;

import android.content.Context;

public class ConfigInitializer extends BaseHandler {
    public ConfigInitializer(Context context) {
        new ClassIndex(new ConfigSource(context).getItems());
    }
}
