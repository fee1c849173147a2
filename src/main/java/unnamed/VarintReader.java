package unnamed;

import java.io.IOException;

public final class VarintReader {

  public static final long[] masks = {0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1};

  public final byte[] buffer = new byte[8];

  public int state;
  public int length;

  // Returns the length of the most recently parsed varint.
  public int getLength() {
    return length;
  }

  // Returns the varint read as long, -1 if its first byte could not be read, or -2 if it is longer than maxAllowedLength.
  public long readVarint(ExtractorInput source, boolean allowEndOfInput, boolean removeLengthMask,
      int maxAllowedLength) throws IOException, InterruptedException {
    // State 1 means the first byte and length are already known, so a call that threw during the
    // rest of the read resumes without rereading the first byte.
    if (state == 0) {
      if (!source.readFully(buffer, 0, 1, allowEndOfInput)) {
        return -1;
      }
      length = findLengthMask(buffer[0] & 0xFF);
      if (length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }
    // The first byte is already consumed here and the remaining bytes are left unread.
    if (length > maxAllowedLength) {
      state = 0;
      return -2;
    }
    if (length != 1) {
      source.readFully(buffer, 1, length - 1);
    }
    state = 0;
    return decodeVarint(buffer, length, removeLengthMask);
  }

  public void reset() {
    state = 0;
    length = 0;
  }

  /**
   * The highest set bit gives the length: 0x40 gives 2, and a zero byte gives -1.
   */
  public static int findLengthMask(int firstByte) {
    for (int i = 0; i < masks.length; i++) {
      if ((firstByte & masks[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * Example: bytes 0x40 0x05 with the mask removed give 0x0005, which is 5.
   */
  public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
    long value = bytes[0] & 0xFF;
    // Clear the length mask bit from the first byte if requested.
    if (removeLengthMask) {
      value &= ~masks[length - 1];
    }
    for (int i = 1; i < length; i++) {
      value <<= 8;
      value |= bytes[i] & 0xFF;
    }
    return value;
  }
}
