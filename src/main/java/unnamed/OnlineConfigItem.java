/*
 * Holds one configuration entry: a numeric key and type, a clear flag, and a value carried as an
 * int, long, string or bool. It converts that entry to and from a Thrift protocol stream.
 * Primitive fields record their presence as bits in setFlags, while stringValue counts as present
 * whenever it is non-null. read sets those bits as each field arrives, and write, toString,
 * isEqualTo and compareFieldsTo all check the same presence tests, so unset fields are left out of
 * the output and sort first.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;

/**
 * Implements TBase, so a Thrift Protocol drives read and write; compareTo takes an Object and
 * casts it, so only OnlineConfigItem arguments can be compared.
 */
public class OnlineConfigItem implements TBase, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("OnlineConfigItem");
    /**
     * Each descriptor pairs a Thrift wire type code with a field id: 8 is i32, 10 is i64, 11 is
     * string and 2 is bool. write emits these pairs and read accepts only the same id and type
     * combinations.
     */
    public static final TField KEY_FIELD_DESC = new TField("", (byte) 8, (short) 1);
    public static final TField TYPE_FIELD_DESC = new TField("", (byte) 8, (short) 2);
    public static final TField CLEAR_FIELD_DESC = new TField("", (byte) 2, (short) 3);
    public static final TField INT_VALUE_FIELD_DESC = new TField("", (byte) 8, (short) 4);
    public static final TField LONG_VALUE_FIELD_DESC = new TField("", (byte) 10, (short) 5);
    public static final TField STRING_VALUE_FIELD_DESC = new TField("", (byte) 11, (short) 6);
    public static final TField BOOL_VALUE_FIELD_DESC = new TField("", (byte) 2, (short) 7);
    /**
     * These fields are public, so assigning one directly does not set its presence bit; write,
     * toString and isEqualTo then treat the field as absent until the matching setter is called
     * with true.
     */
    public boolean boolValue;
    public boolean clear;
    public int intValue;
    public long longValue;
    public String stringValue;
    /**
     * getFlagsByName in OnlineConfigUtils adds this key into the flag sum it returns.
     */
    public int key;
    public int type;
    // Tracks which primitive fields have been assigned (bits 0..5: key, type, clear, intValue, longValue, boolValue)
    public BitSet setFlags = new BitSet(6);

    public int getKey() {
        return this.key;
    }

    /**
     * Toggles only the presence bit; key keeps whatever value it held, so clearing the bit hides
     * the value without resetting it.
     */
    public void setKeySet(boolean bSet) {
        this.setFlags.set(0, bSet);
    }

    public int getType() {
        return this.type;
    }

    public void setTypeSet(boolean bSet) {
        this.setFlags.set(1, bSet);
    }

    public void setClearSet(boolean bSet) {
        this.setFlags.set(2, bSet);
    }

    public int getIntValue() {
        return this.intValue;
    }

    public void setIntValueSet(boolean bSet) {
        this.setFlags.set(3, bSet);
    }

    public long getLongValue() {
        return this.longValue;
    }

    public void setLongValueSet(boolean bSet) {
        this.setFlags.set(4, bSet);
    }

    public String getStringValue() {
        return this.stringValue;
    }

    public boolean getBoolValue() {
        return this.boolValue;
    }

    public void setBoolValueSet(boolean bSet) {
        this.setFlags.set(5, bSet);
    }

    public boolean isSetKey() {
        return this.setFlags.get(0);
    }

    public boolean isSetType() {
        return this.setFlags.get(1);
    }

    public boolean isSetClear() {
        return this.setFlags.get(2);
    }

    public boolean isSetIntValue() {
        return this.setFlags.get(3);
    }

    public boolean isSetLongValue() {
        return this.setFlags.get(4);
    }

    /**
     * stringValue has no presence bit: it counts as present when non-null, so assigning null
     * unsets it.
     */
    public boolean isSetStringValue() {
        return this.stringValue != null;
    }

    public boolean isSetBoolValue() {
        return this.setFlags.get(5);
    }

    @Override
    public void read(Protocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // A field type of 0 is Thrift's stop marker, which ends the struct and exits the loop
            // through the else branch.
            if (field.fieldType != 0) {
                switch (field.fieldId) {
                    case 1:
                        // A known id that arrives with a different wire type is skipped rather
                        // than misread. For example, field 1 sent as a string (11) is consumed,
                        // and key stays unset.
                        if (field.fieldType != 8) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            this.key = iprot.readI32();
                            setKeySet(true);
                            break;
                        }
                    case 2:
                        if (field.fieldType != 8) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            this.type = iprot.readI32();
                            setTypeSet(true);
                            break;
                        }
                    case 3:
                        if (field.fieldType != 2) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            this.clear = iprot.readBool();
                            setClearSet(true);
                            break;
                        }
                    case 4:
                        if (field.fieldType != 8) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            this.intValue = iprot.readI32();
                            setIntValueSet(true);
                            break;
                        }
                    case 5:
                        if (field.fieldType != 10) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            this.longValue = iprot.readI64();
                            setLongValueSet(true);
                            break;
                        }
                    case 6:
                        if (field.fieldType != 11) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            // No presence call is needed here, because a non-null stringValue
                            // already counts as set.
                            this.stringValue = iprot.readString();
                            break;
                        }
                    case 7:
                        if (field.fieldType != 2) {
                            TProtocolUtil.skip(iprot, field.fieldType);
                            break;
                        } else {
                            this.boolValue = iprot.readBool();
                            setBoolValueSet(true);
                            break;
                        }
                    // Unknown field ids are consumed and ignored, so streams that carry extra
                    // fields still parse.
                    default:
                        TProtocolUtil.skip(iprot, field.fieldType);
                        break;
                }
                // Runs after every non-stop field, skipped ones included, so the protocol stays
                // aligned for the next header.
                iprot.readFieldEnd();
            } else {
                iprot.readStructEnd();
                validate();
                return;
            }
        }
    }

    @Override
    public void write(Protocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSetKey()) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            oprot.writeI32(this.key);
            oprot.writeFieldEnd();
        }
        if (isSetType()) {
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(this.type);
            oprot.writeFieldEnd();
        }
        if (isSetClear()) {
            oprot.writeFieldBegin(CLEAR_FIELD_DESC);
            oprot.writeBool(this.clear);
            oprot.writeFieldEnd();
        }
        if (isSetIntValue()) {
            oprot.writeFieldBegin(INT_VALUE_FIELD_DESC);
            oprot.writeI32(this.intValue);
            oprot.writeFieldEnd();
        }
        if (isSetLongValue()) {
            oprot.writeFieldBegin(LONG_VALUE_FIELD_DESC);
            oprot.writeI64(this.longValue);
            oprot.writeFieldEnd();
        }
        if (this.stringValue != null && isSetStringValue()) {
            oprot.writeFieldBegin(STRING_VALUE_FIELD_DESC);
            oprot.writeString(this.stringValue);
            oprot.writeFieldEnd();
        }
        if (isSetBoolValue()) {
            oprot.writeFieldBegin(BOOL_VALUE_FIELD_DESC);
            oprot.writeBool(this.boolValue);
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends read's loop on the receiving side.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OnlineConfigItem(");
        if (isSetKey()) {
            sb.append("key:");
            sb.append(this.key);
        }
        // first is true only while nothing has been appended yet; each later field uses it to
        // decide whether to put ", " before its name.
        boolean first = !isSetKey();
        if (isSetType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("type:");
            sb.append(this.type);
            first = false;
        }
        if (isSetClear()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("clear:");
            sb.append(this.clear);
            first = false;
        }
        if (isSetIntValue()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("intValue:");
            sb.append(this.intValue);
            first = false;
        }
        if (isSetLongValue()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("longValue:");
            sb.append(this.longValue);
            first = false;
        }
        if (isSetStringValue()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("stringValue:");
            if (this.stringValue == null) {
                sb.append("null");
            } else {
                sb.append(this.stringValue);
            }
            first = false;
        }
        if (isSetBoolValue()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("boolValue:");
            sb.append(this.boolValue);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        return compareFieldsTo((OnlineConfigItem) o);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof OnlineConfigItem) {
            return isEqualTo((OnlineConfigItem) that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Two items match when each field is either absent on both sides or present on both with equal
     * values. A field set on only one side makes them unequal: key set to 0 differs from key
     * unset, even though both hold 0.
     */
    public boolean isEqualTo(OnlineConfigItem that) {
        if (that == null) {
            return false;
        }
        boolean this_present_key = isSetKey();
        boolean that_present_key = that.isSetKey();
        // Read as: if either side has the field, then both must have it and the values must agree;
        // when neither side has it, the field is ignored.
        if ((this_present_key || that_present_key) && (!this_present_key || !that_present_key || this.key != that.key)) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = that.isSetType();
        if ((this_present_type || that_present_type) && (!this_present_type || !that_present_type || this.type != that.type)) {
            return false;
        }
        boolean this_present_clear = isSetClear();
        boolean that_present_clear = that.isSetClear();
        if ((this_present_clear || that_present_clear) && (!this_present_clear || !that_present_clear || this.clear != that.clear)) {
            return false;
        }
        boolean this_present_intValue = isSetIntValue();
        boolean that_present_intValue = that.isSetIntValue();
        if ((this_present_intValue || that_present_intValue) && (!this_present_intValue || !that_present_intValue || this.intValue != that.intValue)) {
            return false;
        }
        boolean this_present_longValue = isSetLongValue();
        boolean that_present_longValue = that.isSetLongValue();
        if ((this_present_longValue || that_present_longValue) && (!this_present_longValue || !that_present_longValue || this.longValue != that.longValue)) {
            return false;
        }
        boolean this_present_stringValue = isSetStringValue();
        boolean that_present_stringValue = that.isSetStringValue();
        // Reaching equals requires both sides present, and presence means non-null, so neither
        // stringValue can be null here.
        if ((this_present_stringValue || that_present_stringValue) && (!this_present_stringValue || !that_present_stringValue || !this.stringValue.equals(that.stringValue))) {
            return false;
        }
        boolean this_present_boolValue = isSetBoolValue();
        boolean that_present_boolValue = that.isSetBoolValue();
        if ((this_present_boolValue || that_present_boolValue) && (!this_present_boolValue || !that_present_boolValue || this.boolValue != that.boolValue)) {
            return false;
        }
        return true;
    }

    /**
     * Compares field by field in id order. Presence comes first, and an unset field sorts before a
     * set one because false orders before true; then the values are compared. The first difference
     * decides, so key outranks every later field.
     */
    public int compareFieldsTo(OnlineConfigItem that) {
        // For a subclass argument, the order falls back to comparing class names instead of
        // fields.
        if (!OnlineConfigItem.class.equals(that.getClass())) {
            return OnlineConfigItem.class.getName().compareTo(that.getClass().getName());
        }
        int lastComparison = 0 | Boolean.valueOf(isSetKey()).compareTo(Boolean.valueOf(that.isSetKey()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKey()) {
            int lastComparison2 = CompareUtils.compare(this.key, that.key);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(that.isSetType()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetType()) {
            int lastComparison4 = CompareUtils.compare(this.type, that.type);
            if (lastComparison4 != 0) {
                return lastComparison4;
            }
        }
        int lastComparison5 = Boolean.valueOf(isSetClear()).compareTo(Boolean.valueOf(that.isSetClear()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetClear()) {
            int lastComparison6 = CompareUtils.compare(this.clear, that.clear);
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
        }
        int lastComparison7 = Boolean.valueOf(isSetIntValue()).compareTo(Boolean.valueOf(that.isSetIntValue()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isSetIntValue()) {
            int lastComparison8 = CompareUtils.compare(this.intValue, that.intValue);
            if (lastComparison8 != 0) {
                return lastComparison8;
            }
        }
        int lastComparison9 = Boolean.valueOf(isSetLongValue()).compareTo(Boolean.valueOf(that.isSetLongValue()));
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (isSetLongValue()) {
            int lastComparison10 = CompareUtils.compare(this.longValue, that.longValue);
            if (lastComparison10 != 0) {
                return lastComparison10;
            }
        }
        int lastComparison11 = Boolean.valueOf(isSetStringValue()).compareTo(Boolean.valueOf(that.isSetStringValue()));
        if (lastComparison11 != 0) {
            return lastComparison11;
        }
        if (isSetStringValue()) {
            int lastComparison12 = CompareUtils.compare(this.stringValue, that.stringValue);
            if (lastComparison12 != 0) {
                return lastComparison12;
            }
        }
        int lastComparison13 = Boolean.valueOf(isSetBoolValue()).compareTo(Boolean.valueOf(that.isSetBoolValue()));
        if (lastComparison13 != 0) {
            return lastComparison13;
        }
        if (isSetBoolValue()) {
            int lastComparison14 = CompareUtils.compare(this.boolValue, that.boolValue);
            if (lastComparison14 != 0) {
                return lastComparison14;
            }
        }
        // Returns 0 only when every field matches in both presence and value, the same condition
        // under which isEqualTo returns true.
        return 0;
    }
}
