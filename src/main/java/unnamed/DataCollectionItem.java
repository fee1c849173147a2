/*
 * Serializable record of a collected item: a timestamp, a BroadcastAction type and a content
 * string, written to and read from a Protocol field by field. write runs validate before emitting
 * anything, and read finishes by requiring the timestamp bit and then running validate, so an item
 * without collectionType or content cannot be written or fully read. Because collectedAt is a
 * primitive long, its presence is tracked in issetBits. compareItems and equalsItem give ordering
 * and equality on the three fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;

public class DataCollectionItem implements TBase, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("DataCollectionItem");
    /**
     * Each descriptor pairs a field id with its wire type code. read checks the code against the
     * same values: 10 is read with readI64, 8 with readI32 and 11 with readString.
     */
    public static final TField COLLECTED_AT_FIELD_DESC = new TField("", (byte) 10, (short) 1);
    public static final TField COLLECTION_TYPE_FIELD_DESC = new TField("", (byte) 8, (short) 2);
    public static final TField CONTENT_FIELD_DESC = new TField("", (byte) 11, (short) 3);
    public long collectedAt;
    public BroadcastAction collectionType;
    public String content;
    /**
     * Bit 0 records whether collectedAt was assigned. A long has no null, so it needs this flag;
     * setCollectedAt and read both set it.
     */
    public BitSet issetBits = new BitSet(1);

    public DataCollectionItem setContent(String str) {
        this.content = str;
        return this;
    }

    /**
     * Orders first by class name when the classes differ, then field by field: the presence flags
     * are compared first and the values only when both sides have the field.
     */
    public int compareItems(DataCollectionItem dataCollectionItem) {
        if (!DataCollectionItem.class.equals(dataCollectionItem.getClass())) {
            return DataCollectionItem.class.getName().compareTo(dataCollectionItem.getClass().getName());
        }
        // Boolean.compareTo places false before true, so an item without the field sorts first.
        // For example, if this item has collectedAt set and the other does not, the result is 1.
        int compareTo = Boolean.valueOf(isCollectedAtSet()).compareTo(Boolean.valueOf(dataCollectionItem.isCollectedAtSet()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isCollectedAtSet() && (compareTo = CompareUtils.compareLongs(this.collectedAt, dataCollectionItem.collectedAt)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isCollectionTypeSet()).compareTo(Boolean.valueOf(dataCollectionItem.isCollectionTypeSet()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isCollectionTypeSet() && (compareTo = CompareUtils.compareComparables(this.collectionType, dataCollectionItem.collectionType)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isContentSet()).compareTo(Boolean.valueOf(dataCollectionItem.isContentSet()));
        if (compareTo != 0) {
            return compareTo;
        }
        return !isContentSet() ? 0 : CompareUtils.compareStrings(this.content, dataCollectionItem.content);
    }

    /**
     * Sets the bit along with the value. Assigning the public field directly leaves the bit clear,
     * and read then rejects such data.
     */
    public DataCollectionItem setCollectedAt(long j) {
        this.collectedAt = j;
        setCollectedAtSet(true);
        return this;
    }

    @Override
    public void write(Protocol protocol) throws TException {
        // Validation runs before any bytes go out, so a missing collectionType or content throws
        // without leaving a partial struct on the protocol.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // collectedAt is written whether or not its bit is set, so an unset value goes out as 0.
        protocol.writeFieldBegin(COLLECTED_AT_FIELD_DESC);
        protocol.writeI64(this.collectedAt);
        protocol.writeFieldEnd();
        // Once validate has passed, collectionType and content are both non-null, so these guards
        // hold on every write that reaches them.
        if (this.collectionType != null) {
            protocol.writeFieldBegin(COLLECTION_TYPE_FIELD_DESC);
            // The enum goes on the wire as its integer getValue and comes back through
            // BroadcastAction.findByValue in read.
            protocol.writeI32(this.collectionType.getValue());
            protocol.writeFieldEnd();
        }
        if (this.content != null) {
            protocol.writeFieldBegin(CONTENT_FIELD_DESC);
            protocol.writeString(this.content);
            protocol.writeFieldEnd();
        }
        // The stop marker is what the read loop detects as field type 0 to end the struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // Type 0 marks the end of the fields. The required checks run only here, after every
            // field has been consumed.
            if (field.fieldType == (byte) 0) {
                protocol.readStructEnd();
                // Only the bit shows that the timestamp arrived, since a missing field would
                // otherwise leave a silent 0.
                if (!isCollectedAtSet()) {
                    throw new ValidationException("Required field 'collectedAt' was not found in serialized data! Struct: " + toString());
                }
                validate();
                return;
            }
            switch (field.fieldId) {
                case (short) 1:
                    // A known id that arrives with an unexpected type is skipped instead of
                    // misread, so the stream stays aligned.
                    if (field.fieldType != (byte) 10) {
                        TProtocolUtil.skip(protocol, field.fieldType);
                        break;
                    }
                    this.collectedAt = protocol.readI64();
                    setCollectedAtSet(true);
                    break;
                case (short) 2:
                    if (field.fieldType != (byte) 8) {
                        TProtocolUtil.skip(protocol, field.fieldType);
                        break;
                    } else {
                        // If findByValue yields null for an unrecognised number, the validate call
                        // at the end rejects the item.
                        this.collectionType = BroadcastAction.findByValue(protocol.readI32());
                        break;
                    }
                case (short) 3:
                    if (field.fieldType != (byte) 11) {
                        TProtocolUtil.skip(protocol, field.fieldType);
                        break;
                    } else {
                        this.content = protocol.readString();
                        break;
                    }
                // Unknown field ids are skipped, so data that carries extra fields still parses.
                default:
                    TProtocolUtil.skip(protocol, field.fieldType);
                    break;
            }
            protocol.readFieldEnd();
        }
    }

    public DataCollectionItem setCollectionType(BroadcastAction broadcastAction) {
        this.collectionType = broadcastAction;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * collectedAt is not checked here because a long always has a value; its presence is enforced
     * in read through the bit.
     */
    public void validate() throws ValidationException {
        if (this.collectionType == null) {
            throw new ValidationException("Required field 'collectionType' was not present! Struct: " + toString());
        } else if (this.content == null) {
            throw new ValidationException("Required field 'content' was not present! Struct: " + toString());
        }
    }

    public boolean isCollectedAtSet() {
        return this.issetBits.get(0);
    }

    public void setCollectedAtSet(boolean z) {
        this.issetBits.set(0, z);
    }

    public boolean equalsItem(DataCollectionItem dataCollectionItem) {
        // collectedAt is compared as a raw value with no regard to its bit. An unset 0 therefore
        // equals an explicitly set 0, unlike in compareItems.
        if (dataCollectionItem == null || this.collectedAt != dataCollectionItem.collectedAt) {
            return false;
        }
        boolean isCollectionTypeSet = isCollectionTypeSet();
        boolean isCollectionTypeSet2 = dataCollectionItem.isCollectionTypeSet();
        // The item is unequal when exactly one side has collectionType, or when both have it and
        // the values differ. Two items that both lack it pass this check.
        if ((isCollectionTypeSet || isCollectionTypeSet2) && !(isCollectionTypeSet && isCollectionTypeSet2 && this.collectionType.equals(dataCollectionItem.collectionType))) {
            return false;
        }
        isCollectionTypeSet = isContentSet();
        isCollectionTypeSet2 = dataCollectionItem.isContentSet();
        return (!isCollectionTypeSet && !isCollectionTypeSet2) || (isCollectionTypeSet && isCollectionTypeSet2 && this.content.equals(dataCollectionItem.content));
    }

    public boolean isCollectionTypeSet() {
        return this.collectionType != null;
    }

    public boolean isContentSet() {
        return this.content != null;
    }

    /**
     * A non-DataCollectionItem argument fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        return compareItems((DataCollectionItem) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof DataCollectionItem) {
            return equalsItem((DataCollectionItem) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals for every pair of items.
        return 0;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order, writing absent references as the text
        // null, for example DataCollectionItem(collectedAt:5, collectionType:null, content:x).
        StringBuilder stringBuilder = new StringBuilder("DataCollectionItem");
        stringBuilder.append("(");
        stringBuilder.append("collectedAt");
        stringBuilder.append(":");
        stringBuilder.append(this.collectedAt);
        stringBuilder.append(", ");
        stringBuilder.append("collectionType");
        stringBuilder.append(":");
        BroadcastAction broadcastAction = this.collectionType;
        if (broadcastAction == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(broadcastAction);
        }
        stringBuilder.append(", ");
        stringBuilder.append("content");
        stringBuilder.append(":");
        String str = this.content;
        if (str == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(str);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
