package unnamed;

import android.content.Context;

/**
 * An abstract factory that makes a Connection from a Context and a string.
 */
public abstract class SessionFactory {

    public abstract Connection create(Context context, String str);
}
