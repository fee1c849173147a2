/*
 * A message with a single optional bytes field numbered 1, encoded in the protobuf style.
 * setBytesValue and mergeFrom record the value and mark it present. serializedSize stores its
 * result in cachedSize, and getTypeId reads it back. writeTo writes the field only when it is
 * marked present.
 */
package unnamed;

import java.io.IOException;

/**
 * Message holding a single optional bytes value in field 1.
 */
public final class ByteValueMessage extends SerializableStruct {

    public ImmutableBytes bytesValue;

    /**
     * Holds -1 until serializedSize runs, so a negative value means the size has not been computed
     * yet.
     */
    public int cachedSize;

    public ByteValueMessage() {
        this.bytesValue = ImmutableBytes.EMPTY;
        
        this.cachedSize = -1;
    }

    public static ByteValueMessage parseFrom(byte[] bytes) {
        SerializableStruct message = new ByteValueMessage();
        message.readFromBytes(bytes);
        return (ByteValueMessage) message;
    }

    @Override
    public int serializedSize() {
        // Stays 0 when no value is set, so an unset message encodes to zero bytes.
        int i = 0;

        if (this.hasValue()) {
            i = 0 + ProtoWriter.computeBytesSize(1, this.getBytesValue());
        }
        this.cachedSize = i;
        return i;
    }

    public ImmutableBytes getBytesValue() {
        return this.bytesValue;
    }

    @Override
    public int getTypeId() {
        // Reports the cached encoded size, and computes it first on the first call. Later changes
        // to bytesValue do not refresh the cache.
        if (this.cachedSize < 0) {
            serializedSize();
        }
        return this.cachedSize;
    }

    public ByteValueMessage setBytesValue(ImmutableBytes value) {
        // The value counts as present even if it is empty, so an empty bytes value is still
        // written out.
        this.valueSet = true;

        this.bytesValue = value;
        return this;
    }

    public boolean hasValue() {
        return this.valueSet;
    }

    public boolean valueSet;

    public ByteValueMessage mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted and ends the merge.
            if (tag != 0) {
                // 10 is field 1 with wire type 2, which is length-delimited ((1 << 3) | 2). Every
                // other tag goes to hasField, and a false result stops the merge.
                if (tag != 10) {
                    if (!hasField(input, tag)) {
                        return this;
                    }
                } else {
                    setBytesValue(input.readBytes());
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public SerializableStruct readFrom(ProtoReader input) {
        return mergeFrom(input);
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        if (hasValue()) {
            output.writeBytes(1, getBytesValue());
        }
    }
}
