/*
 * Byte payload paired with a flag telling whether it is compressed.
 */
package unnamed;

public final class Payload {
    public boolean compressed;
    public byte[] payload;

    public Payload(final boolean compressed, final byte[] payload) {
        this.compressed = compressed;
        this.payload = payload;
    }
}
