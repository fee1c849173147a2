/*
 * Holds one shared lock object; loading the class also reads two BroadcastAction action values.
 */
package unnamed;

public class BroadcastConstants {
    public static final Object lock = new Object();

    static {
        String.valueOf(BroadcastAction.BroadcastActionRestarted.getAction());
        String.valueOf(BroadcastAction.BroadcastActionChanged.getAction());
    }
}
