/*
 * Wraps a byte array as a Blob that can be built directly from bytes or from a Base64 string, and
 * compares and hashes by array contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class BinaryBlob extends Blob {
    public final byte[] bytes;

    public BinaryBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    public BinaryBlob(String str) throws IOException {
        // Whitespace such as line breaks is stripped first, so wrapped text decodes the same as
        // one unbroken line.
        this.bytes = Base64Decoder.decode(str.replaceAll("\\s+", ""), 4);
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public BinaryBlob clone() {
        return new BinaryBlob((byte[])this.bytes.clone());
    }

    @Override
    public boolean equals(Object object) {
        boolean z;
        // The exact-class check means a subclass instance never equals a BinaryBlob, even with
        // identical bytes.
        if (object != null && object.getClass().equals(BinaryBlob.class) && Arrays.equals(((BinaryBlob)object).bytes, this.bytes)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Equal byte contents always give equal hashes, which keeps this consistent with equals.
        return 335 + Arrays.hashCode(this.bytes);
    }
}
