/*
 * Generic callback with success and failure methods, both carrying a value of type S.
 */
package unnamed;

public interface ResultCallback<S> {
    void onSucceed(S data);

    void onFail(S data);
}
