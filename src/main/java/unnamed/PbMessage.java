/*
 * A protocol-buffer-style message with six fields: name, email, time, size, enabled and count.
 * Each field has a has-flag that its setter sets to true. serializedSize and writeTo emit only
 * flagged fields, in field order 1 to 6. serializedSize stores its result in cachedSize, which
 * getTypeId returns, computing it first while it is still -1. mergeFrom reads tags into this
 * instance until tag 0 or an unhandled field, and parseFrom fills a new instance through the
 * inherited readFromBytes.
 */
package unnamed;

import java.io.IOException;

public final class PbMessage extends SerializableStruct {

    /**
     * The has-flags decide serialization, so a field explicitly set to its default value is still
     * written, while one never set is skipped.
     */
    public boolean hasName;
    public String name = "";

    public boolean hasEmail;
    public String email = "";

    public boolean hasTime;
    public long time = 0L;

    public boolean hasSize;
    public long size = 0L;

    public boolean hasEnabled;
    public boolean enabled = false;

    public boolean hasCount;
    public int count = 0;

    // 缓存的序列化长度，-1 表示尚未计算
    public int cachedSize = -1;

    public static PbMessage parseFrom(byte[] fileData) {
        PbMessage message = new PbMessage();
        message.readFromBytes(fileData);
        return message;
    }

    @Override
    public int serializedSize() {
        int serializedSize = 0;
        if (hasName()) {
            serializedSize += ByteArrayWriter.computeStringSize(1, getName());
        }
        if (hasEmail()) {
            serializedSize += ByteArrayWriter.computeStringSize(2, getEmail());
        }
        if (hasTime()) {
            serializedSize += ByteArrayWriter.computeLongSize(3, getTime());
        }
        if (hasSize()) {
            serializedSize += ByteArrayWriter.computeLongSize(4, getSize());
        }
        if (isEnabledField()) {
            serializedSize += ByteArrayWriter.computeBoolSize(5, isEnabled());
        }
        if (hasCount()) {
            serializedSize += ByteArrayWriter.computeIntSize(6, getCount());
        }
        // Setters do not reset this cache, so it reflects the fields as of the last serializedSize
        // call.
        this.cachedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public int getTypeId() {
        // Despite its name, getTypeId returns the cached serialized size, and calls serializedSize
        // only the first time.
        if (cachedSize < 0) {
            serializedSize();
        }
        return cachedSize;
    }

    @Override
    public SerializableStruct readFrom(ByteArrayReader byteArrayReader) {
        return this.mergeFrom(byteArrayReader);
    }

    @Override
    public void writeTo(ByteArrayWriter output) throws IOException {
        if (hasName()) {
            output.writeString(1, this.getName());
        }
        if (this.hasEmail()) {
            output.writeString(2, this.getEmail());
        }
        if (this.hasTime()) {
            output.writeLong(3, this.getTime());
        }
        if (this.hasSize()) {
            output.writeLong(4, this.getSize());
        }
        if (this.isEnabledField()) {
            output.writeBool(5, this.isEnabled());
        }
        if (this.hasCount()) {
            output.writeInt(6, this.getCount());
        }
    }


    /**
     * Merges into this instance: fields absent from the input keep their current values and flags,
     * and a tag seen twice keeps the last value.
     */
    public PbMessage mergeFrom(final ByteArrayReader input) {
        while (true) {
            // Each tag is (field number << 3) | wire type. For example, 10 = 1 << 3 | 2 is field 1
            // as length-delimited, and 24 = 3 << 3 | 0 is field 3 as varint. A tag of 0 means the
            // input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;

                case 10:
                    setName(input.readString());
                    break;

                case 18:
                    setEmail(input.readString());
                    break;

                case 24:
                    setTime(input.readLong());
                    break;

                case 32:
                    setSize(input.readLong());
                    break;

                case 40:
                    setEnabled(input.readBool());
                    break;

                case 48:
                    setCount(input.readInt());
                    break;

                default:
                    // Any other tag goes to hasField; a false result stops parsing and returns the
                    // fields read so far.
                    if (!hasField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public boolean hasName() {
        return hasName;
    }

    public String getName() {
        return name;
    }

    public PbMessage setName(String name) {
        hasName = true;
        this.name = name;
        return this;
    }

    public boolean hasEmail() {
        return hasEmail;
    }

    public String getEmail() {
        return this.email;
    }

    public PbMessage setEmail(String email) {
        hasEmail = true;
        this.email = email;
        return this;
    }

    public boolean hasTime() {
        return this.hasTime;
    }


    public long getTime() {
        return this.time;
    }

    public PbMessage setTime(long time2) {
        hasTime = true;
        this.time = time2;
        return this;
    }

    public boolean hasSize() {
        return this.hasSize;
    }

    public long getSize() {
        return this.size;
    }

    public PbMessage setSize(long size2) {
        hasSize = true;
        this.size = size2;
        return this;
    }


    /**
     * isEnabledField is the has-flag check for field 5, and isEnabled returns its value.
     */
    public boolean isEnabledField() {
        return this.hasEnabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public PbMessage setEnabled(boolean enabled2) {
        hasEnabled = true;
        this.enabled = enabled2;
        return this;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    public PbMessage setCount(int count2) {
        hasCount = true;
        this.count = count2;
        return this;
    }

}
