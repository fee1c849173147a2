/*
 * Stateless Holder with one shared instance; the private constructor blocks any other instance.
 */
package unnamed;

public final class EmptyHolder2  implements Holder {
    public static final EmptyHolder2  INSTANCE = new EmptyHolder2();

    private EmptyHolder2() {
    }
}
