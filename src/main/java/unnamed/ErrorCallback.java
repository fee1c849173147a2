/*
 * Callback that receives an error report made of a level, tag, message and throwable.
 */
package unnamed;

public interface ErrorCallback {
    void onError(int level, String tag, String msg, Throwable tr);
}
