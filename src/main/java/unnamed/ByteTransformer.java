/*
 * Transform stage that returns whatever ByteUtils.process produces for the given input bytes.
 */
package unnamed;

public final class ByteTransformer extends TransformStage {
    @Override
    public final byte[] transform(byte[] input) {
        return ByteUtils.process(input);
    }
}
