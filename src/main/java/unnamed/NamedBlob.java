/*
 * Pairs a name with a byte array, and cloning copies the array so the copies share no bytes.
 */
package unnamed;

public class NamedBlob extends Blob {

  public final String name;
  public final byte[] data;

  public NamedBlob(String name, byte[] data) {
    this.name = name;
    this.data = data;
  }

  public byte[] getData() {
    return data;
  }

  @Override
  public NamedBlob clone() {
    return new NamedBlob(name, (byte[]) data.clone());
  }
}
