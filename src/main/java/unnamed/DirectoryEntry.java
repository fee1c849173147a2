/*
 * Reads one fixed-size table entry into the inherited type, fileOffset, address and size fields,
 * decoding 4-byte words in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DirectoryEntry extends TableEntry {

    public DirectoryEntry(DataReader reader, FileHeader fileHeader, long pos) throws IOException{
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(fileHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry start: with tableOffset 64, entrySize 40 and pos 2 this is 64 + 2*40 = 144, and
        // the fields are read at +0, +4, +8 and +20.
        long offset = fileHeader.tableOffset + pos * fileHeader.entrySize;
        type = reader.readWord(byteBuffer, offset);
        fileOffset = reader.readWord(byteBuffer, 4 + offset);
        address = reader.readWord(byteBuffer, offset + 8);
        size = reader.readWord(byteBuffer, offset + 20);
    }
}
