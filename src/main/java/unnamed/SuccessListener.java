/*
 * Single-method callback handed a result of type TResult through onSuccess.
 */
package unnamed;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
