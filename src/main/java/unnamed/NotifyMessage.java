/*
 * Holds a message with a title, a summary and a nested SwitchConfigMessage payload, each with a
 * flag recording whether it was set. writeTo and serializedSize include a field only when its flag
 * is set, so the empty defaults are never written. mergeFrom reads tagged fields until it meets
 * tag 0 or an unhandled tag. serializedSize stores its total in memoizedSize, where -1 means not
 * yet computed.
 */
package unnamed;

import java.io.IOException;

public final class NotifyMessage extends SerializableStruct {

    public String title;
    public boolean hasTitle;
    public String summary;
    public boolean hasPayload;
    public SwitchConfigMessage payload;
    public boolean hasSummary;

    public int memoizedSize = -1;

    public NotifyMessage() {
        this.title = "";
        this.summary = "";
        this.payload = null;
    }

    public static NotifyMessage parseFrom(byte[] data) {
        NotifyMessage msg = new NotifyMessage();
        msg.readFromBytes(data);
        return msg;
    }

    @Override
    public int getTypeId() {
        // memoizedSize starts at -1, so the first call computes the size and later calls return
        // the stored value.
        if (memoizedSize < 0) {
            serializedSize();
        }
        return memoizedSize;
    }

    @Override
    public int serializedSize() {
        int size = 0 + (hasTitle() ? ByteArrayWriter.computeStringSize(1, getTitle()) : 0)
                + (hasSummary() ? ByteArrayWriter.computeStringSize(2, getSummary()) : 0)
                + (hasPayload() ? ByteArrayWriter.computeMessageSize(3, getPayload()) : 0);
        memoizedSize = size;
        return size;
    }

    @Override
    public SerializableStruct readFrom(ByteArrayReader reader) {
        return mergeFrom(reader);
    }

    @Override
    public void writeTo(ByteArrayWriter writer) throws IOException {
        if (hasTitle()) {
            writer.writeString(1, getTitle());
        }
        if (hasSummary()) {
            writer.writeString(2, getSummary());
        }
        if (hasPayload()) {
            writer.writeMessage(3, getPayload());
        }
    }

    public NotifyMessage mergeFrom(ByteArrayReader reader) {
        while (true) {
            int tag = reader.readTag();
            // Tags equal field number times 8 plus 2, so fields 1, 2 and 3 written by writeTo read
            // back as 10, 18 and 26; reading a field again overwrites the earlier value.
            switch(tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    setTitle(reader.readString());
                    break;
                }
                case 18: {
                    setSummary(reader.readString());
                    break;
                }
                case 26: {
                    SwitchConfigMessage tmp = new SwitchConfigMessage();
                    reader.readMessage(tmp);
                    setPayload(tmp);
                    break;
                }
                default: {
                    // An unknown tag continues the loop only when hasField returns true; otherwise
                    // reading stops and the message parsed so far is returned.
                    if (hasField(reader, tag)) break;
                    return this;
                }
            }
        }
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public NotifyMessage setTitle(String value) {
        this.hasTitle = true;
        this.title = value;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasSummary() {
        return hasSummary;
    }

    public NotifyMessage setSummary(String value) {
        this.hasSummary = true;
        this.summary = value;
        return this;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean hasPayload() {
        return hasPayload;
    }

    public NotifyMessage setPayload(SwitchConfigMessage value) {
        // Rejecting null keeps hasPayload true only alongside a non-null payload, which writeTo
        // passes to writeMessage.
        if (value == null) {
            throw new NullPointerException();
        }
        this.hasPayload = true;
        this.payload = value;
        return this;
    }

    public SwitchConfigMessage getPayload() {
        return this.payload;
    }
}
