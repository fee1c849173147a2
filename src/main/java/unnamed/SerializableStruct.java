/*
 * Base for structs that encode to and decode from byte arrays through ProtoInputStream and
 * ProtoOutputStream. Subclasses supply readFrom, writeTo, serializedSize and getTypeId, and the
 * helpers here wrap the arrays in streams around those calls.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableStruct {
  public abstract SerializableStruct readFrom(ProtoInputStream in);

  public abstract void writeTo(ProtoOutputStream out) throws IOException;

  public abstract int serializedSize();

  public abstract int getTypeId();

  public SerializableStruct readFromBytes(byte[] bytesBuf) throws DecodeException {
    readFromBytesRange(bytesBuf, 0, bytesBuf.length);
    return this;
  }

  /**
   * Decodes len bytes from start. A DecodeException reaches the caller as is, while any other
   * IOException is turned into a RuntimeException.
   */
  public SerializableStruct readFromBytesRange(byte[] bytesBuf, int start, int len) throws DecodeException {
    try {
      ProtoInputStream in = ProtoInputStream.newInstance(bytesBuf, start, len);
      readFrom(in);
      in.checkLastTagWas(0);
    } catch (DecodeException e) {
      throw e;
    } catch (IOException e) {
      throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
    }
    return this;
  }

  public void writeToBytesRange(byte[] bytesBuf, int off, int len) {
    try {
      ProtoOutputStream out = ProtoOutputStream.newInstance(bytesBuf, off, len);
      writeTo(out);
      out.checkNoSpaceLeft();
    } catch (IOException e) {
      throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).");
    }
  }

  public boolean hasField(ProtoInputStream in, int tag) {
    return in.isFieldPresent(tag);
  }

  /**
   * serializedSize and writeTo have to agree, since the array is sized by one and filled by the
   * other.
   */
  public byte[] toBytes() {
    int size = serializedSize();
    byte[] result = new byte[size];
    writeToBytesRange(result, 0, size);
    return result;
  }

}
