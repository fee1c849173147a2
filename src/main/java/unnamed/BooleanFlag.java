/*
 * A chain node whose self-check passes exactly when its public value field is true.
 */
package unnamed;

public final class BooleanFlag extends ChainedNode {
    public boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean checkSelf() {
        return value;
    }
}
