/*
 * Static holder for one Transformer. setService ignores null, so a set service can't be cleared,
 * and init does nothing.
 */
package unnamed;

public final class ServiceHolder {
    public static volatile Transformer service;
    public static boolean initialized;

    public static void init() {
    }

    public static void setService(Transformer settings) {
        if (settings != null) {
            service = settings;
        }

    }

    public static Transformer getService() {
        return service;
    }
}
