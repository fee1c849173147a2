/*
 * Reads one 16-byte entry of two 64-bit values in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairEntry extends OffsetEntry {

  public LongPairEntry(DataReader reader, FileHeader header, long offset, int index)
      throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Entry n starts at offset + n*16; index 2 reads at offset+32 and offset+40.
    long start = offset + (index * 16);
    first = reader.readLong(buffer, start);
    second = reader.readLong(buffer, start + 8);
  }
}
