/*
 * A BaseTransform whose transform returns the same array it receives, unchanged.
 */
package unnamed;

public final class NoOpTransform extends BaseTransform {
    @Override
    public final byte[] transform(byte[] input) {
        return input;
    }
}
