/*
 * Message with one boolean field (number 1) and three int fields (numbers 3, 4 and 5), each paired
 * with a has flag that its setter sets. writeTo and serializedSize emit or count only the fields
 * whose flag is set. serializedSize caches its result in memoizedSize, which getTypeId returns.
 * parseFrom hands the bytes to readFromBytes on a new instance, and readFrom merges the fields
 * through mergeFromInput.
 */
package unnamed;

import java.io.IOException;

public final class SwitchConfigMessage extends SerializableStruct {
    public boolean boolValue = false;
    public boolean hasBoolValue;
    public boolean hasIValue3;
    public boolean hasIValue4;
    public boolean hasIValue5;
    public int iValue3 = 0;
    public int iValue4 = 0;
    public int iValue5 = 0;
    /**
     * -1 means not yet computed; serializedSize overwrites it.
     */
    public int memoizedSize = -1;

    public static SwitchConfigMessage parseFrom(byte[] bArr) {
        SerializableStruct message = new SwitchConfigMessage();
        message.readFromBytes(bArr);
        return (SwitchConfigMessage) message;
    }

    /**
     * Setting a value also sets its has flag, so writeTo writes the field even when the value is
     * false or 0.
     */
    public SwitchConfigMessage setBoolValue(boolean z) {
        this.hasBoolValue = true;
        this.boolValue = z;
        return this;
    }

    public boolean getBoolValue() {
        return this.boolValue;
    }

    public boolean hasBoolValueFlag() {
        return this.hasBoolValue;
    }

    public SwitchConfigMessage setIntValue3(int i) {
        this.hasIValue3 = true;
        this.iValue3 = i;
        return this;
    }

    public int getIValue3() {
        return this.iValue3;
    }

    public boolean hasIValue3Flag() {
        return this.hasIValue3;
    }

    public SwitchConfigMessage setIntValue4(int i) {
        this.hasIValue4 = true;
        this.iValue4 = i;
        return this;
    }

    public int getIValue4() {
        return this.iValue4;
    }

    public boolean hasIValue4Flag() {
        return this.hasIValue4;
    }

    public SwitchConfigMessage setIntValue5(int i) {
        this.hasIValue5 = true;
        this.iValue5 = i;
        return this;
    }

    public int getIValue5() {
        return this.iValue5;
    }

    public boolean hasIValue5Flag() {
        return this.hasIValue5;
    }

    @Override // unnamed.SerializableStruct
    public SerializableStruct readFrom(ByteArrayReader z) {
        return mergeFromInput(z);
    }

    @Override // unnamed.SerializableStruct
    public void writeTo(ByteArrayWriter ab) throws IOException {
        if (hasBoolValueFlag()) {
            ab.writeBool(1, getBoolValue());
        }
        if (hasIValue3Flag()) {
            ab.writeInt32(3, getIValue3());
        }
        if (hasIValue4Flag()) {
            ab.writeInt32(4, getIValue4());
        }
        if (hasIValue5Flag()) {
            ab.writeInt32(5, getIValue5());
        }
    }

    @Override // unnamed.SerializableStruct
    public int getTypeId() {
        // Computes the size only while none is cached; later setter calls do not refresh
        // memoizedSize until serializedSize runs again.
        int i = this.memoizedSize;
        if (i < 0) {
            serializedSize();
        }
        return this.memoizedSize;
    }

    @Override // unnamed.SerializableStruct
    public int serializedSize() {
        // Absent fields add nothing, so a message with no flags set has size 0.
        int i = hasBoolValueFlag() ? ByteArrayWriter.computeBoolSize(1, getBoolValue()) + 0 : 0;
        if (hasIValue3Flag()) {
            i += ByteArrayWriter.computeInt32Size(3, getIValue3());
        }
        if (hasIValue4Flag()) {
            i += ByteArrayWriter.computeInt32Size(4, getIValue4());
        }
        if (hasIValue5Flag()) {
            i += ByteArrayWriter.computeInt32Size(5, getIValue5());
        }
        this.memoizedSize = i;
        return i;
    }

    public SwitchConfigMessage mergeFromInput(ByteArrayReader z) {
        while (true) {
            // For these varint fields a tag is the field number times 8, so 8 is field 1, 24 is
            // field 3 and 40 is field 5; tag 0 marks the end of input.
            int i = z.readTag();
            if (i == 0) {
                return this;
            }
            // A field that appears twice keeps the last value read.
            if (i == 8) {
                setBoolValue(z.readBool());
            } else if (i != 24) {
                if (i != 32) {
                    if (i != 40) {
                        // Any other tag goes to hasField, and parsing stops with the partly filled
                        // message when it returns false.
                        if (!hasField(z, i)) {
                            return this;
                        }
                    } else {
                        setIntValue5(z.readInt32());
                    }
                } else {
                    setIntValue4(z.readInt32());
                }
            } else {
                setIntValue3(z.readInt32());
            }
        }
    }
}
