/*
 * Pairs a fixed-capacity little-endian heap buffer with a writer over it; finish passes the buffer
 * to the writer's flush and returns this builder for chaining.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteBufferBuilder {
    public ByteBuffer buffer;

    public BufferWriter writer;

    public ByteBufferBuilder(int capacity) {
        this.buffer = ByteBuffer.allocate(capacity);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.writer = new BufferWriter(buffer);
    }


    public final ByteBufferBuilder finish() {
        writer.flush(buffer);
        return this;
    }
}
