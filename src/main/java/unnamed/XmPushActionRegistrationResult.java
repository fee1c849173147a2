/*
 * Holds one registration result message and converts it to and from a field-tagged protocol stream
 * through write and read, each field tagged by the id and type code in its static descriptor.
 * Reference fields count as present when non-null, while the six primitive fields record presence
 * in bits of __isset_bit_vector, set only by their setIsSet methods or by read. That presence
 * drives which fields write emits, which toString prints, and how fieldsEqual and compareFields
 * treat each field. write calls validate before emitting anything, and read calls it after the
 * stop marker, so id and appId must be non-null on both paths; read also requires the errorCode
 * bit.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class XmPushActionRegistrationResult implements TBase, Serializable, Cloneable {
    /**
     * Each descriptor pairs a type code with a field id; write emits it before the value, and
     * read's switch matches incoming ids against these same numbers, so changing an id or type
     * code here without the matching case in read breaks round trips.
     */
    public static final TField ALIAS_NAME_DESC;
    public static final TField APP_ID_DESC;
    public static final TField APP_VERSION_CODE_DESC;
    public static final TField APP_VERSION_DESC;
    public static final TField AUTO_MARK_PKGS_DESC;
    public static final TField CLIENT_ID_DESC;
    public static final TField COST_TIME_DESC;
    public static final TField DEBUG_DESC;
    public static final TField ERROR_CODE_DESC;
    public static final TField HYBRID_PUSH_ENDPOINT_DESC;
    public static final TField ID_DESC;
    public static final TField IS_HYBRID_FRAME_DESC;
    public static final TField PACKAGE_NAME_DESC;
    public static final TField PUSH_SDK_VERSION_CODE_DESC;
    public static final TField REGISTERED_AT_DESC;
    public static final TField REASON_DESC;
    public static final TField REG_ID_DESC;
    public static final TField REGION_DESC;
    /**
     * Passed to writeStructBegin once per write, before any field descriptor.
     */
    public static final TStruct STRUCT_DESC;
    public static final TField TARGET_DESC;
    public static final TField TOPIC_DESC;
    public String aliasName;
    public String appId;
    public String appVersion;
    /**
     * Stream field 21, a list of strings; present when non-null, even if the list is empty.
     */
    public List<String> autoMarkPkgs;
    public String clientId;
    /**
     * Primitive like errorCode, registeredAt, pushSdkVersionCode, appVersionCode and
     * isHybridFrame, so it cannot be null; its presence lives in __isset_bit_vector instead.
     */
    public long costTime;
    public String debug;
    /**
     * The only primitive read insists on: read throws ValidationException if the stream never set
     * its bit, yet write emits it on every call whatever the bit says.
     */
    public long errorCode;
    public String hybridPushEndpoint;
    public String id;
    /**
     * Starts false with bit 5 clear, so a fresh object omits this field from write and toString
     * even though the value is false.
     */
    public boolean isHybridFrame = false;
    public String packageName;
    public int pushSdkVersionCode;
    /**
     * Bit 0 errorCode, 1 registeredAt, 2 costTime, 3 pushSdkVersionCode, 4 appVersionCode, 5
     * isHybridFrame; assigning one of those public fields directly does not set its bit, so a
     * caller must also call the matching setIsSet method or the value is treated as absent.
     */
    public BitSet __isset_bit_vector = new BitSet(6);
    public int appVersionCode;
    public String reason;
    public String regId;
    public String region;
    public long registeredAt;
    public Target2 target;
    public String topic;

    /**
     * Returns the field itself rather than a copy, so edits through the result change this object.
     */
    public List<String> getAutoMarkPkgs() {
        return this.autoMarkPkgs;
    }

    static {
        // Runs once at class load and fills every final descriptor declared above, which must
        // happen before any write can run.
        STRUCT_DESC = new TStruct("XmPushActionRegistrationResult");
        DEBUG_DESC = new TField("", (byte) 11, (short) 1);
        TARGET_DESC = new TField("", (byte) 12, (short) 2);
        ID_DESC = new TField("", (byte) 11, (short) 3);
        APP_ID_DESC = new TField("", (byte) 11, (short) 4);
        // No descriptor uses id 5; read's switch has no case 5, so such a field reaches the
        // default branch and is skipped.
        ERROR_CODE_DESC = new TField("", (byte) 10, (short) 6);
        REASON_DESC = new TField("", (byte) 11, (short) 7);
        REG_ID_DESC = new TField("", (byte) 11, (short) 8);
        TOPIC_DESC = new TField("", (byte) 11, (short) 9);
        PACKAGE_NAME_DESC = new TField("", (byte) 11, (short) 10);
        REGISTERED_AT_DESC = new TField("", (byte) 10, (short) 11);
        ALIAS_NAME_DESC = new TField("", (byte) 11, (short) 12);
        CLIENT_ID_DESC = new TField("", (byte) 11, (short) 13);
        COST_TIME_DESC = new TField("", (byte) 10, (short) 14);
        APP_VERSION_DESC = new TField("", (byte) 11, (short) 15);
        // Type code 8 is the one write pairs with writeI32 and read accepts before readI32, here
        // and for field 18.
        PUSH_SDK_VERSION_CODE_DESC = new TField("", (byte) 8, (short) 16);
        HYBRID_PUSH_ENDPOINT_DESC = new TField("", (byte) 11, (short) 17);
        APP_VERSION_CODE_DESC = new TField("", (byte) 8, (short) 18);
        REGION_DESC = new TField("", (byte) 11, (short) 19);
        // Type code 2 is paired with writeBool and readBool.
        IS_HYBRID_FRAME_DESC = new TField("", (byte) 2, (short) 20);
        // Type code 15 is paired with the list calls; the element type is not part of this
        // descriptor but goes in the TList header that write builds.
        AUTO_MARK_PKGS_DESC = new TField("", (byte) 15, (short) 21);
    }

    // Orders field by field: presence first, then value.
    public int compareFields(XmPushActionRegistrationResult other) {
        // Requires the exact class, not a subclass; otherwise the result is the ordering of the
        // two fully qualified class names, so the fields are never consulted.
        if (!XmPushActionRegistrationResult.class.equals(other.getClass())) {
            return XmPushActionRegistrationResult.class.getName().compareTo(other.getClass().getName());
        }
        // Presence is compared first using Boolean ordering, where false sorts before true: if
        // this has debug and other does not, TRUE.compareTo(FALSE) is positive and this sorts
        // after other.
        int compare = Boolean.valueOf(hasDebug()).compareTo(Boolean.valueOf(other.hasDebug()));
        if (compare != 0) {
            return compare;
        }
        // Reached only when presence matched, so testing this side alone means both sides hold a
        // value.
        if (hasDebug()) {
            int result = CompareUtils.compareStrings(this.debug, other.debug);
            if (result != 0) {
                return result;
            }
        }
        int compare2 = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(other.hasTarget()));
        if (compare2 != 0) {
            return compare2;
        }
        if (hasTarget()) {
            // target is compared through compareComparables rather than a string or number
            // comparison.
            int result = CompareUtils.compareComparables(this.target, other.target);
            if (result != 0) {
                return result;
            }
        }
        int compare3 = Boolean.valueOf(hasId()).compareTo(Boolean.valueOf(other.hasId()));
        if (compare3 != 0) {
            return compare3;
        }
        if (hasId()) {
            int result = CompareUtils.compareStrings(this.id, other.id);
            if (result != 0) {
                return result;
            }
        }
        int compare4 = Boolean.valueOf(hasAppId()).compareTo(Boolean.valueOf(other.hasAppId()));
        if (compare4 != 0) {
            return compare4;
        }
        if (hasAppId()) {
            int result = CompareUtils.compareStrings(this.appId, other.appId);
            if (result != 0) {
                return result;
            }
        }
        // errorCode presence here comes from bit 0, not from the value, so an unset errorCode
        // sorts before any set one, even one holding 0.
        int compare5 = Boolean.valueOf(isSetErrorCode()).compareTo(Boolean.valueOf(other.isSetErrorCode()));
        if (compare5 != 0) {
            return compare5;
        }
        if (isSetErrorCode()) {
            // Example: errorCode 3 against 7 gives a negative result and the remaining fields are
            // never compared.
            int result = CompareUtils.compareLongs(this.errorCode, other.errorCode);
            if (result != 0) {
                return result;
            }
        }
        int compare6 = Boolean.valueOf(hasReason()).compareTo(Boolean.valueOf(other.hasReason()));
        if (compare6 != 0) {
            return compare6;
        }
        if (hasReason()) {
            int result = CompareUtils.compareStrings(this.reason, other.reason);
            if (result != 0) {
                return result;
            }
        }
        int compare7 = Boolean.valueOf(hasRegId()).compareTo(Boolean.valueOf(other.hasRegId()));
        if (compare7 != 0) {
            return compare7;
        }
        if (hasRegId()) {
            int result = CompareUtils.compareStrings(this.regId, other.regId);
            if (result != 0) {
                return result;
            }
        }
        int compare8 = Boolean.valueOf(hasTopic()).compareTo(Boolean.valueOf(other.hasTopic()));
        if (compare8 != 0) {
            return compare8;
        }
        if (hasTopic()) {
            int result = CompareUtils.compareStrings(this.topic, other.topic);
            if (result != 0) {
                return result;
            }
        }
        int compare9 = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(other.hasPackageName()));
        if (compare9 != 0) {
            return compare9;
        }
        if (hasPackageName()) {
            int result = CompareUtils.compareStrings(this.packageName, other.packageName);
            if (result != 0) {
                return result;
            }
        }
        // Primitive fields from here on follow the same bit-based presence as errorCode.
        int compare10 = Boolean.valueOf(isSetRegisteredAt()).compareTo(Boolean.valueOf(other.isSetRegisteredAt()));
        if (compare10 != 0) {
            return compare10;
        }
        if (isSetRegisteredAt()) {
            int result = CompareUtils.compareLongs(this.registeredAt, other.registeredAt);
            if (result != 0) {
                return result;
            }
        }
        int compare11 = Boolean.valueOf(hasAliasName()).compareTo(Boolean.valueOf(other.hasAliasName()));
        if (compare11 != 0) {
            return compare11;
        }
        if (hasAliasName()) {
            int result = CompareUtils.compareStrings(this.aliasName, other.aliasName);
            if (result != 0) {
                return result;
            }
        }
        int compare12 = Boolean.valueOf(hasClientId()).compareTo(Boolean.valueOf(other.hasClientId()));
        if (compare12 != 0) {
            return compare12;
        }
        if (hasClientId()) {
            int result = CompareUtils.compareStrings(this.clientId, other.clientId);
            if (result != 0) {
                return result;
            }
        }
        int compare13 = Boolean.valueOf(isSetCostTime()).compareTo(Boolean.valueOf(other.isSetCostTime()));
        if (compare13 != 0) {
            return compare13;
        }
        if (isSetCostTime()) {
            int result = CompareUtils.compareLongs(this.costTime, other.costTime);
            if (result != 0) {
                return result;
            }
        }
        int compare14 = Boolean.valueOf(hasAppVersion()).compareTo(Boolean.valueOf(other.hasAppVersion()));
        if (compare14 != 0) {
            return compare14;
        }
        if (hasAppVersion()) {
            int result = CompareUtils.compareStrings(this.appVersion, other.appVersion);
            if (result != 0) {
                return result;
            }
        }
        int compare15 = Boolean.valueOf(isSetPushSdkVersionCode()).compareTo(Boolean.valueOf(other.isSetPushSdkVersionCode()));
        if (compare15 != 0) {
            return compare15;
        }
        if (isSetPushSdkVersionCode()) {
            int result = CompareUtils.compareInts(this.pushSdkVersionCode, other.pushSdkVersionCode);
            if (result != 0) {
                return result;
            }
        }
        int compare16 = Boolean.valueOf(hasHybridPushEndpoint()).compareTo(Boolean.valueOf(other.hasHybridPushEndpoint()));
        if (compare16 != 0) {
            return compare16;
        }
        if (hasHybridPushEndpoint()) {
            int result = CompareUtils.compareStrings(this.hybridPushEndpoint, other.hybridPushEndpoint);
            if (result != 0) {
                return result;
            }
        }
        int compare17 = Boolean.valueOf(isSetAppVersionCode()).compareTo(Boolean.valueOf(other.isSetAppVersionCode()));
        if (compare17 != 0) {
            return compare17;
        }
        if (isSetAppVersionCode()) {
            int result = CompareUtils.compareInts(this.appVersionCode, other.appVersionCode);
            if (result != 0) {
                return result;
            }
        }
        int compare18 = Boolean.valueOf(hasRegion()).compareTo(Boolean.valueOf(other.hasRegion()));
        if (compare18 != 0) {
            return compare18;
        }
        if (hasRegion()) {
            int result = CompareUtils.compareStrings(this.region, other.region);
            if (result != 0) {
                return result;
            }
        }
        // isHybridFrame presence uses bit 5; the false/true value is compared only when both sides
        // have the bit set.
        int compare19 = Boolean.valueOf(isSetIsHybridFrame()).compareTo(Boolean.valueOf(other.isSetIsHybridFrame()));
        if (compare19 != 0) {
            return compare19;
        }
        if (isSetIsHybridFrame()) {
            int result = CompareUtils.compareBooleans(this.isHybridFrame, other.isHybridFrame);
            if (result != 0) {
                return result;
            }
        }
        int compare20 = Boolean.valueOf(hasAutoMarkPkgs()).compareTo(Boolean.valueOf(other.hasAutoMarkPkgs()));
        if (compare20 != 0) {
            return compare20;
        }
        if (hasAutoMarkPkgs()) {
            // autoMarkPkgs is compared as a list through compareLists.
            int result = CompareUtils.compareLists(this.autoMarkPkgs, other.autoMarkPkgs);
            if (result != 0) {
                return result;
            }
        }
        // Zero means all 20 fields tied in presence and value, checked in field-id order from
        // debug through autoMarkPkgs.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other types are never equal; unlike compareFields, instanceof also
        // admits subclasses.
        if (that == null) {
            return false;
        }
        if (that instanceof XmPushActionRegistrationResult) {
            return fieldsEqual((XmPushActionRegistrationResult) that);
        }
        return false;
    }

    public long getErrorCode() {
        return this.errorCode;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so objects that equals reports equal always share
        // a hash code.
        return 0;
    }

    @Override
    public void write(Protocol iprot) throws TException {
        // validate runs before writeStructBegin, so a missing id or appId throws before anything
        // reaches the stream.
        validate();
        iprot.writeStructBegin(STRUCT_DESC);
        // Both conditions test the same null check, since hasDebug is debug != null.
        if (this.debug != null && hasDebug()) {
            iprot.writeFieldBegin(DEBUG_DESC);
            iprot.writeString(this.debug);
            iprot.writeFieldEnd();
        }
        if (this.target != null && hasTarget()) {
            iprot.writeFieldBegin(TARGET_DESC);
            this.target.write(iprot);
            iprot.writeFieldEnd();
        }
        // id and appId skip the presence check; validate has already thrown if either is null.
        if (this.id != null) {
            iprot.writeFieldBegin(ID_DESC);
            iprot.writeString(this.id);
            iprot.writeFieldEnd();
        }
        if (this.appId != null) {
            iprot.writeFieldBegin(APP_ID_DESC);
            iprot.writeString(this.appId);
            iprot.writeFieldEnd();
        }
        // errorCode is emitted unconditionally, carrying whatever value the field holds (0 by
        // default) even when bit 0 is clear.
        iprot.writeFieldBegin(ERROR_CODE_DESC);
        iprot.writeI64(this.errorCode);
        iprot.writeFieldEnd();
        if (this.reason != null && hasReason()) {
            iprot.writeFieldBegin(REASON_DESC);
            iprot.writeString(this.reason);
            iprot.writeFieldEnd();
        }
        if (this.regId != null && hasRegId()) {
            iprot.writeFieldBegin(REG_ID_DESC);
            iprot.writeString(this.regId);
            iprot.writeFieldEnd();
        }
        if (this.topic != null && hasTopic()) {
            iprot.writeFieldBegin(TOPIC_DESC);
            iprot.writeString(this.topic);
            iprot.writeFieldEnd();
        }
        if (this.packageName != null && hasPackageName()) {
            iprot.writeFieldBegin(PACKAGE_NAME_DESC);
            iprot.writeString(this.packageName);
            iprot.writeFieldEnd();
        }
        // Primitive fields are emitted only when their bit is set, so a value assigned without its
        // setIsSet call is silently dropped.
        if (isSetRegisteredAt()) {
            iprot.writeFieldBegin(REGISTERED_AT_DESC);
            iprot.writeI64(this.registeredAt);
            iprot.writeFieldEnd();
        }
        if (this.aliasName != null && hasAliasName()) {
            iprot.writeFieldBegin(ALIAS_NAME_DESC);
            iprot.writeString(this.aliasName);
            iprot.writeFieldEnd();
        }
        if (this.clientId != null && hasClientId()) {
            iprot.writeFieldBegin(CLIENT_ID_DESC);
            iprot.writeString(this.clientId);
            iprot.writeFieldEnd();
        }
        if (isSetCostTime()) {
            iprot.writeFieldBegin(COST_TIME_DESC);
            iprot.writeI64(this.costTime);
            iprot.writeFieldEnd();
        }
        if (this.appVersion != null && hasAppVersion()) {
            iprot.writeFieldBegin(APP_VERSION_DESC);
            iprot.writeString(this.appVersion);
            iprot.writeFieldEnd();
        }
        if (isSetPushSdkVersionCode()) {
            iprot.writeFieldBegin(PUSH_SDK_VERSION_CODE_DESC);
            iprot.writeI32(this.pushSdkVersionCode);
            iprot.writeFieldEnd();
        }
        if (this.hybridPushEndpoint != null && hasHybridPushEndpoint()) {
            iprot.writeFieldBegin(HYBRID_PUSH_ENDPOINT_DESC);
            iprot.writeString(this.hybridPushEndpoint);
            iprot.writeFieldEnd();
        }
        if (isSetAppVersionCode()) {
            iprot.writeFieldBegin(APP_VERSION_CODE_DESC);
            iprot.writeI32(this.appVersionCode);
            iprot.writeFieldEnd();
        }
        if (this.region != null && hasRegion()) {
            iprot.writeFieldBegin(REGION_DESC);
            iprot.writeString(this.region);
            iprot.writeFieldEnd();
        }
        // A clear bit 5 omits isHybridFrame even when its value is true.
        if (isSetIsHybridFrame()) {
            iprot.writeFieldBegin(IS_HYBRID_FRAME_DESC);
            iprot.writeBool(this.isHybridFrame);
            iprot.writeFieldEnd();
        }
        if (this.autoMarkPkgs != null && hasAutoMarkPkgs()) {
            iprot.writeFieldBegin(AUTO_MARK_PKGS_DESC);
            // The header carries element type code 11 and the element count, which read uses to
            // size the list and bound its loop.
            iprot.writeListBegin(new TList((byte) 11, this.autoMarkPkgs.size()));
            for (String next : this.autoMarkPkgs) {
                iprot.writeString(next);
            }
            iprot.writeListEnd();
            iprot.writeFieldEnd();
        }
        // The stop marker carries field type 0, which is what read's loop waits for before
        // checking required fields.
        iprot.writeFieldStop();
        iprot.writeStructEnd();
    }

    /**
     * Reads fields in any order until the stop marker, assigning only the fields it finds; fields
     * absent from the stream keep whatever value and bit the object already had, and a repeated id
     * overwrites the earlier value.
     */
    @Override
    public void read(Protocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            // Each iteration consumes one field header; its type code decides both the stop
            // condition and which read call is valid below.
            TField field = iprot.readFieldBegin();
            byte b = field.fieldType;
            // Field type 0 marks the end of the struct.
            if (b == 0) {
                iprot.readStructEnd();
                // Bit 0 is set only by case 6, so a stream with no errorCode field, or one whose
                // errorCode has the wrong type and was skipped, fails here.
                if (!isSetErrorCode()) {
                    throw new ValidationException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
                }
                // Runs after the errorCode check, so a stream missing both reports errorCode
                // rather than id.
                validate();
                return;
            }
            // A known id with an unexpected type code is skipped rather than rejected, the same as
            // an unknown id, so a type mismatch only surfaces later if the field is required.
            switch (field.fieldId) {
                case 1:
                    if (b == 11) {
                        this.debug = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 2:
                    if (b == 12) {
                        this.target = new Target2();
                        // A fresh Target2 replaces any previous one and reads its own nested
                        // struct from the same protocol.
                        this.target.read(iprot);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 3:
                    if (b == 11) {
                        this.id = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 4:
                    if (b == 11) {
                        this.appId = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                // Primitive cases set their presence bit right after reading the value, which is
                // what later lets write, toString and the comparisons see the field.
                case 6:
                    if (b == 10) {
                        this.errorCode = iprot.readI64();
                        setErrorCodeIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 7:
                    if (b == 11) {
                        this.reason = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 8:
                    if (b == 11) {
                        this.regId = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 9:
                    if (b == 11) {
                        this.topic = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 10:
                    if (b == 11) {
                        this.packageName = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 11:
                    if (b == 10) {
                        this.registeredAt = iprot.readI64();
                        setRegisteredAtIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 12:
                    if (b == 11) {
                        this.aliasName = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 13:
                    if (b == 11) {
                        this.clientId = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 14:
                    if (b == 10) {
                        this.costTime = iprot.readI64();
                        setCostTimeIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 15:
                    if (b == 11) {
                        this.appVersion = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 16:
                    if (b == 8) {
                        this.pushSdkVersionCode = iprot.readI32();
                        setPushSdkVersionCodeIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 17:
                    if (b == 11) {
                        this.hybridPushEndpoint = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 18:
                    if (b == 8) {
                        this.appVersionCode = iprot.readI32();
                        setAppVersionCodeIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 19:
                    if (b == 11) {
                        this.region = iprot.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 20:
                    if (b == 2) {
                        this.isHybridFrame = iprot.readBool();
                        setIsHybridFrameIsSet(true);
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                case 21:
                    if (b == 15) {
                        TList listHeader = iprot.readListBegin();
                        // The header size presizes a new ArrayList that replaces any earlier list;
                        // exactly that many strings are read, so a count of 0 yields an empty,
                        // present list.
                        this.autoMarkPkgs = new ArrayList<>(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            this.autoMarkPkgs.add(iprot.readString());
                        }
                        iprot.readListEnd();
                        break;
                    } else {
                        TProtocolUtil.skip(iprot, b);
                        break;
                    }
                default:
                    // Ids with no case, including 5 and anything above 21, are skipped by their
                    // type code so the stream stays aligned.
                    TProtocolUtil.skip(iprot, b);
                    break;
            }
            // Called after every field, including skipped ones, before the next header is read.
            iprot.readFieldEnd();
        }
    }

    public String getId() {
        return this.id;
    }

    public void validate() throws ValidationException {
        // id is checked before appId, so when both are null only the id message is reported.
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    @Override
    public String toString() {
        // Optional fields appear only when present, each prefixed by a separator, while id, appId
        // and errorCode are always printed.
        StringBuilder sb = new StringBuilder("XmPushActionRegistrationResult(");
        // first matters only for debug and target, because id always follows them; everything
        // after id is prefixed with ", " unconditionally.
        boolean first = true;
        if (hasDebug()) {
            sb.append("debug:");
            // The null branch cannot be reached under hasDebug, which already requires a non-null
            // value; the same holds for the other reference fields below.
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
        if (!first) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            // id is passed through ClientInfo.formatId instead of being appended as is, unlike
            // every other string field.
            sb.append(ClientInfo.formatId(this.id));
        }
        sb.append(", ");
        sb.append("appId:");
        if (this.appId == null) {
            sb.append("null");
        } else {
            sb.append(this.appId);
        }
        sb.append(", ");
        sb.append("errorCode:");
        // Printed without consulting bit 0, so an unset errorCode shows as 0.
        sb.append(this.errorCode);
        if (hasReason()) {
            sb.append(", ");
            sb.append("reason:");
            if (this.reason == null) {
                sb.append("null");
            } else {
                sb.append(this.reason);
            }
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
        if (hasTopic()) {
            sb.append(", ");
            sb.append("topic:");
            if (this.topic == null) {
                sb.append("null");
            } else {
                sb.append(this.topic);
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
        // Primitive fields print only when their bit is set, matching what write would emit.
        if (isSetRegisteredAt()) {
            sb.append(", ");
            sb.append("registeredAt:");
            sb.append(this.registeredAt);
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
        if (hasClientId()) {
            sb.append(", ");
            sb.append("clientId:");
            if (this.clientId == null) {
                sb.append("null");
            } else {
                sb.append(this.clientId);
            }
        }
        if (isSetCostTime()) {
            sb.append(", ");
            sb.append("costTime:");
            sb.append(this.costTime);
        }
        if (hasAppVersion()) {
            sb.append(", ");
            sb.append("appVersion:");
            if (this.appVersion == null) {
                sb.append("null");
            } else {
                sb.append(this.appVersion);
            }
        }
        if (isSetPushSdkVersionCode()) {
            sb.append(", ");
            sb.append("pushSdkVersionCode:");
            sb.append(this.pushSdkVersionCode);
        }
        if (hasHybridPushEndpoint()) {
            sb.append(", ");
            sb.append("hybridPushEndpoint:");
            if (this.hybridPushEndpoint == null) {
                sb.append("null");
            } else {
                sb.append(this.hybridPushEndpoint);
            }
        }
        if (isSetAppVersionCode()) {
            sb.append(", ");
            sb.append("appVersionCode:");
            sb.append(this.appVersionCode);
        }
        if (hasRegion()) {
            sb.append(", ");
            sb.append("region:");
            if (this.region == null) {
                sb.append("null");
            } else {
                sb.append(this.region);
            }
        }
        if (isSetIsHybridFrame()) {
            sb.append(", ");
            sb.append("isHybridFrame:");
            sb.append(this.isHybridFrame);
        }
        if (hasAutoMarkPkgs()) {
            sb.append(", ");
            sb.append("autoMarkPkgs:");
            if (this.autoMarkPkgs == null) {
                sb.append("null");
            } else {
                // The list is appended through its own toString.
                sb.append(this.autoMarkPkgs);
            }
        }
        return sb.append(")").toString();
    }

    public void setErrorCodeIsSet(boolean value) {
        // Bit 0 is errorCode's presence; read sets it, and a false value makes write still emit
        // the field while read-side checks treat it as missing.
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * For each field, a mismatch in presence or, when both present, in value returns false; each
     * value test runs only after both presence flags are true, so those equals calls never see a
     * null receiver.
     */
    public boolean fieldsEqual(XmPushActionRegistrationResult that) {
        if (that == null) {
            return false;
        }
        boolean this_present_debug = hasDebug();
        boolean that_present_debug = that.hasDebug();
        // Example: this has debug "a" and that has none; the first clause is true and the second
        // false, so the method returns false.
        if ((this_present_debug || that_present_debug) && !(this_present_debug && that_present_debug && this.debug.equals(that.debug))) {
            return false;
        }
        boolean this_present_target = hasTarget();
        boolean that_present_target = that.hasTarget();
        // target equality is delegated to Target2.fieldsEqual rather than equals.
        if ((this_present_target || that_present_target) && !(this_present_target && that_present_target && this.target.fieldsEqual(that.target))) {
            return false;
        }
        boolean this_present_id = hasId();
        boolean that_present_id = that.hasId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
            return false;
        }
        boolean this_present_appId = hasAppId();
        boolean that_present_appId = that.hasAppId();
        if ((this_present_appId || that_present_appId) && !(this_present_appId && that_present_appId && this.appId.equals(that.appId))) {
            return false;
        }
        // errorCode compares values only, ignoring bit 0, so two objects with errorCode 0 match
        // even if only one has its bit set.
        if (this.errorCode != that.errorCode) {
            return false;
        }
        boolean this_present_reason = hasReason();
        boolean that_present_reason = that.hasReason();
        if ((this_present_reason || that_present_reason) && !(this_present_reason && that_present_reason && this.reason.equals(that.reason))) {
            return false;
        }
        boolean this_present_regId = hasRegId();
        boolean that_present_regId = that.hasRegId();
        if ((this_present_regId || that_present_regId) && !(this_present_regId && that_present_regId && this.regId.equals(that.regId))) {
            return false;
        }
        boolean this_present_topic = hasTopic();
        boolean that_present_topic = that.hasTopic();
        if ((this_present_topic || that_present_topic) && !(this_present_topic && that_present_topic && this.topic.equals(that.topic))) {
            return false;
        }
        boolean this_present_packageName = hasPackageName();
        boolean that_present_packageName = that.hasPackageName();
        if ((this_present_packageName || that_present_packageName) && !(this_present_packageName && that_present_packageName && this.packageName.equals(that.packageName))) {
            return false;
        }
        boolean this_present_registeredAt = isSetRegisteredAt();
        boolean that_present_registeredAt = that.isSetRegisteredAt();
        // Primitive fields other than errorCode need matching bits as well as equal values; two
        // unset registeredAt fields are equal regardless of their stored values.
        if ((this_present_registeredAt || that_present_registeredAt) && !(this_present_registeredAt && that_present_registeredAt && this.registeredAt == that.registeredAt)) {
            return false;
        }
        boolean this_present_aliasName = hasAliasName();
        boolean that_present_aliasName = that.hasAliasName();
        if ((this_present_aliasName || that_present_aliasName) && !(this_present_aliasName && that_present_aliasName && this.aliasName.equals(that.aliasName))) {
            return false;
        }
        boolean this_present_clientId = hasClientId();
        boolean that_present_clientId = that.hasClientId();
        if ((this_present_clientId || that_present_clientId) && !(this_present_clientId && that_present_clientId && this.clientId.equals(that.clientId))) {
            return false;
        }
        boolean this_present_costTime = isSetCostTime();
        boolean that_present_costTime = that.isSetCostTime();
        if ((this_present_costTime || that_present_costTime) && !(this_present_costTime && that_present_costTime && this.costTime == that.costTime)) {
            return false;
        }
        boolean this_present_appVersion = hasAppVersion();
        boolean that_present_appVersion = that.hasAppVersion();
        if ((this_present_appVersion || that_present_appVersion) && !(this_present_appVersion && that_present_appVersion && this.appVersion.equals(that.appVersion))) {
            return false;
        }
        boolean this_present_pushSdkVersionCode = isSetPushSdkVersionCode();
        boolean that_present_pushSdkVersionCode = that.isSetPushSdkVersionCode();
        if ((this_present_pushSdkVersionCode || that_present_pushSdkVersionCode) && !(this_present_pushSdkVersionCode && that_present_pushSdkVersionCode && this.pushSdkVersionCode == that.pushSdkVersionCode)) {
            return false;
        }
        boolean this_present_hybridPushEndpoint = hasHybridPushEndpoint();
        boolean that_present_hybridPushEndpoint = that.hasHybridPushEndpoint();
        if ((this_present_hybridPushEndpoint || that_present_hybridPushEndpoint) && !(this_present_hybridPushEndpoint && that_present_hybridPushEndpoint && this.hybridPushEndpoint.equals(that.hybridPushEndpoint))) {
            return false;
        }
        boolean this_present_appVersionCode = isSetAppVersionCode();
        boolean that_present_appVersionCode = that.isSetAppVersionCode();
        if ((this_present_appVersionCode || that_present_appVersionCode) && !(this_present_appVersionCode && that_present_appVersionCode && this.appVersionCode == that.appVersionCode)) {
            return false;
        }
        boolean this_present_region = hasRegion();
        boolean that_present_region = that.hasRegion();
        if ((this_present_region || that_present_region) && !(this_present_region && that_present_region && this.region.equals(that.region))) {
            return false;
        }
        boolean this_present_isHybridFrame = isSetIsHybridFrame();
        boolean that_present_isHybridFrame = that.isSetIsHybridFrame();
        if ((this_present_isHybridFrame || that_present_isHybridFrame) && !(this_present_isHybridFrame && that_present_isHybridFrame && this.isHybridFrame == that.isHybridFrame)) {
            return false;
        }
        boolean this_present_autoMarkPkgs = hasAutoMarkPkgs();
        boolean that_present_autoMarkPkgs = that.hasAutoMarkPkgs();
        // List equality is element by element in order, so the same packages in a different order
        // are not equal.
        if ((this_present_autoMarkPkgs || that_present_autoMarkPkgs) && !(this_present_autoMarkPkgs && that_present_autoMarkPkgs && this.autoMarkPkgs.equals(that.autoMarkPkgs))) {
            return false;
        }
        return true;
    }

    public boolean hasDebug() {
        // Presence checks for reference fields are plain null tests; setting a field to null makes
        // it absent everywhere.
        return this.debug != null;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setRegisteredAtIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public void setAppVersionCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public boolean hasId() {
        return this.id != null;
    }

    public void setCostTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public void setPushSdkVersionCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public void setIsHybridFrameIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    public boolean isSetErrorCode() {
        // Presence for errorCode comes from bit 0, not from whether the value is nonzero.
        return this.__isset_bit_vector.get(0);
    }

    public boolean hasReason() {
        return this.reason != null;
    }

    public boolean hasTopic() {
        return this.topic != null;
    }

    public boolean hasRegId() {
        return this.regId != null;
    }

    public boolean hasPackageName() {
        return this.packageName != null;
    }

    public boolean isSetRegisteredAt() {
        return this.__isset_bit_vector.get(1);
    }

    public boolean hasAppVersion() {
        return this.appVersion != null;
    }

    public boolean hasAliasName() {
        return this.aliasName != null;
    }

    public boolean hasClientId() {
        return this.clientId != null;
    }

    public boolean isSetCostTime() {
        return this.__isset_bit_vector.get(2);
    }

    public boolean isSetPushSdkVersionCode() {
        return this.__isset_bit_vector.get(3);
    }

    public boolean hasHybridPushEndpoint() {
        return this.hybridPushEndpoint != null;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    public boolean isSetAppVersionCode() {
        return this.__isset_bit_vector.get(4);
    }

    public boolean isSetIsHybridFrame() {
        return this.__isset_bit_vector.get(5);
    }

    public boolean hasAutoMarkPkgs() {
        return this.autoMarkPkgs != null;
    }

    @Override
    public int compareTo(Object otherObject) {
        // The cast throws ClassCastException for any argument that is not this type, and
        // compareFields then orders by presence and value field by field.
        return compareFields((XmPushActionRegistrationResult) otherObject);
    }
}
