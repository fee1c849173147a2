/*
 * A push-style producer whose subscribe method registers an observer that consumes values of type
 * T.
 */
package unnamed;

public interface Source<T> {
    void subscribe(Observer<? super T> observer);
}
