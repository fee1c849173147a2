/*
 * Abstract source that supplies one int through getValue.
 */
package unnamed;

public abstract class ValueSource {

    public abstract int getValue();
}
