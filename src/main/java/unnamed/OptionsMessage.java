/*
 * Models a message with four optional scalar fields and a repeated string field, and converts it
 * to and from a tagged binary form through ByteArrayWriter and ByteArrayReader. Each setter
 * records presence in a has-flag. serializedSize and writeTo emit only the scalars whose flag is
 * set, plus every list item, and serializedSize stores its total in cachedSize for getCachedSize.
 * readFrom5 loops over incoming tags and routes each to a setter or to addItem, and both parseFrom
 * overloads start from a fresh instance.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsMessage extends SerializableStruct {

    /**
     * The has-flags, not these values, decide whether a scalar is encoded, so a field explicitly
     * set to 0 or false is still written.
     */
    public int code;
    public boolean enabled;
    public int count;
    public boolean flagged;
    public List<String> items;

    public boolean hasCode() {
        return hasCode;
    }

    public OptionsMessage setCode(int value) {
        hasCode = true;
        code = value;
        return this;
    }

    public int getCode() {
        return code;
    }

    public boolean hasEnabled() {
        return hasEnabled;
    }

    public OptionsMessage setEnabled(boolean value) {
        hasEnabled = true;
        enabled = value;
        return this;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public OptionsMessage setCount(int value) {
        hasCount = true;
        count = value;
        return this;
    }

    public int getCount() {
        return count;
    }

    public boolean hasFlagged() {
        return hasFlagged;
    }

    public OptionsMessage setFlagged(boolean value) {
        hasFlagged = true;
        flagged = value;
        return this;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public List<String> getItemsList() {
        return items;
    }

    /**
     * Nulls are rejected before the list is touched. The constructor starts with an immutable
     * empty list, so an empty list is swapped for a new ArrayList before adding; once it holds
     * items, add goes straight into it.
     */
    public OptionsMessage addItem(String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        if (items.isEmpty()) {
            items = new java.util.ArrayList<String>();
        }
        items.add(value);
        return this;
    }

    public int getItemsCount() {
        return items.size();
    }

    public OptionsMessage() {
        code = 0;
        enabled = false;
        count = 0;
        flagged = false;
        // -1 marks the size as not yet computed, which getCachedSize checks.
        items = Collections.emptyList();
        cachedSize = -1;
    }

    @Override
    public int getCachedSize() {
        // Computes on first use only; setters do not clear cachedSize, so a value cached before
        // later changes stays until serializedSize runs again.
        if (cachedSize < 0) {
            serializedSize();
        }
        return cachedSize;
    }

    @Override
    public int serializedSize() {
        int size = 0;
        if (hasCode()) {
            size += ByteArrayWriter.computeInt32Size(1, getCode());
        }
        if (hasEnabled()) {
            size += ByteArrayWriter.computeBoolSize(2, getEnabled());
        }
        if (hasCount()) {
            size += ByteArrayWriter.computeUInt32Size(3, getCount());
        }
        if (hasFlagged()) {
            size += ByteArrayWriter.computeBoolSize(4, getFlagged());
        }
        {
            // Strings add their payload sizes here, and then one tag byte per item is added: field
            // 5 with wire type 2 gives (5 << 3) | 2 = 42, below 128, so each tag fits in one byte,
            // and two items add 2 bytes.
            int dataSize = 0;
            for (String element : getItemsList()) {
                dataSize += ByteArrayWriter.computeStringSizeNoTag(element);
            }
            size += dataSize;
            size += 1 * getItemsList().size();
        }
        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(ByteArrayWriter output) throws IOException {
        if (hasCode()) {
            output.writeInt32(1, getCode());
        }
        if (hasEnabled()) {
            output.writeBool(2, getEnabled());
        }
        if (hasCount()) {
            output.writeUInt32(3, getCount());
        }
        if (hasFlagged()) {
            output.writeBool(4, getFlagged());
        }
        // Each element is written as its own field-5 entry, in list order.
        for (String element : getItemsList()) {
            output.writeString(5, element);
        }
    }

    @Override
    public SerializableStruct readFrom(ByteArrayReader input) {
        readFrom5(input);
        return this;
    }

    public OptionsMessage readFrom5(ByteArrayReader input) {
        while (true) {
            int tag = input.readTag();
            // A zero tag stops the loop and returns the message as filled so far.
            if (tag == 0) {
                break;
            }
            // Each tag is (field number << 3) | wire type.
            switch(tag) {
                // Unknown tags go to skipUnknownField; when it returns false, parsing stops and
                // the partly filled message is returned.
                default:
                    {
                        if (!skipUnknownField(input, tag)) {
                            return OptionsMessage.this;
                        }
                        break;
                    }
                // Worked values: 8 = 1 << 3 | 0, 16 = 2 << 3, 24 = 3 << 3 and 32 = 4 << 3 are
                // varint fields 1 to 4, and 42 = 5 << 3 | 2 is the length-delimited string field.
                case 8:
                    setCode(input.readInt32());
                    break;
                case 16:
                    setEnabled(input.readBool());
                    break;
                case 24:
                    setCount(input.readUInt32());
                    break;
                case 32:
                    setFlagged(input.readBool());
                    break;
                case 42:
                    // Repeated tag-42 entries append in wire order; a scalar tag seen twice keeps
                    // the last value, because each setter overwrites.
                    addItem(input.readString());
                    break;
            }
        }
        return this;
    }

    public static OptionsMessage parseFrom(ByteArrayReader input) {
        return new OptionsMessage().readFrom5(input);
    }

    /**
     * Unlike the reader overload, this one fills the message through the base class's
     * readFromBytes.
     */
    public static OptionsMessage parseFrom(byte[] b) {
        SerializableStruct message = new OptionsMessage();
        message.readFromBytes(b);
        return (OptionsMessage) message;
    }

    public boolean hasCode;

    public boolean hasEnabled;

    public boolean hasCount;

    public boolean hasFlagged;

    public int cachedSize;
}
