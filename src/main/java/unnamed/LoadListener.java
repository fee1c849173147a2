/*
 * Five void callbacks; only onError carries data, an Exception.
 */
package unnamed;

public interface LoadListener {
    void onStart();
    void onError(Exception e);
    void onFinish();
    void onCancel();
    void onProgress();
}
