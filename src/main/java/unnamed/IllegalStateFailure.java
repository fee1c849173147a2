/*
 * An IllegalStateException subtype that carries only a message and has a fixed serialization id.
 */
package unnamed;

public final class IllegalStateFailure extends IllegalStateException {

    public static final long serialVersionUID = 1644750035281290266L;

    public IllegalStateFailure(String msg) {
        super(msg);
    }
}
