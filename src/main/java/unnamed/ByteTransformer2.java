/*
 * Encrypts the input with CryptoUtils.encrypt and turns that result into bytes with
 * ByteUtils.toBytes.
 */
package unnamed;

public final class ByteTransformer2 extends BaseTransform {
    public ByteTransformer2(BaseTransform baseTransform) {
        super(baseTransform);
    }

    @Override
    public final byte[] transform(byte[] input) {
        return ByteUtils.toBytes(CryptoUtils.encrypt(input));
    }
}
