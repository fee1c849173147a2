/*
 * Callback interface whose one method, call, takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback3 {
    void call();
}
