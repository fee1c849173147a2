/*
 * Callback that receives a PushConnection task's outcome: success, error, a retry attempt with its
 * cause, or cancellation.
 */
package unnamed;

public interface TaskCallback {
    void onSuccess(PushConnection result);
    void onError(PushConnection task, Exception exception);
    void onRetry(PushConnection task, int attempt, Exception exception);
    void onCancel(PushConnection task);

}
