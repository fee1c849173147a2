/*
 * A single-method callback that receives the observer passed to subscribe.
 */
package unnamed;

@FunctionalInterface
public interface OnSubscribe<T> {
    void subscribe(Observer<? super T> observer);
}
