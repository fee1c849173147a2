/*
 * Collects strings as separate chunks in a concurrent queue and keeps a running character total
 * alongside them. Later, writeTo streams all chunks to a Writer through a caller-supplied char
 * buffer. append and clear update both the queue and the counter, while writeTo and iteration read
 * the queue in insertion order.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ChunkedStringBuffer implements Iterable<String> {

    public ConcurrentLinkedQueue<String> chunks = null;
    public AtomicInteger totalLength = null;

    public ChunkedStringBuffer() {
        chunks = new ConcurrentLinkedQueue<>();
        totalLength = new AtomicInteger(0);
    }

    public int length() {
        return totalLength.get();
    }

    public int append(String str) {
        int len = str.length();
        chunks.add(str);
        // Returns the total after this append; for example, appending "abc" when the length is 5
        // returns 8.
        return totalLength.addAndGet(len);
    }

    public void writeTo(final Writer writer, final char[] buffer) throws IOException {
        // A missing writer or an empty buffer makes this a no-op, so nothing is written or
        // flushed.
        if (writer == null || buffer == null || buffer.length == 0)
            return;
        int buffLen = buffer.length;
        // free space left in the buffer.
        int tsize = buffLen;
        int b = 0;
        for (String chunk : this) {
            int cLen = chunk.length();
            int cOff = 0;
            while (cLen > 0) {
                // Copies as much of the chunk as fits. With a 4-char buffer already holding 3
                // chars and a 5-char chunk, 1 char is copied and the full buffer is written. The
                // remaining 4 chars then fill the buffer again and are written on the next pass.
                int fillN = Math.min(tsize, cLen);
                int sOff = cOff + fillN;
                chunk.getChars(cOff, sOff, buffer, b);
                tsize -= fillN;
                b += fillN;
                cLen -= fillN;
                cOff = sOff;
                //buffer is full, flush it!
                if (tsize == 0) {
                    writer.write(buffer, 0, buffLen);
                    tsize = buffLen;
                    b = 0;
                }
            }
        }
        if (b > 0) {//kept some valid chars, flush here.
            writer.write(buffer, 0, b);
        }
        writer.flush();
    }

    public void clear() {
        chunks.clear();
        totalLength.set(0);
    }

    @Override
    public Iterator<String> iterator() {
        return chunks.iterator();
    }
}
