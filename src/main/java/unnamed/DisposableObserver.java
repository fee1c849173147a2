/*
 * Combines BasicQueue and Disposable and adds requestFusion, which takes and returns an int mode.
 */
package unnamed;

public interface DisposableObserver<T> extends BasicQueue<T>, Disposable {
    int requestFusion(int mode);
}
