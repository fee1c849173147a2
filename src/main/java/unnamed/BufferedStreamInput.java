/*
 * Wraps a ByteSource so callers can read it and also look ahead without consuming bytes. Peeked
 * bytes are kept in buffer, where index 0 always sits at position. bufferLength counts the valid
 * bytes and bufferPos is the peek offset, so the peek position is position + bufferPos. Reads and
 * skips first consume from the front of buffer, which rewinds the peek offset to zero, and they go
 * to the source only when nothing is buffered. Peeks append source bytes after the buffered ones.
 * Every source access goes through readFromSource, which checks for interruption and decides when
 * the end of stream is an error.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class BufferedStreamInput implements ExtractorInput {
    /**
     * Holds bytes already fetched by peeks but not yet consumed; buffer[0] is the byte at
     * position.
     */
    public byte[] buffer;
    public int bufferLength;
    /**
     * Peek offset into buffer; it is reset to 0 whenever buffered bytes are discarded.
     */
    public int bufferPos;
    public final long length;
    public long position;
    /**
     * Target for skipped bytes that are thrown away, so skipping from the source never grows
     * buffer.
     */
    public final byte[] scratch;
    public final ByteSource source;

    public BufferedStreamInput(ByteSource byteSource, long startPosition, long streamLength) {
        source = byteSource;
        position = startPosition;
        length = streamLength;
        buffer = new byte[65536];
        scratch = new byte[4096];
    }

    @Override
    public void resetPeekPosition() {
        bufferPos = 0;
    }

    @Override
    public int skipBytes(int count) throws IOException, InterruptedException {
        // Buffered bytes are skipped first and the source is read only when none are buffered. One
        // call therefore skips at most bufferLength bytes, or at most scratch.length bytes.
        int bytesSkipped = skipBuffered(count);
        if (bytesSkipped == 0) {
            byte[] scratchBuffer = scratch;
            bytesSkipped = readFromSource(scratchBuffer, 0, Math.min(count, scratchBuffer.length), 0, true);
        }
        commitRead(bytesSkipped);
        return bytesSkipped;
    }

    @Override
    public void advancePeekFully(int count) throws IOException, InterruptedException {
        advancePeek(count, false);
    }

    @Override
    public void skipFully(int count) throws IOException, InterruptedException {
        skipFromSource(count, false);
    }

    @Override
    public int read(byte[] target, int offset, int count) throws IOException, InterruptedException {
        // Each call uses only one of the two sources: if anything is buffered, the result is just
        // those bytes, up to count.
        int bytesRead = drainBuffer(target, offset, count);
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, count, 0, true);
        }
        commitRead(bytesRead);
        return bytesRead;
    }

    @Override
    public int readBuffered(byte[] target, int offset, int count) throws IOException, InterruptedException {
        // Grows buffer so that bufferPos + count fits before any source bytes are written into it.
        ensureBufferCapacity(count);
        int remaining = bufferLength - bufferPos;
        int bytesRead;
        if (remaining == 0) {
            // With nothing past the peek offset, new source bytes are appended at bufferPos and
            // counted in bufferLength. They stay buffered, so a later read returns them again from
            // index 0.
            bytesRead = readFromSource(buffer, bufferPos, count, 0, true);
            if (bytesRead == -1) {
                return -1;
            }
            bufferLength += bytesRead;
        } else {
            bytesRead = Math.min(count, remaining);
        }
        System.arraycopy(buffer, bufferPos, target, offset, bytesRead);
        bufferPos += bytesRead;
        return bytesRead;
    }

    @Override
    public boolean readFullyOrEnd(byte[] target, int offset, int count, boolean allowEnd) throws IOException, InterruptedException {
        int bytesRead;
        // The loop accumulates into bytesRead: first the buffered part, then source reads that
        // continue at offset + bytesRead. End of stream yields -1 only when nothing at all was
        // read and allowEnd is set; a stream that ends part way through throws EOFException.
        for (bytesRead = drainBuffer(target, offset, count); bytesRead < count && bytesRead != -1; bytesRead = readFromSource(target, offset, count, bytesRead, allowEnd)) {
        }
        commitRead(bytesRead);
        if (bytesRead != -1) {
            return true;
        }
        return false;
    }

    @Override
    public void peekFully(byte[] target, int offset, int count) throws IOException, InterruptedException {
        peekFullyOrEnd(target, offset, count, false);
    }

    @Override
    public boolean peekFullyOrEnd(byte[] target, int offset, int count, boolean allowEnd) throws IOException, InterruptedException {
        if (!advancePeek(count, allowEnd)) {
            return false;
        }
        // advancePeek has already moved bufferPos past the requested bytes, so they lie at
        // bufferPos - count.
        System.arraycopy(buffer, bufferPos - count, target, offset, count);
        return true;
    }

    @Override
    public boolean advancePeek(int count, boolean allowEnd) throws IOException, InterruptedException {
        ensureBufferCapacity(count);
        int peekBufferRemaining = bufferLength - bufferPos;
        // peekBufferRemaining is passed to readFromSource as the running total, so each read fills
        // in after what is already buffered. For example, with 3 bytes past bufferPos and count
        // 10, the source is asked for 7 bytes written at bufferPos + 3.
        while (peekBufferRemaining < count) {
            peekBufferRemaining = readFromSource(buffer, bufferPos, count, peekBufferRemaining, allowEnd);
            if (peekBufferRemaining == -1) {
                return false;
            }
            // bufferLength must cover every byte now available past the peek offset.
            bufferLength = bufferPos + peekBufferRemaining;
        }
        bufferPos += count;
        return true;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return position + ((long) bufferPos);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void readFully(byte[] target, int offset, int count) throws IOException, InterruptedException {
        readFullyOrEnd(target, offset, count, false);
    }

    public final void ensureBufferCapacity(int count) {
        int requiredCapacity = bufferPos + count;
        byte[] current = buffer;
        // Grow the buffer when the peek would run past its end
        if (requiredCapacity > current.length) {
            // The candidate size is double the current length, with bounds derived from the
            // required capacity (a requirement of 70000 gives 135536 and 594288). The existing
            // bytes are copied into the new array.
            int newCapacity = BuildInfo.constrainValue(current.length * 2, 65536 + requiredCapacity, requiredCapacity + 524288);
            buffer = Arrays.copyOf(buffer, newCapacity);
        }
    }

    public final void commitRead(int bytesRead) {
        // -1 signals end of stream and must not move position.
        if (bytesRead != -1) {
            position += (long) bytesRead;
        }
    }

    public final int readFromSource(byte[] target, int offset, int count, int bytesRead, boolean allowEnd) throws InterruptedException, IOException {
        // Thread.interrupted also clears the interrupt flag before the exception is thrown.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int startingBytesRead = bytesRead;
        // bytesRead is both the write offset within target and the count already gathered; the
        // returned value is the new cumulative total.
        int totalRead = source.read(target, offset + bytesRead, count - bytesRead);
        // Reaching the end after some bytes were gathered, or when the end is not allowed, raises
        // EOFException. Only a clean end with nothing gathered returns -1.
        if (totalRead != -1) {
            totalRead += startingBytesRead;
        } else if (startingBytesRead != 0 || !allowEnd) {
            throw new EOFException();
        } else {
            totalRead = -1;
        }
        return totalRead;
    }

    public final int drainBuffer(byte[] target, int offset, int count) {
        int bytesBuffered = bufferLength;
        if (bytesBuffered == 0) {
            return 0;
        }
        int bytesRead = Math.min(bytesBuffered, count);
        // Buffered data always starts at index 0, so draining copies from there regardless of the
        // peek offset.
        System.arraycopy(buffer, 0, target, offset, bytesRead);
        discardBuffered(bytesRead);
        return bytesRead;
    }

    public boolean skipFromSource(int count, boolean allowEnd) throws IOException, InterruptedException {
        int bytesSkipped = skipBuffered(count);
        while (bytesSkipped < count) {
            byte[] scratchBuffer = scratch;
            // With a 4096-byte scratch and count 10000, the first pass asks for 4096 bytes. After
            // 4096 have been skipped, skipSize is 8192, so 4096 more are requested and again
            // written at scratch[0].
            int skipSize = Math.min(count, scratchBuffer.length + bytesSkipped);
            // The negative offset makes every read land at the start of the scratch buffer
            bytesSkipped = readFromSource(scratchBuffer, -bytesSkipped, skipSize, bytesSkipped, allowEnd);
            if (bytesSkipped == -1) {
                break;
            }
        }
        commitRead(bytesSkipped);
        if (bytesSkipped != -1) {
            return true;
        }
        return false;
    }

    public final int skipBuffered(int count) {
        int bytesSkipped = Math.min(bufferLength, count);
        discardBuffered(bytesSkipped);
        return bytesSkipped;
    }

    public final void discardBuffered(int bytesConsumed) {
        // Consumed bytes are removed from the front: the retained tail moves to index 0 and the
        // peek offset restarts at 0.
        int retainedBytes = bufferLength - bytesConsumed;
        bufferLength = retainedBytes;
        bufferPos = 0;
        byte[] neededBuffer = buffer;
        // Shrink the buffer when it is far larger than the retained data
        if (retainedBytes < neededBuffer.length - 524288) {
            neededBuffer = new byte[(retainedBytes + 65536)];
        }
        System.arraycopy(buffer, bytesConsumed, neededBuffer, 0, bufferLength);
        buffer = neededBuffer;
    }
}
