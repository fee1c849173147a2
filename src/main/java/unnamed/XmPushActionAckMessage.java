/*
 * Holds one acknowledgement record and converts it to and from a tagged field stream through a
 * Protocol. write emits each present field as a header carrying a numeric id and a type code,
 * followed by the value. read walks such headers until a stop marker and dispatches on the id.
 * Object fields count as present when non-null, while the primitive fields keep presence in the
 * setFlags bit set, which both the setters and read update. The id and appId strings are required
 * by validate, which write runs before emitting anything and read runs after decoding, and read
 * also insists that messageTs arrived. fieldsEqual, compareFields and toString use the same
 * presence checks, so an absent field is treated the same way in equality, ordering and printing.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * All fields are public and can be assigned directly. Assigning isOnline, deviceStatus,
 * geoMsgStatus or passThrough that way does not touch setFlags, so write, fieldsEqual and toString
 * still treat the field as absent until the matching ...Set(true) method is also called.
 */
public class XmPushActionAckMessage implements TBase, Serializable, Cloneable {
    /**
     * Passed to writeStructBegin at the start of write; the field descriptors below carry the id
     * and type code that actually go on the wire.
     */
    public static final TStruct STRUCT_DESC = new TStruct("XmPushActionAckMessage");
    /**
     * Each descriptor pairs a field id with the type code that read checks before accepting the
     * value. The ids must match the case labels in read, and the code must match how the value is
     * written: code 11 goes with writeString/readString, and 12 with a nested struct's own
     * write/read.
     */
    public static final TField DEBUG_FIELD_DESC = new TField("", (byte) 11, (short) 1);
    public static final TField TARGET_FIELD_DESC = new TField("", (byte) 12, (short) 2);
    public static final TField ID_FIELD_DESC = new TField("", (byte) 11, (short) 3);
    public static final TField APP_ID_FIELD_DESC = new TField("", (byte) 11, (short) 4);
    /**
     * Type code 10 is paired with writeI64/readI64 for the long messageTs.
     */
    public static final TField MESSAGE_TS_FIELD_DESC = new TField("", (byte) 10, (short) 5);
    public static final TField TOPIC_FIELD_DESC = new TField("", (byte) 11, (short) 6);
    public static final TField ALIAS_NAME_FIELD_DESC = new TField("", (byte) 11, (short) 7);
    public static final TField REQUEST_FIELD_DESC = new TField("", (byte) 12, (short) 8);
    public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte) 11, (short) 9);
    public static final TField CATEGORY_FIELD_DESC = new TField("", (byte) 11, (short) 10);
    /**
     * Type code 2 is paired with writeBool/readBool for isOnline.
     */
    public static final TField IS_ONLINE_FIELD_DESC = new TField("", (byte) 2, (short) 11);
    public static final TField REG_ID_FIELD_DESC = new TField("", (byte) 11, (short) 12);
    public static final TField CALLBACK_URL_FIELD_DESC = new TField("", (byte) 11, (short) 13);
    public static final TField USER_ACCOUNT_FIELD_DESC = new TField("", (byte) 11, (short) 14);
    /**
     * Type code 6 is used for both short fields and is paired with writeI16/readI16.
     */
    public static final TField DEVICE_STATUS_FIELD_DESC = new TField("", (byte) 6, (short) 15);
    public static final TField GEO_MSG_STATUS_FIELD_DESC = new TField("", (byte) 6, (short) 16);
    /**
     * Ids jump from 16 to 20, and read has no case for 17 to 19, so a field arriving with one of
     * those ids falls to the default branch and is skipped.
     */
    public static final TField IMEI_MD5_FIELD_DESC = new TField("", (byte) 11, (short) 20);
    public static final TField DEVICE_ID_FIELD_DESC = new TField("", (byte) 11, (short) 21);
    /**
     * Type code 8 is paired with writeI32/readI32 for passThrough.
     */
    public static final TField PASS_THROUGH_FIELD_DESC = new TField("", (byte) 8, (short) 22);
    /**
     * Type code 13 marks the map field. Its keys and values are both written as strings, matching
     * the TMap header built in write.
     */
    public static final TField EXTRA_FIELD_DESC = new TField("", (byte) 13, (short) 23);
    public String debug;
    public String id;
    public String appId;
    public String topic;
    public String packageName;
    /**
     * Nested struct. It is ordered through compareComparables and compared through its own
     * fieldsEqual, and read always creates a fresh instance when the field arrives.
     */
    public PushActionSendMessage request;
    public String category;
    public String callbackUrl;
    /**
     * Meaningful only while bit 3 of setFlags is set; otherwise write, fieldsEqual, compareFields
     * and toString all skip it.
     */
    public short geoMsgStatus;
    public Target2 target;
    public String aliasName;
    /**
     * Null means absent. An empty non-null map counts as present and is written as a map header of
     * size 0 with no entries.
     */
    public Map<String, String> extra;
    // Set bits: 0 messageTs, 1 isOnline, 2 deviceStatus, 3 geoMsgStatus, 4 passThrough
    public BitSet setFlags = new BitSet(5);
    /**
     * Tracked by bit 4 of setFlags, so a stored 0 is written only when that bit is set.
     */
    public int passThrough;
    /**
     * The value and its presence are separate. false with bit 1 set is written, while false with
     * bit 1 clear is omitted.
     */
    public boolean isOnline = false;
    /**
     * Required by read. write emits it even when bit 0 is clear, so an unset messageTs goes out as
     * its default 0.
     */
    public long messageTs;
    public String regId;
    public String userAccount;
    /**
     * Presence is tracked by bit 2 of setFlags; setDeviceStatus sets both the value and the bit.
     */
    public short deviceStatus;
    public String imeiMd5;
    public String deviceId;

    /**
     * Stores the value and marks bit 2 so that write emits field 15 and equality and ordering
     * consider it. Returns this so calls can be chained.
     */
    public XmPushActionAckMessage setDeviceStatus(short deviceStatus) {
        this.deviceStatus = deviceStatus;
        setDeviceStatusSet(true);
        return this;
    }

    /**
     * Orders two records field by field in id order, the same order write uses. For each field,
     * presence is compared first, then the values, and the first difference decides the result.
     */
    public int compareFields(XmPushActionAckMessage typedOther) {
        // Different runtime classes are ordered by class name. A null argument throws
        // NullPointerException at the getClass call.
        if (!XmPushActionAckMessage.class.equals(typedOther.getClass())) {
            return XmPushActionAckMessage.class.getName().compareTo(typedOther.getClass().getName());
        }
        // Boolean false sorts before true, so a record lacking a field sorts first. For example,
        // if this has debug and the other does not, TRUE.compareTo(FALSE) gives 1 and this sorts
        // after.
        int lastComparison = Boolean.valueOf(hasDebug()).compareTo(typedOther.hasDebug());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The values are compared only when this side has the field. Presence is already known to
        // be equal at this point, so the other side has it too.
        if (hasDebug() && (lastComparison = CompareUtils.compareStrings(this.debug, typedOther.debug)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = Boolean.valueOf(hasTarget()).compareTo(typedOther.hasTarget());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // target is compared through compareComparables, so its ordering depends on the nested
        // type's own comparison.
        if (hasTarget() && (lastComparison2 = CompareUtils.compareComparables(this.target, typedOther.target)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = Boolean.valueOf(hasId()).compareTo(typedOther.hasId());
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (hasId() && (lastComparison3 = CompareUtils.compareStrings(this.id, typedOther.id)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = Boolean.valueOf(hasAppId()).compareTo(typedOther.hasAppId());
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (hasAppId() && (lastComparison4 = CompareUtils.compareStrings(this.appId, typedOther.appId)) != 0) {
            return lastComparison4;
        }
        // Primitive fields cannot be null, so presence here comes from the bit set (bit 0) rather
        // than a null check.
        int lastComparison5 = Boolean.valueOf(isMessageTsSet()).compareTo(typedOther.isMessageTsSet());
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        // Reached only when both bits are set. Two records with bit 0 clear compare equal on
        // messageTs even if the stored longs differ.
        if (isMessageTsSet() && (lastComparison5 = CompareUtils.compareLongs(this.messageTs, typedOther.messageTs)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = Boolean.valueOf(hasTopic()).compareTo(typedOther.hasTopic());
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (hasTopic() && (lastComparison6 = CompareUtils.compareStrings(this.topic, typedOther.topic)) != 0) {
            return lastComparison6;
        }
        int lastComparison7 = Boolean.valueOf(hasAliasName()).compareTo(typedOther.hasAliasName());
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (hasAliasName() && (lastComparison7 = CompareUtils.compareStrings(this.aliasName, typedOther.aliasName)) != 0) {
            return lastComparison7;
        }
        int lastComparison8 = Boolean.valueOf(hasRequest()).compareTo(typedOther.hasRequest());
        if (lastComparison8 != 0) {
            return lastComparison8;
        }
        if (hasRequest() && (lastComparison8 = CompareUtils.compareComparables(this.request, typedOther.request)) != 0) {
            return lastComparison8;
        }
        int lastComparison9 = Boolean.valueOf(hasPackageName()).compareTo(typedOther.hasPackageName());
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (hasPackageName() && (lastComparison9 = CompareUtils.compareStrings(this.packageName, typedOther.packageName)) != 0) {
            return lastComparison9;
        }
        int lastComparison10 = Boolean.valueOf(hasCategory()).compareTo(typedOther.hasCategory());
        if (lastComparison10 != 0) {
            return lastComparison10;
        }
        if (hasCategory() && (lastComparison10 = CompareUtils.compareStrings(this.category, typedOther.category)) != 0) {
            return lastComparison10;
        }
        int lastComparison11 = Boolean.valueOf(isOnlineSet()).compareTo(typedOther.isOnlineSet());
        if (lastComparison11 != 0) {
            return lastComparison11;
        }
        // isOnline is compared only when bit 1 is set on both sides, using compareBooleans on the
        // values.
        if (isOnlineSet() && (lastComparison11 = CompareUtils.compareBooleans(this.isOnline, typedOther.isOnline)) != 0) {
            return lastComparison11;
        }
        int lastComparison12 = Boolean.valueOf(hasRegId()).compareTo(typedOther.hasRegId());
        if (lastComparison12 != 0) {
            return lastComparison12;
        }
        if (hasRegId() && (lastComparison12 = CompareUtils.compareStrings(this.regId, typedOther.regId)) != 0) {
            return lastComparison12;
        }
        int lastComparison13 = Boolean.valueOf(hasCallbackUrl()).compareTo(typedOther.hasCallbackUrl());
        if (lastComparison13 != 0) {
            return lastComparison13;
        }
        if (hasCallbackUrl() && (lastComparison13 = CompareUtils.compareStrings(this.callbackUrl, typedOther.callbackUrl)) != 0) {
            return lastComparison13;
        }
        int lastComparison14 = Boolean.valueOf(hasUserAccount()).compareTo(typedOther.hasUserAccount());
        if (lastComparison14 != 0) {
            return lastComparison14;
        }
        if (hasUserAccount() && (lastComparison14 = CompareUtils.compareStrings(this.userAccount, typedOther.userAccount)) != 0) {
            return lastComparison14;
        }
        int lastComparison15 = Boolean.valueOf(isDeviceStatusSet()).compareTo(typedOther.isDeviceStatusSet());
        if (lastComparison15 != 0) {
            return lastComparison15;
        }
        // Short fields use compareShorts, and only when bit 2 (or bit 3 for geoMsgStatus below) is
        // set on both records.
        if (isDeviceStatusSet() && (lastComparison15 = CompareUtils.compareShorts(this.deviceStatus, typedOther.deviceStatus)) != 0) {
            return lastComparison15;
        }
        int lastComparison16 = Boolean.valueOf(isGeoMsgStatusSet()).compareTo(typedOther.isGeoMsgStatusSet());
        if (lastComparison16 != 0) {
            return lastComparison16;
        }
        if (isGeoMsgStatusSet() && (lastComparison16 = CompareUtils.compareShorts(this.geoMsgStatus, typedOther.geoMsgStatus)) != 0) {
            return lastComparison16;
        }
        int lastComparison17 = Boolean.valueOf(hasImeiMd5()).compareTo(typedOther.hasImeiMd5());
        if (lastComparison17 != 0) {
            return lastComparison17;
        }
        if (hasImeiMd5() && (lastComparison17 = CompareUtils.compareStrings(this.imeiMd5, typedOther.imeiMd5)) != 0) {
            return lastComparison17;
        }
        int lastComparison18 = Boolean.valueOf(hasDeviceId()).compareTo(typedOther.hasDeviceId());
        if (lastComparison18 != 0) {
            return lastComparison18;
        }
        if (hasDeviceId() && (lastComparison18 = CompareUtils.compareStrings(this.deviceId, typedOther.deviceId)) != 0) {
            return lastComparison18;
        }
        int lastComparison19 = Boolean.valueOf(isPassThroughSet()).compareTo(typedOther.isPassThroughSet());
        if (lastComparison19 != 0) {
            return lastComparison19;
        }
        // passThrough uses compareInts once bit 4 is set on both records.
        if (isPassThroughSet() && (lastComparison19 = CompareUtils.compareInts(this.passThrough, typedOther.passThrough)) != 0) {
            return lastComparison19;
        }
        int lastComparison20 = Boolean.valueOf(hasExtra()).compareTo(typedOther.hasExtra());
        if (lastComparison20 != 0) {
            return lastComparison20;
        }
        // extra maps are compared through compareMaps; its ordering of maps with different keys is
        // defined there.
        if (hasExtra() && (lastComparison20 = CompareUtils.compareMaps(this.extra, typedOther.extra)) != 0) {
            return lastComparison20;
        }
        // Zero only when every field matched in both presence and value.
        return 0;
    }

    /**
     * Marks bit 0, which read requires. write emits messageTs whether or not the bit is set, and
     * compareFields is where clearing the bit makes a difference.
     */
    public XmPushActionAckMessage setMessageTs(long messageTs) {
        this.messageTs = messageTs;
        setMessageTsSet(true);
        return this;
    }

    @Override
    public void write(Protocol oprot) throws TException {
        // Runs before writeStructBegin, so a record missing id or appId throws before anything is
        // written to the protocol.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Optional object fields are emitted only when non-null. The hasDebug call repeats the
        // null test, so dropping either half leaves the behaviour the same.
        if (this.debug != null && hasDebug()) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }
        // The nested struct writes its own fields between this field's begin and end markers.
        if (this.target != null && hasTarget()) {
            oprot.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(oprot);
            oprot.writeFieldEnd();
        }
        // id and appId carry no presence method call here. validate has already rejected null for
        // both, so they are always written.
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (this.appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }
        // Written unconditionally. For example, a record with id "a" and appId "b" but no
        // setMessageTs call writes messageTs 0. Reading that stream sets bit 0, so the copy ends
        // up with a set messageTs of 0.
        oprot.writeFieldBegin(MESSAGE_TS_FIELD_DESC);
        oprot.writeI64(this.messageTs);
        oprot.writeFieldEnd();
        if (this.topic != null && hasTopic()) {
            oprot.writeFieldBegin(TOPIC_FIELD_DESC);
            oprot.writeString(this.topic);
            oprot.writeFieldEnd();
        }
        if (this.aliasName != null && hasAliasName()) {
            oprot.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            oprot.writeString(this.aliasName);
            oprot.writeFieldEnd();
        }
        if (this.request != null && hasRequest()) {
            oprot.writeFieldBegin(REQUEST_FIELD_DESC);
            this.request.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.packageName != null && hasPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }
        if (this.category != null && hasCategory()) {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }
        // Primitive fields are written only when their bit is set, whatever value they hold.
        if (isOnlineSet()) {
            oprot.writeFieldBegin(IS_ONLINE_FIELD_DESC);
            oprot.writeBool(this.isOnline);
            oprot.writeFieldEnd();
        }
        if (this.regId != null && hasRegId()) {
            oprot.writeFieldBegin(REG_ID_FIELD_DESC);
            oprot.writeString(this.regId);
            oprot.writeFieldEnd();
        }
        if (this.callbackUrl != null && hasCallbackUrl()) {
            oprot.writeFieldBegin(CALLBACK_URL_FIELD_DESC);
            oprot.writeString(this.callbackUrl);
            oprot.writeFieldEnd();
        }
        if (this.userAccount != null && hasUserAccount()) {
            oprot.writeFieldBegin(USER_ACCOUNT_FIELD_DESC);
            oprot.writeString(this.userAccount);
            oprot.writeFieldEnd();
        }
        if (isDeviceStatusSet()) {
            oprot.writeFieldBegin(DEVICE_STATUS_FIELD_DESC);
            oprot.writeI16(this.deviceStatus);
            oprot.writeFieldEnd();
        }
        if (isGeoMsgStatusSet()) {
            oprot.writeFieldBegin(GEO_MSG_STATUS_FIELD_DESC);
            oprot.writeI16(this.geoMsgStatus);
            oprot.writeFieldEnd();
        }
        if (this.imeiMd5 != null && hasImeiMd5()) {
            oprot.writeFieldBegin(IMEI_MD5_FIELD_DESC);
            oprot.writeString(this.imeiMd5);
            oprot.writeFieldEnd();
        }
        if (this.deviceId != null && hasDeviceId()) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }
        if (isPassThroughSet()) {
            oprot.writeFieldBegin(PASS_THROUGH_FIELD_DESC);
            oprot.writeI32(this.passThrough);
            oprot.writeFieldEnd();
        }
        if (this.extra != null && hasExtra()) {
            oprot.writeFieldBegin(EXTRA_FIELD_DESC);
            // The map header gives both element type codes and the entry count. read loops exactly
            // that many times, so the count must equal the number of pairs written.
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, this.extra.size()));
            // Each entry goes out as a key string followed immediately by its value string, which
            // is the order read consumes them in.
            for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list. read breaks its loop when it sees a header whose
        // type is 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(Protocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the end of the field list and pairs with writeFieldStop in write.
            if (field.type == 0) {
                break;
            }
            // A known id with an unexpected type code has its value skipped, not misread, and the
            // member keeps its old value. If an id appears twice, the later value replaces the
            // earlier one.
            switch (field.id) {
                case 1:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.debug = iprot.readString();
                        break;
                    }
                case 2:
                    if (field.type != 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // A new nested instance is created before reading, so a repeated field id
                        // discards the earlier nested value instead of merging into it.
                        this.target = new Target2();
                        this.target.read(iprot);
                        break;
                    }
                case 3:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.id = iprot.readString();
                        break;
                    }
                case 4:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.appId = iprot.readString();
                        break;
                    }
                case 5:
                    if (field.type != 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.messageTs = iprot.readI64();
                        // Setting bit 0 is what lets the required-field check after the loop pass.
                        setMessageTsSet(true);
                        break;
                    }
                case 6:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.topic = iprot.readString();
                        break;
                    }
                case 7:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.aliasName = iprot.readString();
                        break;
                    }
                case 8:
                    if (field.type != 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.request = new PushActionSendMessage();
                        this.request.read(iprot);
                        break;
                    }
                case 9:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.packageName = iprot.readString();
                        break;
                    }
                case 10:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.category = iprot.readString();
                        break;
                    }
                case 11:
                    if (field.type != 2) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.isOnline = iprot.readBool();
                        // Bit 1 is set only when a bool of the right type arrived. A skipped field
                        // leaves isOnline and its bit unchanged.
                        setOnlineSet(true);
                        break;
                    }
                case 12:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.regId = iprot.readString();
                        break;
                    }
                case 13:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.callbackUrl = iprot.readString();
                        break;
                    }
                case 14:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.userAccount = iprot.readString();
                        break;
                    }
                case 15:
                    if (field.type != 6) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.deviceStatus = iprot.readI16();
                        // Bit 2 marks deviceStatus present so that a later write emits it again.
                        setDeviceStatusSet(true);
                        break;
                    }
                case 16:
                    if (field.type != 6) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.geoMsgStatus = iprot.readI16();
                        // Bit 3 marks geoMsgStatus present.
                        setGeoMsgStatusSet(true);
                        break;
                    }
                case 20:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.imeiMd5 = iprot.readString();
                        break;
                    }
                case 21:
                    if (field.type != 11) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.deviceId = iprot.readString();
                        break;
                    }
                case 22:
                    if (field.type != 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.passThrough = iprot.readI32();
                        // Bit 4 marks passThrough present.
                        setPassThroughSet(true);
                        break;
                    }
                case 23:
                    if (field.type != 13) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        TMap map = iprot.readMapBegin();
                        // The capacity is twice the announced entry count, so filling the map
                        // stays under the default load factor. For example, 3 entries ask for
                        // capacity 6, which HashMap rounds up to 8 with a resize threshold of 6.
                        this.extra = new HashMap<>(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            // Java evaluates the arguments left to right, so the key string is
                            // read before the value string. A duplicate key in the stream keeps
                            // the last value read.
                            this.extra.put(iprot.readString(), iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    }
                // Unknown ids, including 17 to 19, are skipped whole, so a record with extra
                // fields still decodes.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Called after every field, including skipped ones, to keep the protocol's field
            // framing balanced.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Only messageTs needs this check, because a primitive cannot signal absence by null; the
        // required strings are checked by validate just below.
        if (!isMessageTsSet()) {
            throw new ValidationException("Required field 'messageTs' was not found in serialized data! Struct: " + toString());
        }
        // Runs after decoding, so a stream carrying messageTs but no id still throws here.
        validate();
    }

    /**
     * String setters set no flag, because presence for these fields is just non-null. Passing null
     * marks the field absent.
     */
    public XmPushActionAckMessage setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * id is checked before appId, so when both are missing the message names only id. The message
     * embeds toString, which prints id:null or appId:null.
     */
    public void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    /**
     * Clearing this bit changes compareFields only. write, fieldsEqual and toString all use
     * messageTs regardless of it.
     */
    public void setMessageTsSet(boolean z) {
        this.setFlags.set(0, z);
    }

    /**
     * Equality over all fields: a field absent on both sides matches, a field present on only one
     * side fails, and a field present on both must have equal values.
     */
    public boolean fieldsEqual(XmPushActionAckMessage typedOther) {
        if (typedOther == null) {
            return false;
        }
        boolean this_present_debug = hasDebug();
        boolean other_present_debug = typedOther.hasDebug();
        // Reading the condition: if neither side has the field it is skipped. Otherwise both must
        // have it and the values must be equal. Short-circuiting means equals is called only once
        // both values are known to be non-null.
        if ((this_present_debug || other_present_debug) && (!this_present_debug || !other_present_debug || !this.debug.equals(typedOther.debug))) {
            return false;
        }
        boolean this_present_target = hasTarget();
        boolean other_present_target = typedOther.hasTarget();
        // Nested target values are compared through their own fieldsEqual, not equals.
        if ((this_present_target || other_present_target) && (!this_present_target || !other_present_target || !this.target.fieldsEqual(typedOther.target))) {
            return false;
        }
        boolean this_present_id = hasId();
        boolean other_present_id = typedOther.hasId();
        if ((this_present_id || other_present_id) && (!this_present_id || !other_present_id || !this.id.equals(typedOther.id))) {
            return false;
        }
        boolean this_present_appId = hasAppId();
        boolean other_present_appId = typedOther.hasAppId();
        if ((this_present_appId || other_present_appId) && (!this_present_appId || !other_present_appId || !this.appId.equals(typedOther.appId))) {
            return false;
        }
        // Compared directly, with no presence check, so bit 0 has no effect on equality.
        if (this.messageTs != typedOther.messageTs) {
            return false;
        }
        boolean this_present_topic = hasTopic();
        boolean other_present_topic = typedOther.hasTopic();
        if ((this_present_topic || other_present_topic) && (!this_present_topic || !other_present_topic || !this.topic.equals(typedOther.topic))) {
            return false;
        }
        boolean this_present_aliasName = hasAliasName();
        boolean other_present_aliasName = typedOther.hasAliasName();
        if ((this_present_aliasName || other_present_aliasName) && (!this_present_aliasName || !other_present_aliasName || !this.aliasName.equals(typedOther.aliasName))) {
            return false;
        }
        boolean this_present_request = hasRequest();
        boolean other_present_request = typedOther.hasRequest();
        if ((this_present_request || other_present_request) && (!this_present_request || !other_present_request || !this.request.fieldsEqual(typedOther.request))) {
            return false;
        }
        boolean this_present_packageName = hasPackageName();
        boolean other_present_packageName = typedOther.hasPackageName();
        if ((this_present_packageName || other_present_packageName) && (!this_present_packageName || !other_present_packageName || !this.packageName.equals(typedOther.packageName))) {
            return false;
        }
        boolean this_present_category = hasCategory();
        boolean other_present_category = typedOther.hasCategory();
        if ((this_present_category || other_present_category) && (!this_present_category || !other_present_category || !this.category.equals(typedOther.category))) {
            return false;
        }
        boolean this_present_isOnline = isOnlineSet();
        boolean other_present_isOnline = typedOther.isOnlineSet();
        // For primitive fields, presence comes from the bit set. Two records with the bit clear
        // are equal on that field even if the stored values differ.
        if ((this_present_isOnline || other_present_isOnline) && (!this_present_isOnline || !other_present_isOnline || this.isOnline != typedOther.isOnline)) {
            return false;
        }
        boolean this_present_regId = hasRegId();
        boolean other_present_regId = typedOther.hasRegId();
        if ((this_present_regId || other_present_regId) && (!this_present_regId || !other_present_regId || !this.regId.equals(typedOther.regId))) {
            return false;
        }
        boolean this_present_callbackUrl = hasCallbackUrl();
        boolean other_present_callbackUrl = typedOther.hasCallbackUrl();
        if ((this_present_callbackUrl || other_present_callbackUrl) && (!this_present_callbackUrl || !other_present_callbackUrl || !this.callbackUrl.equals(typedOther.callbackUrl))) {
            return false;
        }
        boolean this_present_userAccount = hasUserAccount();
        boolean other_present_userAccount = typedOther.hasUserAccount();
        if ((this_present_userAccount || other_present_userAccount) && (!this_present_userAccount || !other_present_userAccount || !this.userAccount.equals(typedOther.userAccount))) {
            return false;
        }
        boolean this_present_deviceStatus = isDeviceStatusSet();
        boolean other_present_deviceStatus = typedOther.isDeviceStatusSet();
        if ((this_present_deviceStatus || other_present_deviceStatus) && (!this_present_deviceStatus || !other_present_deviceStatus || this.deviceStatus != typedOther.deviceStatus)) {
            return false;
        }
        boolean this_present_geoMsgStatus = isGeoMsgStatusSet();
        boolean other_present_geoMsgStatus = typedOther.isGeoMsgStatusSet();
        if ((this_present_geoMsgStatus || other_present_geoMsgStatus) && (!this_present_geoMsgStatus || !other_present_geoMsgStatus || this.geoMsgStatus != typedOther.geoMsgStatus)) {
            return false;
        }
        boolean this_present_imeiMd5 = hasImeiMd5();
        boolean other_present_imeiMd5 = typedOther.hasImeiMd5();
        if ((this_present_imeiMd5 || other_present_imeiMd5) && (!this_present_imeiMd5 || !other_present_imeiMd5 || !this.imeiMd5.equals(typedOther.imeiMd5))) {
            return false;
        }
        boolean this_present_deviceId = hasDeviceId();
        boolean other_present_deviceId = typedOther.hasDeviceId();
        if ((this_present_deviceId || other_present_deviceId) && (!this_present_deviceId || !other_present_deviceId || !this.deviceId.equals(typedOther.deviceId))) {
            return false;
        }
        boolean this_present_passThrough = isPassThroughSet();
        boolean other_present_passThrough = typedOther.isPassThroughSet();
        if ((this_present_passThrough || other_present_passThrough) && (!this_present_passThrough || !other_present_passThrough || this.passThrough != typedOther.passThrough)) {
            return false;
        }
        boolean this_present_extra = hasExtra();
        boolean other_present_extra = typedOther.hasExtra();
        // Map.equals compares the maps entry by entry, independent of iteration order.
        if ((this_present_extra || other_present_extra) && (!this_present_extra || !other_present_extra || !this.extra.equals(typedOther.extra))) {
            return false;
        }
        return true;
    }

    /**
     * Presence for object fields is non-null, so an empty string counts as present and is written.
     */
    public boolean hasDebug() {
        return this.debug != null;
    }

    public XmPushActionAckMessage setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * Controls bit 1, the presence of isOnline. It does not change the boolean value itself.
     */
    public void setOnlineSet(boolean z) {
        this.setFlags.set(1, z);
    }

    public XmPushActionAckMessage setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public boolean hasId() {
        return this.id != null;
    }

    /**
     * Controls bit 2, the presence of deviceStatus.
     */
    public void setDeviceStatusSet(boolean z) {
        this.setFlags.set(2, z);
    }

    public XmPushActionAckMessage setAliasName(String aliasName) {
        this.aliasName = aliasName;
        return this;
    }

    /**
     * Controls bit 3, the presence of geoMsgStatus.
     */
    public void setGeoMsgStatusSet(boolean z) {
        this.setFlags.set(3, z);
    }

    public boolean isMessageTsSet() {
        return this.setFlags.get(0);
    }

    /**
     * Controls bit 4, the presence of passThrough.
     */
    public void setPassThroughSet(boolean z) {
        this.setFlags.set(4, z);
    }

    public boolean hasTopic() {
        return this.topic != null;
    }

    public boolean hasRequest() {
        return this.request != null;
    }

    public boolean hasAliasName() {
        return this.aliasName != null;
    }

    public boolean hasPackageName() {
        return this.packageName != null;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    public boolean hasUserAccount() {
        return this.userAccount != null;
    }

    /**
     * Reports bit 1, whether isOnline is present, not the isOnline value.
     */
    public boolean isOnlineSet() {
        return this.setFlags.get(1);
    }

    public boolean hasRegId() {
        return this.regId != null;
    }

    public boolean hasCallbackUrl() {
        return this.callbackUrl != null;
    }

    public boolean isDeviceStatusSet() {
        return this.setFlags.get(2);
    }

    public boolean isGeoMsgStatusSet() {
        return this.setFlags.get(3);
    }

    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    public boolean hasImeiMd5() {
        return this.imeiMd5 != null;
    }

    public boolean isPassThroughSet() {
        return this.setFlags.get(4);
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Casts before comparing, so an argument of an unrelated type throws ClassCastException.
     * Subclass instances pass the cast and are then ordered by class name in compareFields.
     */
    @Override
    public int compareTo(Object object) {
        return compareFields((XmPushActionAckMessage) object);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof XmPushActionAckMessage) {
            return fieldsEqual((XmPushActionAckMessage) object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionAckMessage(");
        boolean first = true;
        if (hasDebug()) {
            sb.append("debug:");
            if (this.debug == null) {
                sb.append("null");
            } else {
                sb.append(this.debug);
            }
            first = false;
        }
        if (hasTarget()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("target:");
            if (this.target == null) {
                sb.append("null");
            } else {
                sb.append(this.target);
            }
            first = false;
        }
        // A separator precedes id only when debug or target was printed, so the output never
        // starts with a comma.
        if (!first) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // Every field after id needs a leading separator, because id and messageTs are always
        // printed before them.
        sb.append(", ");
        sb.append("appId:");
        if (this.appId == null) {
            sb.append("null");
        } else {
            sb.append(this.appId);
        }
        sb.append(", ");
        sb.append("messageTs:");
        // Printed even when bit 0 is clear, in which case the stored value, 0 by default, appears.
        sb.append(this.messageTs);
        if (hasTopic()) {
            sb.append(", ");
            sb.append("topic:");
            if (this.topic == null) {
                sb.append("null");
            } else {
                sb.append(this.topic);
            }
        }
        if (hasAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            if (this.aliasName == null) {
                sb.append("null");
            } else {
                sb.append(this.aliasName);
            }
        }
        if (hasRequest()) {
            sb.append(", ");
            sb.append("request:");
            if (this.request == null) {
                sb.append("null");
            } else {
                sb.append(this.request);
            }
        }
        if (hasPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }
        }
        if (hasCategory()) {
            sb.append(", ");
            sb.append("category:");
            if (this.category == null) {
                sb.append("null");
            } else {
                sb.append(this.category);
            }
        }
        // Primitive fields are printed only when their bit is set, matching what write would emit.
        if (isOnlineSet()) {
            sb.append(", ");
            sb.append("isOnline:");
            sb.append(this.isOnline);
        }
        if (hasRegId()) {
            sb.append(", ");
            sb.append("regId:");
            if (this.regId == null) {
                sb.append("null");
            } else {
                sb.append(this.regId);
            }
        }
        if (hasCallbackUrl()) {
            sb.append(", ");
            sb.append("callbackUrl:");
            if (this.callbackUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.callbackUrl);
            }
        }
        if (hasUserAccount()) {
            sb.append(", ");
            sb.append("userAccount:");
            if (this.userAccount == null) {
                sb.append("null");
            } else {
                sb.append(this.userAccount);
            }
        }
        if (isDeviceStatusSet()) {
            sb.append(", ");
            sb.append("deviceStatus:");
            sb.append(this.deviceStatus);
        }
        if (isGeoMsgStatusSet()) {
            sb.append(", ");
            sb.append("geoMsgStatus:");
            sb.append(this.geoMsgStatus);
        }
        if (hasImeiMd5()) {
            sb.append(", ");
            sb.append("imeiMd5:");
            if (this.imeiMd5 == null) {
                sb.append("null");
            } else {
                sb.append(this.imeiMd5);
            }
        }
        if (hasDeviceId()) {
            sb.append(", ");
            sb.append("deviceId:");
            if (this.deviceId == null) {
                sb.append("null");
            } else {
                sb.append(this.deviceId);
            }
        }
        if (isPassThroughSet()) {
            sb.append(", ");
            sb.append("passThrough:");
            sb.append(this.passThrough);
        }
        if (hasExtra()) {
            sb.append(", ");
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                // Uses the map's own toString, which prints entries in {key=value} form in the
                // map's iteration order.
                sb.append(this.extra);
            }
        }
        // The closing parenthesis is appended after all present fields.
        sb.append(")");
        return sb.toString();
    }
}
