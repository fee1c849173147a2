/*
 * Callback interface whose single method, onComplete, receives a Task3 carrying a TResult.
 */
package unnamed;

public interface OnCompleteListener<TResult> {

    void onComplete(Task3<TResult> task);

}
