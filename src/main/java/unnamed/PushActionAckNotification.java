/*
 * Holds an acknowledgement message as optional fields plus a required id, and converts it to and
 * from a field-tagged Protocol stream. Each reference field counts as present when it is non-null.
 * errorCode is a primitive, so its presence is kept in bit 0 of setFlags instead. isEqualTo,
 * compareTo, write and toString all decide what to consider from those presence checks, not from
 * raw values. read fills fields and then calls validate, and write calls validate before emitting
 * anything, so a null id fails in both directions with ValidationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Acknowledgement notification struct; {@code id} is the only required field.
 */
public class PushActionAckNotification implements TBase, Serializable, Cloneable {
    /**
     * This name is passed to writeStructBegin, and toString uses the same text as its prefix.
     */
    public static final TStruct STRUCT_DESC = new TStruct("XmPushActionAckNotification");
    /**
     * Each descriptor pairs a type code with the field id that read() switches on. The type code
     * is the one read() checks before decoding that field, for example 11 for the fields it reads
     * with readString and 10 for errorCode, which it reads with readI64. The names are empty, and
     * read() never consults names, only fieldId and fieldType.
     */
    public static final TField DEBUG_FIELD_DESC = new TField("", (byte) 11, (short) 1);
    public static final TField TARGET_FIELD_DESC = new TField("", (byte) 12, (short) 2);
    public static final TField ID_FIELD_DESC = new TField("", (byte) 11, (short) 3);
    public static final TField APP_ID_FIELD_DESC = new TField("", (byte) 11, (short) 4);
    public static final TField TYPE_FIELD_DESC = new TField("", (byte) 11, (short) 5);
    public static final TField ERROR_CODE_FIELD_DESC = new TField("", (byte) 10, (short) 7);
    public static final TField REASON_FIELD_DESC = new TField("", (byte) 11, (short) 8);
    public static final TField EXTRA_FIELD_DESC = new TField("", (byte) 13, (short) 9);
    public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte) 11, (short) 10);
    public static final TField CATEGORY_FIELD_DESC = new TField("", (byte) 11, (short) 11);
    public String debug; // optional
    public Target2 target; // optional
    public String id; // required
    public String appId; // optional
    public String type; // optional
    /**
     * Being a primitive, it cannot show absence by null, so whether it counts as set is tracked
     * separately in setFlags.
     */
    public long errorCode; // optional
    public String reason; // optional
    public Map<String, String> extra; // optional
    public String packageName; // optional
    public String category; // optional
    /**
     * Only bit 0 is used. It records whether errorCode was set, through setErrorCode,
     * setErrorCodeSet or read().
     */
    public BitSet setFlags = new BitSet(1);

    public PushActionAckNotification() {
        // Gives errorCode the value 0 without marking it set, so a fresh instance still reports
        // isSetErrorCode() false and write() leaves the field out.
        errorCode = 0L;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The instanceof test lets a subclass instance compare equal. The per-field rules live in
        // isEqualTo.
        if (obj instanceof PushActionAckNotification) {
            return isEqualTo((PushActionAckNotification) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals for any pair of equal instances, whatever
        // fields they carry.
        return 0;
    }

    // A field takes part only if set on either side; then it must be set and equal on both.
    public boolean isEqualTo(PushActionAckNotification obj) {
        if (obj == null) {
            return false;
        }
        boolean thisPresent = isSetDebug();
        boolean objPresent = obj.isSetDebug();
        if (thisPresent || objPresent) {
            // The short-circuit order matters here: equals is reached only when both sides are
            // set, so debug is non-null at that call.
            if (!thisPresent || !objPresent || !debug.equals(obj.debug)) {
                return false;
            }
        }

        thisPresent = isSetTarget();
        objPresent = obj.isSetTarget();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !target.isEqualTo(obj.target)) {
                return false;
            }
        }

        thisPresent = isSetId();
        objPresent = obj.isSetId();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !id.equals(obj.id)) {
                return false;
            }
        }

        thisPresent = isSetAppId();
        objPresent = obj.isSetAppId();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !appId.equals(obj.appId)) {
                return false;
            }
        }

        thisPresent = isSetType();
        objPresent = obj.isSetType();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !type.equals(obj.type)) {
                return false;
            }
        }

        // Presence here comes from the bit flag. Two instances that both hold 0, with only one
        // marked set, are therefore unequal.
        thisPresent = isSetErrorCode();
        objPresent = obj.isSetErrorCode();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || errorCode != obj.errorCode) {
                return false;
            }
        }

        thisPresent = isSetReason();
        objPresent = obj.isSetReason();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !reason.equals(obj.reason)) {
                return false;
            }
        }

        thisPresent = isSetExtra();
        objPresent = obj.isSetExtra();
        if (thisPresent || objPresent) {
            // Map equality compares the entries, so two maps with the same key/value pairs in
            // different insertion order still match.
            if (!thisPresent || !objPresent || !extra.equals(obj.extra)) {
                return false;
            }
        }

        thisPresent = isSetPackageName();
        objPresent = obj.isSetPackageName();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !packageName.equals(obj.packageName)) {
                return false;
            }
        }

        thisPresent = isSetCategory();
        objPresent = obj.isSetCategory();
        if (thisPresent || objPresent) {
            if (!thisPresent || !objPresent || !category.equals(obj.category)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type. A null obj passes the cast and
        // then fails at getClass() in the typed overload.
        return compareTo((PushActionAckNotification) obj);
    }

    public int compareTo(PushActionAckNotification obj) {
        // This is an exact class check, so an instance of a subclass is ordered by class name
        // rather than by its fields.
        if (!PushActionAckNotification.class.equals(obj.getClass())) {
            return PushActionAckNotification.class.getName().compareTo(obj.getClass().getName());
        } else {
            int lastComparison = 0;
            // Fields are compared in field-id order. Presence is compared first, where Boolean
            // ordering puts unset before set, and values are compared only when both sides are
            // set. Example: if this lacks debug and obj has it, Boolean.FALSE.compareTo(true)
            // gives -1, and the method returns -1 without looking further.
            lastComparison = Boolean.valueOf(this.isSetDebug()).compareTo(obj.isSetDebug());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetDebug()) {
                    lastComparison = CompareUtils.compareStrings(this.debug, obj.debug);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetTarget()).compareTo(obj.isSetTarget());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetTarget()) {
                        // target is ordered through compareComparables rather than compareStrings,
                        // since it is a nested struct.
                        lastComparison = CompareUtils.compareComparables(this.target, obj.target);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetId()).compareTo(obj.isSetId());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetId()) {
                            lastComparison = CompareUtils.compareStrings(this.id, obj.id);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetAppId()).compareTo(obj.isSetAppId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetAppId()) {
                                lastComparison = CompareUtils.compareStrings(this.appId, obj.appId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(obj.isSetType());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetType()) {
                                    lastComparison = CompareUtils.compareStrings(this.type, obj.type);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                // Presence here is the setFlags bit, not the value, which matches
                                // isEqualTo.
                                lastComparison = Boolean.valueOf(this.isSetErrorCode()).compareTo(obj.isSetErrorCode());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetErrorCode()) {
                                        lastComparison = CompareUtils.compareLongs(this.errorCode, obj.errorCode);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetReason()).compareTo(obj.isSetReason());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetReason()) {
                                            lastComparison = CompareUtils.compareStrings(this.reason, obj.reason);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetExtra()).compareTo(obj.isSetExtra());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetExtra()) {
                                                lastComparison = CompareUtils.compareMaps(this.extra, obj.extra);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetPackageName()).compareTo(obj.isSetPackageName());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetPackageName()) {
                                                    lastComparison = CompareUtils.compareStrings(this.packageName, obj.packageName);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetCategory()).compareTo(obj.isSetCategory());
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                } else {
                                                    if (this.isSetCategory()) {
                                                        lastComparison = CompareUtils.compareStrings(this.category, obj.category);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    // Reached only when every field ties on presence
                                                    // and, where present, on value.
                                                    return 0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isSetDebug() {
        return debug != null;
    }

    public PushActionAckNotification setTarget(Target2 target) {
        this.target = target;
        return this;
    }

    public boolean isSetTarget() {
        return target != null;
    }

    public String getId() {
        return id;
    }

    public PushActionAckNotification setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isSetId() {
        return id != null;
    }

    public PushActionAckNotification setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public boolean isSetAppId() {
        return appId != null;
    }

    public String getType() {
        return type;
    }

    public PushActionAckNotification setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isSetType() {
        return type != null;
    }

    /**
     * Storing the value also raises bit 0, and that bit is what makes write() emit the field and
     * isEqualTo and compareTo consider it.
     */
    public PushActionAckNotification setErrorCode(long errorCode) {
        this.errorCode = errorCode;
        setErrorCodeSet(true);
        return this;
    }

    public boolean isSetErrorCode() {
        return setFlags.get(0);
    }

    public PushActionAckNotification setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public boolean isSetReason() {
        return reason != null;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public PushActionAckNotification setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public boolean isSetExtra() {
        return extra != null;
    }

    public boolean isSetPackageName() {
        return packageName != null;
    }

    public boolean isSetCategory() {
        return category != null;
    }

    /**
     * Clearing the flag leaves the stored number in place. From then on errorCode is ignored by
     * write, equality and ordering until the flag is raised again.
     */
    public void setErrorCodeSet(boolean value) {
        setFlags.set(0, value);
    }

    @Override
    public void read(Protocol iprot) throws TException {
        TField field;
        // Fields are not reset first, so any field absent from the stream keeps whatever value
        // this instance already held.
        iprot.readStructBegin();

        do {
            field = iprot.readFieldBegin();
            // A field type of 0 is the only normal exit from the loop. Otherwise the loop ends
            // only by a thrown exception.
            if(field.fieldType == 0) {
                iprot.readStructEnd();

                // Validation runs only after the whole struct has been consumed, so a stream
                // without an id is read to its end before ValidationException is thrown.
                validate();
                return;
            }
            switch(field.fieldId) {
                // Java matches case labels regardless of their position, so this default, though
                // placed first, still catches only ids with no case. Those fields are skipped.
                default:
                    TProtocolUtil.skip(iprot, field.fieldType);
                    break;
                case 1:
                    // A known id whose wire type differs from the expected one is skipped rather
                    // than misread, and the field keeps its prior value.
                    if(field.fieldType == 11) {
                        debug = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 2:
                    if(field.fieldType == 12) {
                        // A new Target2 is created for each occurrence, replacing any earlier
                        // target, and its own read consumes the nested fields.
                        target = new Target2();
                        target.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 3:
                    if(field.fieldType == 11) {
                        id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 4:
                    if(field.fieldType == 11) {
                        appId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 5:
                    if(field.fieldType == 11) {
                        type = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 7:
                    if(field.fieldType == 10) {
                        errorCode = iprot.readI64();
                        // Reading errorCode also marks it set, so presence survives a
                        // write-then-read round trip.
                        setErrorCodeSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 8:
                    if(field.fieldType == 11) {
                        reason = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 9:
                    if(field.fieldType == 13) {
                        TMap mapHeader = iprot.readMapBegin();
                        // Capacity is twice the announced entry count, so a header size of 3
                        // starts the map at capacity 6. Duplicate keys in the stream overwrite
                        // each other through put, so the last value wins.
                        extra = new HashMap<>(mapHeader.size * 2);
                        for (int i = 0; i < mapHeader.size; i++) {
                            String key = iprot.readString();
                            String value = iprot.readString();
                            extra.put(key, value);
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 10:
                    if(field.fieldType == 11) {
                        packageName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
                    break;
                case 11:
                    if(field.fieldType == 11) {
                        category = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.fieldType);
                    }
            }

            // This runs after every field, skipped ones included, before the next header is read.
            iprot.readFieldEnd();
        } while(true);
    }

    @Override
    public void write(Protocol oprot) throws TException {
        // Validating first means a null id throws before writeStructBegin, so nothing partial is
        // written.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // Fields go out in ascending field-id order, and each optional one is written only when
        // its presence check passes.
        if(debug != null && isSetDebug()) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(debug);
            oprot.writeFieldEnd();
        }

        // The nested struct writes its own fields between this field's begin and end calls.
        if(target != null && isSetTarget()) {
            oprot.writeFieldBegin(TARGET_FIELD_DESC);
            target.write(oprot);
            oprot.writeFieldEnd();
        }

        // Only a null check is needed here because validate() has already rejected a null id.
        if(id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(id);
            oprot.writeFieldEnd();
        }

        if(appId != null && isSetAppId()) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(appId);
            oprot.writeFieldEnd();
        }
        if(type != null && isSetType()) {
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeString(type);
            oprot.writeFieldEnd();
        }

        // This decision rests on the flag alone. After setErrorCode(0) the value 0 is sent, while
        // the constructor's default 0 is not.
        if(isSetErrorCode()) {
            oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
            oprot.writeI64(errorCode);
            oprot.writeFieldEnd();
        }

        if(reason != null && isSetReason()) {
            oprot.writeFieldBegin(REASON_FIELD_DESC);
            oprot.writeString(reason);
            oprot.writeFieldEnd();
        }

        if(extra != null && isSetExtra()) {
            oprot.writeFieldBegin(EXTRA_FIELD_DESC);
            // The key and value type codes are both 11, the code that read() expects for string
            // fields, and this matches the readString pairs in read().
            oprot.writeMapBegin(new TMap((byte)11, (byte)11, extra.size()));
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }

            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }

        if(packageName != null && isSetPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(packageName);
            oprot.writeFieldEnd();
        }

        if(category != null && isSetCategory()) {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }

        // The stop marker ends the field list, and read() loops until it reaches it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public String toString() {
        // Unset optional fields are omitted, but id is always printed. Example: with only id "a"
        // and errorCode 5 set, the result is XmPushActionAckNotification(id:a, errorCode:5).
        StringBuilder sb = new StringBuilder("XmPushActionAckNotification(");
        boolean first = true;
        // This one variable is reused as the presence test for each of the following fields.
        boolean this_present_debug = true && isSetDebug();

        if(this_present_debug) {
            sb.append("debug:");
            if(debug == null) {
                sb.append("null");
            } else {
                sb.append(debug);
            }

            first = false;
        }

        this_present_debug = true && isSetTarget();
        if(this_present_debug) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("target:");
            if(target == null) {
                sb.append("null");
            } else {
                sb.append(target);
            }

            first = false;
        }

        // Only debug or target can clear first, and it is checked only here. Every field after id
        // gets a comma prefix unconditionally, because id always precedes it.
        if(!first) {
            sb.append(", ");
        }

        sb.append("id:");
        if(id == null) {
            sb.append("null");
        } else {
            sb.append(id);
        }

        this_present_debug = true && isSetAppId();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("appId:");
            if(appId == null) {
                sb.append("null");
            } else {
                sb.append(appId);
            }
        }

        this_present_debug = true && isSetType();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("type:");
            if(type == null) {
                sb.append("null");
            } else {
                sb.append(type);
            }
        }

        this_present_debug = true && isSetErrorCode();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("errorCode:");
            // No null branch is needed because errorCode is a primitive and prints as its number.
            sb.append(errorCode);
        }

        this_present_debug = true && isSetReason();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("reason:");
            if(reason == null) {
                sb.append("null");
            } else {
                sb.append(reason);
            }
        }

        this_present_debug = true && isSetExtra();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("extra:");
            if(extra == null) {
                sb.append("null");
            } else {
                sb.append(extra);
            }
        }

        this_present_debug = true && isSetPackageName();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("packageName:");
            if(packageName == null) {
                sb.append("null");
            } else {
                sb.append(packageName);
            }
        }

        this_present_debug = true && isSetCategory();
        if(this_present_debug) {
            sb.append(", ");
            sb.append("category:");
            if(category == null) {
                sb.append("null");
            } else {
                sb.append(category);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws ValidationException {
        if(id == null) {
            // The message embeds toString(), which prints id:null in this case.
            throw new ValidationException("Required field \'id\' was not present! Struct: " + toString());
        }
    }

}
