/*
 * Holds an int code paired with a byte array; getData returns the stored array itself, not a copy.
 */
package unnamed;

public final class CodeBytes {

    public int code;
    public byte[] data;

    public CodeBytes(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public final int getCode() {
        return code;
    }

    public final byte[] getData() {
        return data;
    }

}
