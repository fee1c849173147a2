/*
 * Contract for objects that expose a string key through getKey.
 */
package unnamed;

public interface KeyProvider {
    String getKey();
}
