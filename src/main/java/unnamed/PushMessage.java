/*
 * Holds one push message record and moves it to and from a tagged field stream through a Protocol.
 * write emits a header and value for each present field in ascending id order, then a stop marker.
 * read loops over field headers, dispatching on id and type until a type-0 header ends the struct.
 * Reference fields count as present when non-null, while the four primitive fields rely on bits in
 * optionalFlags, which read sets and other callers must set themselves. validate runs before any
 * output in write and after the last field in read, and equalsFields, compareFields and toString
 * walk the fields in the same order using the same presence checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;

public class PushMessage implements TBase, Serializable, Cloneable {
    /**
     * Passed only to writeStructBegin; read calls readStructBegin with no argument and never
     * checks an incoming struct header against it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("PushMessage");
    /**
     * Each descriptor pairs a type code with a field id. write emits these headers, and read's
     * switch accepts a field only under the same id and type code, so changing one side alone
     * makes read skip that field.
     */
    public static final TField TO_DESC = new TField("", (byte) 12, (short) 1);
    public static final TField ID_DESC = new TField("", (byte) 11, (short) 2);
    public static final TField APP_ID_DESC = new TField("", (byte) 11, (short) 3);
    public static final TField PAYLOAD_DESC = new TField("", (byte) 11, (short) 4);
    public static final TField CREATE_AT_DESC = new TField("", (byte) 10, (short) 5);
    public static final TField TTL_DESC = new TField("", (byte) 10, (short) 6);
    public static final TField COLLAPSE_KEY_DESC = new TField("", (byte) 11, (short) 7);
    public static final TField PACKAGE_NAME_DESC = new TField("", (byte) 11, (short) 8);
    public static final TField REG_ID_DESC = new TField("", (byte) 11, (short) 9);
    public static final TField CATEGORY_DESC = new TField("", (byte) 11, (short) 10);
    public static final TField TOPIC_DESC = new TField("", (byte) 11, (short) 11);
    public static final TField META_INFO_DESC = new TField("", (byte) 12, (short) 12);
    public static final TField ALIAS_NAME_DESC = new TField("", (byte) 11, (short) 13);
    public static final TField IS_ONLINE_DESC = new TField("", (byte) 2, (short) 14);
    public static final TField USER_ACCOUNT_DESC = new TField("", (byte) 11, (short) 15);
    public static final TField MIID_DESC = new TField("", (byte) 10, (short) 16);
    public static final TField IMEI_MD5_DESC = new TField("", (byte) 11, (short) 20);
    public static final TField DEVICE_ID_DESC = new TField("", (byte) 11, (short) 21);
    /**
     * packageName and target have no initializer but start null, and like the other reference
     * fields they count as present exactly when non-null.
     */
    public String packageName;
    public Target2 target;
    /**
     * id, appId and payload are the three fields validate requires, so a message with any of them
     * null can neither be written nor finish a read without a ValidationException.
     */
    public String id = null;
    public String appId = null;
    public String payload = null;
    /**
     * createAt, ttl, isOnline and miid are primitives, so null cannot mark them absent; assigning
     * one directly without the matching set...Set(true) leaves it out of write, equals, compareTo
     * and toString.
     */
    public long createAt = 0;
    public long ttl = 0;
    public String collapseKey = null;
    public String regId = null;
    public String category = null;
    public String topic = null;
    public boolean isOnline = false;
    public String userAccount = null;
    public long miid = 0;
    public String imeiMd5 = null;
    public String deviceId = null;
    // Set flags for the primitive fields: 0 createAt, 1 ttl, 2 isOnline, 3 miid
    public BitSet optionalFlags = new BitSet(4);
    /**
     * A nested struct, written by its own write method and read into a fresh PushMetaInfo; present
     * exactly when non-null.
     */
    public PushMetaInfo metaInfo = null;
    public String aliasName = null;

    /**
     * Returns the stored value even when bit 0 is clear, so 0 may mean absent or an actual zero;
     * isSetCreateAt tells the two apart.
     */
    public long getCreateAt() {
        return this.createAt;
    }

    public String getId() {
        return this.id;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getPayload() {
        return this.payload;
    }

    @Override
    public void write(Protocol protocol) throws TException {
        // Running validate first means a message missing id, appId or payload throws before
        // writeStructBegin, and nothing at all reaches the protocol.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // Nested structs are written by their own write between this field's begin and end calls,
        // so all their fields sit inside this one field slot.
        if (this.target != null && isSetTo()) {
            protocol.writeFieldBegin(TO_DESC);
            this.target.write(protocol);
            protocol.writeFieldEnd();
        }
        // validate has just passed, so id, appId and payload are non-null here and these three
        // headers are emitted on every successful write.
        if (this.id != null) {
            protocol.writeFieldBegin(ID_DESC);
            protocol.writeString(this.id);
            protocol.writeFieldEnd();
        }
        if (this.appId != null) {
            protocol.writeFieldBegin(APP_ID_DESC);
            protocol.writeString(this.appId);
            protocol.writeFieldEnd();
        }
        if (this.payload != null) {
            protocol.writeFieldBegin(PAYLOAD_DESC);
            protocol.writeString(this.payload);
            protocol.writeFieldEnd();
        }
        // Primitive fields are emitted only when their flag bit is set: createAt holding 0 with
        // bit 0 clear writes nothing, while 0 with bit 0 set writes an explicit zero.
        if (isSetCreateAt()) {
            protocol.writeFieldBegin(CREATE_AT_DESC);
            protocol.writeI64(this.createAt);
            protocol.writeFieldEnd();
        }
        if (isSetTtl()) {
            protocol.writeFieldBegin(TTL_DESC);
            protocol.writeI64(this.ttl);
            protocol.writeFieldEnd();
        }
        // The optional string fields are written only when non-null, so a null collapseKey
        // produces no header at all rather than an empty value.
        if (this.collapseKey != null && isSetCollapseKey()) {
            protocol.writeFieldBegin(COLLAPSE_KEY_DESC);
            protocol.writeString(this.collapseKey);
            protocol.writeFieldEnd();
        }
        if (this.packageName != null && isSetPackageName()) {
            protocol.writeFieldBegin(PACKAGE_NAME_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }
        if (this.regId != null && isSetRegId()) {
            protocol.writeFieldBegin(REG_ID_DESC);
            protocol.writeString(this.regId);
            protocol.writeFieldEnd();
        }
        if (this.category != null && isSetCategory()) {
            protocol.writeFieldBegin(CATEGORY_DESC);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();
        }
        if (this.topic != null && isSetTopic()) {
            protocol.writeFieldBegin(TOPIC_DESC);
            protocol.writeString(this.topic);
            protocol.writeFieldEnd();
        }
        // metaInfo goes out like target, its own write nested between this field's begin and end
        // calls.
        if (this.metaInfo != null && isSetMetaInfo()) {
            protocol.writeFieldBegin(META_INFO_DESC);
            this.metaInfo.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.aliasName != null && isSetAliasName()) {
            protocol.writeFieldBegin(ALIAS_NAME_DESC);
            protocol.writeString(this.aliasName);
            protocol.writeFieldEnd();
        }
        // Bit 2 decides, not the value, so a flagged isOnline of false is still written and an
        // unflagged true is not.
        if (isSetIsOnline()) {
            protocol.writeFieldBegin(IS_ONLINE_DESC);
            protocol.writeBool(this.isOnline);
            protocol.writeFieldEnd();
        }
        if (this.userAccount != null && isSetUserAccount()) {
            protocol.writeFieldBegin(USER_ACCOUNT_DESC);
            protocol.writeString(this.userAccount);
            protocol.writeFieldEnd();
        }
        // miid uses bit 3, so a miid of 0 is written only when that bit is set.
        if (isSetMiid()) {
            protocol.writeFieldBegin(MIID_DESC);
            protocol.writeI64(this.miid);
            protocol.writeFieldEnd();
        }
        // Ids 20 and 21 come after 16 here, keeping the written headers in ascending id order like
        // the rest.
        if (this.imeiMd5 != null && isSetImeiMd5()) {
            protocol.writeFieldBegin(IMEI_MD5_DESC);
            protocol.writeString(this.imeiMd5);
            protocol.writeFieldEnd();
        }
        if (this.deviceId != null && isSetDeviceId()) {
            protocol.writeFieldBegin(DEVICE_ID_DESC);
            protocol.writeString(this.deviceId);
            protocol.writeFieldEnd();
        }
        // Ends the field list; read's loop keeps consuming headers until it sees a type-0 header,
        // so without this marker a reader would run past this struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws TException {
        // Fields are assigned in place without clearing first, so reading into a used object keeps
        // any value the stream does not carry, including flag bits already set.
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            // Type 0 is the only exit from the loop. validate runs only after readStructEnd, so a
            // stream lacking id, appId or payload throws after every other field has already been
            // assigned.
            if (fieldType == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // Each case takes its value only with the type code write uses for that id. Any other
            // type is skipped and the field keeps its old value: field 5 arriving with type 11
            // leaves createAt and bit 0 untouched.
            switch (field.id) {
                case 1:
                    if (fieldType == 12) {
                        // The new Target2 is stored before its own read runs, so if that nested
                        // read throws, target is left holding a partly filled object.
                        Target2 target2 = new Target2();
                        this.target = target2;
                        target2.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 2:
                    if (fieldType == 11) {
                        this.id = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 3:
                    if (fieldType == 11) {
                        this.appId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 4:
                    if (fieldType == 11) {
                        this.payload = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 5:
                    if (fieldType == 10) {
                        // Reading a primitive also sets its flag bit, which lets write, equals and
                        // toString treat a received value of 0 as present.
                        this.createAt = protocol.readI64();
                        setCreateAtSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 6:
                    if (fieldType == 10) {
                        this.ttl = protocol.readI64();
                        setTtlSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 7:
                    if (fieldType == 11) {
                        this.collapseKey = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 8:
                    if (fieldType == 11) {
                        this.packageName = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 9:
                    if (fieldType == 11) {
                        this.regId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 10:
                    if (fieldType == 11) {
                        this.category = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 11:
                    if (fieldType == 11) {
                        this.topic = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 12:
                    if (fieldType == 12) {
                        // As with target, metaInfo is assigned before its read runs, so a failing
                        // nested read leaves a partly filled PushMetaInfo in place.
                        PushMetaInfo pushMetaInfo = new PushMetaInfo();
                        this.metaInfo = pushMetaInfo;
                        pushMetaInfo.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 13:
                    if (fieldType == 11) {
                        this.aliasName = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 14:
                    if (fieldType == 2) {
                        // Setting bit 2 here is what lets a received false count as present rather
                        // than as the default.
                        this.isOnline = protocol.readBool();
                        setIsOnlineSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 15:
                    if (fieldType == 11) {
                        this.userAccount = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 16:
                    if (fieldType == 10) {
                        // miid gets bit 3 alongside its value, the last of the four flagged
                        // primitives.
                        this.miid = protocol.readI64();
                        setMiidSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 20:
                    // Ids 17 to 19 have no case, so headers with those ids fall to the default
                    // branch and are skipped.
                    if (fieldType == 11) {
                        this.imeiMd5 = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                case 21:
                    if (fieldType == 11) {
                        this.deviceId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType);
                    }
                    break;
                default:
                    // Unknown ids are skipped by their type, so a stream carrying extra fields
                    // still parses and those fields are dropped.
                    TProtocolUtil.skip(protocol, fieldType);
                    break;
            }
            // readFieldEnd closes each field whether it was read or skipped, keeping the protocol
            // in step for the next header.
            protocol.readFieldEnd();
        }
    }

    /**
     * Leaves every field absent, with references null and all four flag bits clear, so validate
     * fails until id, appId and payload are assigned.
     */
    public PushMessage() {
    }

    public void setCreateAtSet(boolean value) {
        // Passing false marks createAt absent for write, equals, compareTo and toString but leaves
        // the stored number in place, so getCreateAt still returns it.
        this.optionalFlags.set(0, value);
    }

    public boolean isSetTo() {
        // Reference fields have no flag bit or set...Set method; assigning null is the only way to
        // mark one absent.
        return this.target != null;
    }

    public void setTtlSet(boolean value) {
        // Bit 1 is the one isSetTtl reads; the same bit indices must be used here and in the
        // getters or presence and value fall out of step.
        this.optionalFlags.set(1, value);
    }

    public void setIsOnlineSet(boolean value) {
        this.optionalFlags.set(2, value);
    }

    public void setMiidSet(boolean value) {
        this.optionalFlags.set(3, value);
    }

    public boolean isSetId() {
        return this.id != null;
    }

    public boolean isSetAppId() {
        return this.appId != null;
    }

    public boolean isSetPayload() {
        return this.payload != null;
    }

    public boolean isSetCreateAt() {
        // Reads the flag, not the value: createAt holding 1000 with bit 0 clear reports false.
        return this.optionalFlags.get(0);
    }

    public boolean isSetTtl() {
        return this.optionalFlags.get(1);
    }

    public boolean isSetCollapseKey() {
        return this.collapseKey != null;
    }

    public boolean isSetPackageName() {
        return this.packageName != null;
    }

    public boolean isSetRegId() {
        return this.regId != null;
    }

    public boolean isSetCategory() {
        return this.category != null;
    }

    public boolean isSetTopic() {
        return this.topic != null;
    }

    public boolean isSetMetaInfo() {
        return this.metaInfo != null;
    }

    public boolean isSetAliasName() {
        return this.aliasName != null;
    }

    public boolean isSetIsOnline() {
        return this.optionalFlags.get(2);
    }

    public boolean isSetUserAccount() {
        return this.userAccount != null;
    }

    public boolean isSetMiid() {
        return this.optionalFlags.get(3);
    }

    public boolean isSetImeiMd5() {
        return this.imeiMd5 != null;
    }

    public boolean isSetDeviceId() {
        return this.deviceId != null;
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not a PushMessage, including null, is unequal; a PushMessage is
        // compared through equalsFields.
        if (obj == null) {
            return false;
        }
        if (obj instanceof PushMessage) {
            return equalsFields((PushMessage) obj);
        }
        return false;
    }

    public boolean equalsFields(PushMessage pushMessage) {
        // Every field is checked the same way: absent on both sides passes, present on both sides
        // passes only when the values match, and present on just one side returns false at once.
        if (pushMessage == null) {
            return false;
        }
        boolean isSetTo = isSetTo();
        boolean otherIsSetTo = pushMessage.isSetTo();
        // target and metaInfo compare through their own equalsTo, strings through String.equals
        // and primitives with ==, so two messages with target set only on one side differ even if
        // everything else matches.
        if ((isSetTo || otherIsSetTo) && !(isSetTo && otherIsSetTo && this.target.equalsTo(pushMessage.target))) {
            return false;
        }
        boolean isSetId = isSetId();
        boolean otherIsSetId = pushMessage.isSetId();
        if ((isSetId || otherIsSetId) && !(isSetId && otherIsSetId && this.id.equals(pushMessage.id))) {
            return false;
        }
        boolean isSetAppId = isSetAppId();
        boolean otherIsSetAppId = pushMessage.isSetAppId();
        if ((isSetAppId || otherIsSetAppId) && !(isSetAppId && otherIsSetAppId && this.appId.equals(pushMessage.appId))) {
            return false;
        }
        boolean isSetPayload = isSetPayload();
        boolean otherIsSetPayload = pushMessage.isSetPayload();
        if ((isSetPayload || otherIsSetPayload) && !(isSetPayload && otherIsSetPayload && this.payload.equals(pushMessage.payload))) {
            return false;
        }
        boolean isSetCreateAt = isSetCreateAt();
        boolean otherIsSetCreateAt = pushMessage.isSetCreateAt();
        // Presence comes from the flag, so ttl or createAt holding the same number on both sides
        // still fails here when it is flagged on only one side.
        if ((isSetCreateAt || otherIsSetCreateAt) && !(isSetCreateAt && otherIsSetCreateAt && this.createAt == pushMessage.createAt)) {
            return false;
        }
        boolean isSetTtl = isSetTtl();
        boolean otherIsSetTtl = pushMessage.isSetTtl();
        if ((isSetTtl || otherIsSetTtl) && !(isSetTtl && otherIsSetTtl && this.ttl == pushMessage.ttl)) {
            return false;
        }
        boolean isSetCollapseKey = isSetCollapseKey();
        boolean otherIsSetCollapseKey = pushMessage.isSetCollapseKey();
        if ((isSetCollapseKey || otherIsSetCollapseKey) && !(isSetCollapseKey && otherIsSetCollapseKey && this.collapseKey.equals(pushMessage.collapseKey))) {
            return false;
        }
        boolean isSetPackageName = isSetPackageName();
        boolean otherIsSetPackageName = pushMessage.isSetPackageName();
        if ((isSetPackageName || otherIsSetPackageName) && !(isSetPackageName && otherIsSetPackageName && this.packageName.equals(pushMessage.packageName))) {
            return false;
        }
        boolean isSetRegId = isSetRegId();
        boolean otherIsSetRegId = pushMessage.isSetRegId();
        if ((isSetRegId || otherIsSetRegId) && !(isSetRegId && otherIsSetRegId && this.regId.equals(pushMessage.regId))) {
            return false;
        }
        boolean isSetCategory = isSetCategory();
        boolean otherIsSetCategory = pushMessage.isSetCategory();
        if ((isSetCategory || otherIsSetCategory) && !(isSetCategory && otherIsSetCategory && this.category.equals(pushMessage.category))) {
            return false;
        }
        boolean isSetTopic = isSetTopic();
        boolean otherIsSetTopic = pushMessage.isSetTopic();
        if ((isSetTopic || otherIsSetTopic) && !(isSetTopic && otherIsSetTopic && this.topic.equals(pushMessage.topic))) {
            return false;
        }
        boolean isSetMetaInfo = isSetMetaInfo();
        boolean otherIsSetMetaInfo = pushMessage.isSetMetaInfo();
        if ((isSetMetaInfo || otherIsSetMetaInfo) && !(isSetMetaInfo && otherIsSetMetaInfo && this.metaInfo.equalsTo(pushMessage.metaInfo))) {
            return false;
        }
        boolean isSetAliasName = isSetAliasName();
        boolean otherIsSetAliasName = pushMessage.isSetAliasName();
        if ((isSetAliasName || otherIsSetAliasName) && !(isSetAliasName && otherIsSetAliasName && this.aliasName.equals(pushMessage.aliasName))) {
            return false;
        }
        boolean isSetIsOnline = isSetIsOnline();
        boolean otherIsSetIsOnline = pushMessage.isSetIsOnline();
        if ((isSetIsOnline || otherIsSetIsOnline) && !(isSetIsOnline && otherIsSetIsOnline && this.isOnline == pushMessage.isOnline)) {
            return false;
        }
        boolean isSetUserAccount = isSetUserAccount();
        boolean otherIsSetUserAccount = pushMessage.isSetUserAccount();
        if ((isSetUserAccount || otherIsSetUserAccount) && !(isSetUserAccount && otherIsSetUserAccount && this.userAccount.equals(pushMessage.userAccount))) {
            return false;
        }
        boolean isSetMiid = isSetMiid();
        boolean otherIsSetMiid = pushMessage.isSetMiid();
        if ((isSetMiid || otherIsSetMiid) && !(isSetMiid && otherIsSetMiid && this.miid == pushMessage.miid)) {
            return false;
        }
        boolean isSetImeiMd5 = isSetImeiMd5();
        boolean otherIsSetImeiMd5 = pushMessage.isSetImeiMd5();
        if ((isSetImeiMd5 || otherIsSetImeiMd5) && !(isSetImeiMd5 && otherIsSetImeiMd5 && this.imeiMd5.equals(pushMessage.imeiMd5))) {
            return false;
        }
        boolean isSetDeviceId = isSetDeviceId();
        boolean otherIsSetDeviceId = pushMessage.isSetDeviceId();
        // deviceId is the last field, so its check decides the result directly: both absent
        // returns true, both present returns whether the strings are equal.
        if (!isSetDeviceId && !otherIsSetDeviceId) {
            return true;
        }
        if (isSetDeviceId && otherIsSetDeviceId) {
            return this.deviceId.equals(pushMessage.deviceId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so equal messages always share a hash code as equals
        // requires.
        return 0;
    }

    public void validate() throws ValidationException {
        // Checks only the three required references, in the order id, appId, payload, and throws
        // on the first null; the message embeds toString, which prints that missing value as null.
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
        if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
        if (this.payload == null) {
            throw new ValidationException("Required field 'payload' was not present! Struct: " + toString());
        }
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any argument that is not a PushMessage.
        return compareFields((PushMessage) obj);
    }

    public int compareFields(PushMessage pushMessage) {
        // A null argument throws NullPointerException at getClass. A subclass instance is ordered
        // by class name instead of by its fields.
        if (!PushMessage.class.equals(pushMessage.getClass())) {
            return PushMessage.class.getName().compareTo(pushMessage.getClass().getName());
        }
        // Boolean ordering puts false before true, so an absent field sorts first: this without
        // target against one with target gives false.compareTo(true) = -1.
        int result = Boolean.valueOf(isSetTo()).compareTo(Boolean.valueOf(pushMessage.isSetTo()));
        if (result != 0) {
            return result;
        }
        // After the presence check has matched, isSetTo() true implies both targets are present,
        // so the value comparison runs only when both are.
        if (isSetTo() && (result = CompareUtils.compareComparables(this.target, pushMessage.target)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(pushMessage.isSetId()));
        if (result != 0) {
            return result;
        }
        if (isSetId() && (result = CompareUtils.compareStrings(this.id, pushMessage.id)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetAppId()).compareTo(Boolean.valueOf(pushMessage.isSetAppId()));
        if (result != 0) {
            return result;
        }
        if (isSetAppId() && (result = CompareUtils.compareStrings(this.appId, pushMessage.appId)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetPayload()).compareTo(Boolean.valueOf(pushMessage.isSetPayload()));
        if (result != 0) {
            return result;
        }
        if (isSetPayload() && (result = CompareUtils.compareStrings(this.payload, pushMessage.payload)) != 0) {
            return result;
        }
        // Ordering of createAt uses bit 0 first, so an unflagged createAt of 500 sorts before a
        // flagged createAt of 0.
        result = Boolean.valueOf(isSetCreateAt()).compareTo(Boolean.valueOf(pushMessage.isSetCreateAt()));
        if (result != 0) {
            return result;
        }
        if (isSetCreateAt() && (result = CompareUtils.compareLongs(this.createAt, pushMessage.createAt)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetTtl()).compareTo(Boolean.valueOf(pushMessage.isSetTtl()));
        if (result != 0) {
            return result;
        }
        if (isSetTtl() && (result = CompareUtils.compareLongs(this.ttl, pushMessage.ttl)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetCollapseKey()).compareTo(Boolean.valueOf(pushMessage.isSetCollapseKey()));
        if (result != 0) {
            return result;
        }
        if (isSetCollapseKey() && (result = CompareUtils.compareStrings(this.collapseKey, pushMessage.collapseKey)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(pushMessage.isSetPackageName()));
        if (result != 0) {
            return result;
        }
        if (isSetPackageName() && (result = CompareUtils.compareStrings(this.packageName, pushMessage.packageName)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetRegId()).compareTo(Boolean.valueOf(pushMessage.isSetRegId()));
        if (result != 0) {
            return result;
        }
        if (isSetRegId() && (result = CompareUtils.compareStrings(this.regId, pushMessage.regId)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetCategory()).compareTo(Boolean.valueOf(pushMessage.isSetCategory()));
        if (result != 0) {
            return result;
        }
        if (isSetCategory() && (result = CompareUtils.compareStrings(this.category, pushMessage.category)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetTopic()).compareTo(Boolean.valueOf(pushMessage.isSetTopic()));
        if (result != 0) {
            return result;
        }
        if (isSetTopic() && (result = CompareUtils.compareStrings(this.topic, pushMessage.topic)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetMetaInfo()).compareTo(Boolean.valueOf(pushMessage.isSetMetaInfo()));
        if (result != 0) {
            return result;
        }
        // metaInfo is compared by CompareUtils.compareComparables, the same way as target, rather
        // than by its equalsTo.
        if (isSetMetaInfo() && (result = CompareUtils.compareComparables(this.metaInfo, pushMessage.metaInfo)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetAliasName()).compareTo(Boolean.valueOf(pushMessage.isSetAliasName()));
        if (result != 0) {
            return result;
        }
        if (isSetAliasName() && (result = CompareUtils.compareStrings(this.aliasName, pushMessage.aliasName)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetIsOnline()).compareTo(Boolean.valueOf(pushMessage.isSetIsOnline()));
        if (result != 0) {
            return result;
        }
        // isOnline takes part only when bit 2 is set on both sides; otherwise the presence
        // comparison has already decided or both are skipped.
        if (isSetIsOnline() && (result = CompareUtils.compareBooleans(this.isOnline, pushMessage.isOnline)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetUserAccount()).compareTo(Boolean.valueOf(pushMessage.isSetUserAccount()));
        if (result != 0) {
            return result;
        }
        if (isSetUserAccount() && (result = CompareUtils.compareStrings(this.userAccount, pushMessage.userAccount)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetMiid()).compareTo(Boolean.valueOf(pushMessage.isSetMiid()));
        if (result != 0) {
            return result;
        }
        if (isSetMiid() && (result = CompareUtils.compareLongs(this.miid, pushMessage.miid)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetImeiMd5()).compareTo(Boolean.valueOf(pushMessage.isSetImeiMd5()));
        if (result != 0) {
            return result;
        }
        if (isSetImeiMd5() && (result = CompareUtils.compareStrings(this.imeiMd5, pushMessage.imeiMd5)) != 0) {
            return result;
        }
        // deviceId is the last tie-breaker, after every other field has matched.
        result = Boolean.valueOf(isSetDeviceId()).compareTo(Boolean.valueOf(pushMessage.isSetDeviceId()));
        if (result != 0) {
            return result;
        }
        if (isSetDeviceId() && (result = CompareUtils.compareStrings(this.deviceId, pushMessage.deviceId)) != 0) {
            return result;
        }
        // Reached only when every field matches in presence and, where present, in value.
        return 0;
    }

    @Override
    public String toString() {
        boolean first;
        StringBuilder sb = new StringBuilder("PushMessage(");
        // target is printed only when present; its presence sets first to false, which decides
        // whether a separator goes before id.
        if (isSetTo()) {
            sb.append("to:");
            Target2 target2 = this.target;
            if (target2 == null) {
                sb.append("null");
            } else {
                sb.append(target2);
            }
            first = false;
        } else {
            first = true;
        }
        // The separator before id appears only when target was printed, giving PushMessage(id:a,
        // appId:b, payload:c) when target is absent.
        if (!first) {
            sb.append(", ");
        }
        // id, appId and payload are printed every time, as null when missing, which is how the
        // validate message shows which one was absent.
        sb.append("id:");
        String idValue = this.id;
        if (idValue == null) {
            sb.append("null");
        } else {
            sb.append(idValue);
        }
        sb.append(", ");
        sb.append("appId:");
        String appIdValue = this.appId;
        if (appIdValue == null) {
            sb.append("null");
        } else {
            sb.append(appIdValue);
        }
        sb.append(", ");
        sb.append("payload:");
        String payloadValue = this.payload;
        if (payloadValue == null) {
            sb.append("null");
        } else {
            sb.append(payloadValue);
        }
        // Flagged primitives print their stored value, for example createAt:0 when bit 0 is set;
        // with the bit clear the pair is left out even if the value is nonzero.
        if (isSetCreateAt()) {
            sb.append(", ");
            sb.append("createAt:");
            sb.append(this.createAt);
        }
        if (isSetTtl()) {
            sb.append(", ");
            sb.append("ttl:");
            sb.append(this.ttl);
        }
        // Each optional entry brings its own leading separator, which always has something before
        // it because payload is printed in every case.
        if (isSetCollapseKey()) {
            sb.append(", ");
            sb.append("collapseKey:");
            String value = this.collapseKey;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            String value = this.packageName;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetRegId()) {
            sb.append(", ");
            sb.append("regId:");
            String value = this.regId;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetCategory()) {
            sb.append(", ");
            sb.append("category:");
            String value = this.category;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetTopic()) {
            sb.append(", ");
            sb.append("topic:");
            String value = this.topic;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetMetaInfo()) {
            sb.append(", ");
            sb.append("metaInfo:");
            PushMetaInfo pushMetaInfo = this.metaInfo;
            if (pushMetaInfo == null) {
                sb.append("null");
            } else {
                sb.append(pushMetaInfo);
            }
        }
        if (isSetAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            String value = this.aliasName;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        // isOnline is shown only when bit 2 is set, so an unflagged true value does not appear.
        if (isSetIsOnline()) {
            sb.append(", ");
            sb.append("isOnline:");
            sb.append(this.isOnline);
        }
        if (isSetUserAccount()) {
            sb.append(", ");
            sb.append("userAccount:");
            String value = this.userAccount;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetMiid()) {
            sb.append(", ");
            sb.append("miid:");
            sb.append(this.miid);
        }
        if (isSetImeiMd5()) {
            sb.append(", ");
            sb.append("imeiMd5:");
            String value = this.imeiMd5;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        if (isSetDeviceId()) {
            sb.append(", ");
            sb.append("deviceId:");
            String value = this.deviceId;
            if (value == null) {
                sb.append("null");
            } else {
                sb.append(value);
            }
        }
        // The closing parenthesis is appended unconditionally, so even a message with no fields
        // yields PushMessage(id:null, appId:null, payload:null).
        sb.append(")");
        return sb.toString();
    }
}
