/*
 * Holds one public mutable int field that callers read and write directly.
 */
package unnamed;

public final class Counter {

    public int value;
}
