/*
 * Lets callers register and unregister Listener2 instances for layout callbacks.
 */
package unnamed;

public interface LayoutCallback {

    void addCallback(Listener2 listener2);

    void removeCallback(Listener2 listener2);
}
