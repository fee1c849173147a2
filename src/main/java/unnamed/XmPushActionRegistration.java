/*
 * Holds one registration request as a set of numbered fields and moves it to and from a Protocol
 * stream, one field at a time. String, Target2, Reason and Map fields count as present when they
 * are non-null. The int, long and boolean fields count as present only when their bit in
 * __isset_bit_vector is set, so setters, read and the presence checks must keep those bits in step
 * with the values. write and read both call validate, which demands id, appId and token.
 * isEqualTo, compareFields, write and toString all walk the fields in the same field-id order and
 * skip absent ones.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are public, so callers may assign them directly. For the eight primitive fields a direct
 * assignment leaves the presence bit untouched, so write, isEqualTo, compareFields and toString
 * keep ignoring the new value until the matching set...Set(true) is called.
 */
public class XmPushActionRegistration implements TBase, Serializable, Cloneable {
   /**
    * Each reference-typed field here is present exactly when it is non-null. Assigning null makes
    * it absent for write, isEqualTo, compareFields and toString alike.
    */
   public String debug;
   public Target2 target;
   public String id;
   public String appId;
   public String appVersion;
   public String packageName;
   public String token;
   public String deviceId;
   public String aliasName;
   public String sdkVersion;
   public String regId;
   public String pushSdkVersionName;
   /**
    * From here on the int, long and boolean fields cannot be null, so their presence lives in
    * __isset_bit_vector: bit 0 pushSdkVersionCode, 1 appVersionCode, 2 spaceId, 3 validateToken, 4
    * miid, 5 createdTs, 6 isHybridFrame, 7 cleanOldRegInfo.
    */
   public int pushSdkVersionCode;
   public int appVersionCode;
   public String androidId;
   public String imei;
   public String serial;
   public String imeiMd5;
   public int spaceId;
   public Reason reason;
   /**
    * Starts as true, but bit 3 starts clear. Unless setValidateTokenSet(true) is called or read
    * sees field 21, write omits it, and isEqualTo and compareFields ignore it.
    */
   public boolean validateToken = true;
   public long miid;
   public long createdTs;
   public String subImei;
   public String subImeiMd5;
   /**
    * Starts as false with bit 6 clear, so a freshly built object neither writes nor compares this
    * flag.
    */
   public boolean isHybridFrame = false;
   /**
    * Written under id 100 as a map whose keys and values are both strings. read replaces any
    * existing map with a new HashMap, so entries never merge with earlier ones.
    */
   public Map<String, String> connectionAttrs;
   /**
    * Presence is tracked by bit 7, and the accessor isCleanOldRegInfo returns that bit rather than
    * this value.
    */
   public boolean cleanOldRegInfo = false;
   public String oldRegId;
   /**
    * Passed to writeStructBegin at the start of every write.
    */
   public static final TStruct STRUCT_DESC = new TStruct("XmPushActionRegistration");
   /**
    * Each descriptor pairs a type code with the field id written ahead of the value. read
    * dispatches on the same ids and accepts a field only when its type code matches the one given
    * here. For example, id 13 carries code 8 and is read back with readI32 into
    * pushSdkVersionCode.
    */
   public static final TField DEBUG_FIELD_DESC = new TField("", (byte)11, (short)1);
   public static final TField TARGET_FIELD_DESC = new TField("", (byte)12, (short)2);
   public static final TField ID_FIELD_DESC = new TField("", (byte)11, (short)3);
   public static final TField APP_ID_FIELD_DESC = new TField("", (byte)11, (short)4);
   public static final TField APP_VERSION_FIELD_DESC = new TField("", (byte)11, (short)5);
   public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte)11, (short)6);
   public static final TField TOKEN_FIELD_DESC = new TField("", (byte)11, (short)7);
   public static final TField DEVICE_ID_FIELD_DESC = new TField("", (byte)11, (short)8);
   public static final TField ALIAS_NAME_FIELD_DESC = new TField("", (byte)11, (short)9);
   public static final TField SDK_VERSION_FIELD_DESC = new TField("", (byte)11, (short)10);
   public static final TField REG_ID_FIELD_DESC = new TField("", (byte)11, (short)11);
   public static final TField PUSH_SDK_VERSION_NAME_FIELD_DESC = new TField("", (byte)11, (short)12);
   public static final TField PUSH_SDK_VERSION_CODE_FIELD_DESC = new TField("", (byte)8, (short)13);
   public static final TField APP_VERSION_CODE_FIELD_DESC = new TField("", (byte)8, (short)14);
   public static final TField ANDROID_ID_FIELD_DESC = new TField("", (byte)11, (short)15);
   public static final TField IMEI_FIELD_DESC = new TField("", (byte)11, (short)16);
   public static final TField SERIAL_FIELD_DESC = new TField("", (byte)11, (short)17);
   public static final TField IMEI_MD5_FIELD_DESC = new TField("", (byte)11, (short)18);
   public static final TField SPACE_ID_FIELD_DESC = new TField("", (byte)8, (short)19);
   public static final TField REASON_FIELD_DESC = new TField("", (byte)8, (short)20);
   public static final TField VALIDATE_TOKEN_FIELD_DESC = new TField("", (byte)2, (short)21);
   public static final TField MIID_FIELD_DESC = new TField("", (byte)10, (short)22);
   public static final TField CREATED_TS_FIELD_DESC = new TField("", (byte)10, (short)23);
   public static final TField SUB_IMEI_FIELD_DESC = new TField("", (byte)11, (short)24);
   public static final TField SUB_IMEI_MD5_FIELD_DESC = new TField("", (byte)11, (short)25);
   public static final TField IS_HYBRID_FRAME_FIELD_DESC = new TField("", (byte)2, (short)26);
   /**
    * Field ids jump from 26 to 100 here; read handles ids 100 to 102 in a nested switch under its
    * default branch.
    */
   public static final TField CONNECTION_ATTRS_FIELD_DESC = new TField("", (byte)13, (short)100);
   public static final TField CLEAN_OLD_REG_INFO_FIELD_DESC = new TField("", (byte)2, (short)101);
   public static final TField OLD_REG_ID_FIELD_DESC = new TField("", (byte)11, (short)102);
   // Tracks which primitive fields have been explicitly set.
   public BitSet __isset_bit_vector = new BitSet(8);

   /**
    * Walks the fields in id order. For each field, if either side has it, both must have it and
    * the values must match, or the result is false. A field absent on both sides is skipped, so
    * values behind clear bits never matter. For example, two objects with validateToken true and
    * false both compare equal while bit 3 is clear on each. A null argument gives false.
    */
   public boolean isEqualTo(XmPushActionRegistration that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_debug = this.hasDebug();
         boolean that_present_debug = that.hasDebug();
         if(this_present_debug || that_present_debug) {
            if(!this_present_debug || !that_present_debug) {
               return false;
            }

            // Calling equals on this side cannot fail, because presence of a string field means it
            // is non-null.
            if(!this.debug.equals(that.debug)) {
               return false;
            }
         }

         boolean this_present_target = this.hasTarget();
         boolean that_present_target = that.hasTarget();
         if(this_present_target || that_present_target) {
            if(!this_present_target || !that_present_target) {
               return false;
            }

            // Nested targets are compared with Target2.isEqualTo, not with equals.
            if(!this.target.isEqualTo(that.target)) {
               return false;
            }
         }

         boolean this_present_id = this.hasId();
         boolean that_present_id = that.hasId();
         if(this_present_id || that_present_id) {
            if(!this_present_id || !that_present_id) {
               return false;
            }

            if(!this.id.equals(that.id)) {
               return false;
            }
         }

         boolean this_present_appId = this.hasAppId();
         boolean that_present_appId = that.hasAppId();
         if(this_present_appId || that_present_appId) {
            if(!this_present_appId || !that_present_appId) {
               return false;
            }

            if(!this.appId.equals(that.appId)) {
               return false;
            }
         }

         boolean this_present_appVersion = this.hasAppVersion();
         boolean that_present_appVersion = that.hasAppVersion();
         if(this_present_appVersion || that_present_appVersion) {
            if(!this_present_appVersion || !that_present_appVersion) {
               return false;
            }

            if(!this.appVersion.equals(that.appVersion)) {
               return false;
            }
         }

         boolean this_present_packageName = this.hasPackageName();
         boolean that_present_packageName = that.hasPackageName();
         if(this_present_packageName || that_present_packageName) {
            if(!this_present_packageName || !that_present_packageName) {
               return false;
            }

            if(!this.packageName.equals(that.packageName)) {
               return false;
            }
         }

         boolean this_present_token = this.hasToken();
         boolean that_present_token = that.hasToken();
         if(this_present_token || that_present_token) {
            if(!this_present_token || !that_present_token) {
               return false;
            }

            if(!this.token.equals(that.token)) {
               return false;
            }
         }

         boolean this_present_deviceId = this.hasDeviceId();
         boolean that_present_deviceId = that.hasDeviceId();
         if(this_present_deviceId || that_present_deviceId) {
            if(!this_present_deviceId || !that_present_deviceId) {
               return false;
            }

            if(!this.deviceId.equals(that.deviceId)) {
               return false;
            }
         }

         boolean this_present_aliasName = this.hasAliasName();
         boolean that_present_aliasName = that.hasAliasName();
         if(this_present_aliasName || that_present_aliasName) {
            if(!this_present_aliasName || !that_present_aliasName) {
               return false;
            }

            if(!this.aliasName.equals(that.aliasName)) {
               return false;
            }
         }

         boolean this_present_sdkVersion = this.hasSdkVersion();
         boolean that_present_sdkVersion = that.hasSdkVersion();
         if(this_present_sdkVersion || that_present_sdkVersion) {
            if(!this_present_sdkVersion || !that_present_sdkVersion) {
               return false;
            }

            if(!this.sdkVersion.equals(that.sdkVersion)) {
               return false;
            }
         }

         boolean this_present_regId = this.hasRegId();
         boolean that_present_regId = that.hasRegId();
         if(this_present_regId || that_present_regId) {
            if(!this_present_regId || !that_present_regId) {
               return false;
            }

            if(!this.regId.equals(that.regId)) {
               return false;
            }
         }

         boolean this_present_pushSdkVersionName = this.hasPushSdkVersionName();
         boolean that_present_pushSdkVersionName = that.hasPushSdkVersionName();
         if(this_present_pushSdkVersionName || that_present_pushSdkVersionName) {
            if(!this_present_pushSdkVersionName || !that_present_pushSdkVersionName) {
               return false;
            }

            if(!this.pushSdkVersionName.equals(that.pushSdkVersionName)) {
               return false;
            }
         }

         // Presence for primitive fields comes from the bit vector, and the values are then
         // compared with != instead of equals.
         boolean this_present_pushSdkVersionCode = this.isSetPushSdkVersionCode();
         boolean that_present_pushSdkVersionCode = that.isSetPushSdkVersionCode();
         if(this_present_pushSdkVersionCode || that_present_pushSdkVersionCode) {
            if(!this_present_pushSdkVersionCode || !that_present_pushSdkVersionCode) {
               return false;
            }

            if(this.pushSdkVersionCode != that.pushSdkVersionCode) {
               return false;
            }
         }

         boolean this_present_appVersionCode = this.isSetAppVersionCode();
         boolean that_present_appVersionCode = that.isSetAppVersionCode();
         if(this_present_appVersionCode || that_present_appVersionCode) {
            if(!this_present_appVersionCode || !that_present_appVersionCode) {
               return false;
            }

            if(this.appVersionCode != that.appVersionCode) {
               return false;
            }
         }

         boolean this_present_androidId = this.hasAndroidId();
         boolean that_present_androidId = that.hasAndroidId();
         if(this_present_androidId || that_present_androidId) {
            if(!this_present_androidId || !that_present_androidId) {
               return false;
            }

            if(!this.androidId.equals(that.androidId)) {
               return false;
            }
         }

         boolean this_present_imei = this.hasImei();
         boolean that_present_imei = that.hasImei();
         if(this_present_imei || that_present_imei) {
            if(!this_present_imei || !that_present_imei) {
               return false;
            }

            if(!this.imei.equals(that.imei)) {
               return false;
            }
         }

         boolean this_present_serial = this.hasSerial();
         boolean that_present_serial = that.hasSerial();
         if(this_present_serial || that_present_serial) {
            if(!this_present_serial || !that_present_serial) {
               return false;
            }

            if(!this.serial.equals(that.serial)) {
               return false;
            }
         }

         boolean this_present_imeiMd5 = this.hasImeiMd5();
         boolean that_present_imeiMd5 = that.hasImeiMd5();
         if(this_present_imeiMd5 || that_present_imeiMd5) {
            if(!this_present_imeiMd5 || !that_present_imeiMd5) {
               return false;
            }

            if(!this.imeiMd5.equals(that.imeiMd5)) {
               return false;
            }
         }

         boolean this_present_spaceId = this.isSetSpaceId();
         boolean that_present_spaceId = that.isSetSpaceId();
         if(this_present_spaceId || that_present_spaceId) {
            if(!this_present_spaceId || !that_present_spaceId) {
               return false;
            }

            if(this.spaceId != that.spaceId) {
               return false;
            }
         }

         boolean this_present_reason = this.hasReason();
         boolean that_present_reason = that.hasReason();
         if(this_present_reason || that_present_reason) {
            if(!this_present_reason || !that_present_reason) {
               return false;
            }

            // Reason values are compared with equals once both sides are known to be non-null.
            if(!this.reason.equals(that.reason)) {
               return false;
            }
         }

         boolean this_present_validateToken = this.isSetValidateToken();
         boolean that_present_validateToken = that.isSetValidateToken();
         if(this_present_validateToken || that_present_validateToken) {
            if(!this_present_validateToken || !that_present_validateToken) {
               return false;
            }

            if(this.validateToken != that.validateToken) {
               return false;
            }
         }

         boolean this_present_miid = this.isSetMiid();
         boolean that_present_miid = that.isSetMiid();
         if(this_present_miid || that_present_miid) {
            if(!this_present_miid || !that_present_miid) {
               return false;
            }

            if(this.miid != that.miid) {
               return false;
            }
         }

         boolean this_present_createdTs = this.isSetCreatedTs();
         boolean that_present_createdTs = that.isSetCreatedTs();
         if(this_present_createdTs || that_present_createdTs) {
            if(!this_present_createdTs || !that_present_createdTs) {
               return false;
            }

            if(this.createdTs != that.createdTs) {
               return false;
            }
         }

         boolean this_present_subImei = this.hasSubImei();
         boolean that_present_subImei = that.hasSubImei();
         if(this_present_subImei || that_present_subImei) {
            if(!this_present_subImei || !that_present_subImei) {
               return false;
            }

            if(!this.subImei.equals(that.subImei)) {
               return false;
            }
         }

         boolean this_present_subImeiMd5 = this.hasSubImeiMd5();
         boolean that_present_subImeiMd5 = that.hasSubImeiMd5();
         if(this_present_subImeiMd5 || that_present_subImeiMd5) {
            if(!this_present_subImeiMd5 || !that_present_subImeiMd5) {
               return false;
            }

            if(!this.subImeiMd5.equals(that.subImeiMd5)) {
               return false;
            }
         }

         boolean this_present_isHybridFrame = this.isSetIsHybridFrame();
         boolean that_present_isHybridFrame = that.isSetIsHybridFrame();
         if(this_present_isHybridFrame || that_present_isHybridFrame) {
            if(!this_present_isHybridFrame || !that_present_isHybridFrame) {
               return false;
            }

            if(this.isHybridFrame != that.isHybridFrame) {
               return false;
            }
         }

         boolean this_present_connectionAttrs = this.hasConnectionAttrs();
         boolean that_present_connectionAttrs = that.hasConnectionAttrs();
         if(this_present_connectionAttrs || that_present_connectionAttrs) {
            if(!this_present_connectionAttrs || !that_present_connectionAttrs) {
               return false;
            }

            // Map.equals compares the key-value pairs without regard to iteration order.
            if(!this.connectionAttrs.equals(that.connectionAttrs)) {
               return false;
            }
         }

         // isCleanOldRegInfo reports bit 7, so the comparison below runs only when both sides have
         // that bit set.
         boolean this_present_cleanOldRegInfo = this.isCleanOldRegInfo();
         boolean that_present_cleanOldRegInfo = that.isCleanOldRegInfo();
         if(this_present_cleanOldRegInfo || that_present_cleanOldRegInfo) {
            if(!this_present_cleanOldRegInfo || !that_present_cleanOldRegInfo) {
               return false;
            }

            if(this.cleanOldRegInfo != that.cleanOldRegInfo) {
               return false;
            }
         }

         boolean this_present_oldRegId = this.hasOldRegId();
         boolean that_present_oldRegId = that.hasOldRegId();
         if(this_present_oldRegId || that_present_oldRegId) {
            if(!this_present_oldRegId || !that_present_oldRegId) {
               return false;
            }

            if(!this.oldRegId.equals(that.oldRegId)) {
               return false;
            }
         }

         // Reached only when every field matched in both presence and value.
         return true;
      }
   }

   /**
    * An empty map still counts as present, and write then emits it with a count of zero.
    */
   public boolean hasConnectionAttrs() {
      return this.connectionAttrs != null;
   }

   /**
    * Returns bit 7 alone. If cleanOldRegInfo holds true while the bit is clear, this returns false
    * and write skips the field.
    */
   public boolean isCleanOldRegInfo() {
      return this.__isset_bit_vector.get(7);
   }

   /**
    * validate runs before anything is written, so an object missing id, appId or token throws
    * without emitting any output. Fields then go out in id order, each wrapped in writeFieldBegin
    * and writeFieldEnd, and the struct ends with a stop marker.
    */
   @Override
   public void write(Protocol oprot) throws TException {
      this.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // The null test and hasDebug check the same condition; the other optional reference fields
      // follow the same pattern.
      if(this.debug != null && this.hasDebug()) {
         oprot.writeFieldBegin(DEBUG_FIELD_DESC);
         oprot.writeString(this.debug);
         oprot.writeFieldEnd();
      }

      if(this.target != null && this.hasTarget()) {
         oprot.writeFieldBegin(TARGET_FIELD_DESC);
         // The nested Target2 writes its own struct between this field's begin and end markers.
         this.target.write(oprot);
         oprot.writeFieldEnd();
      }

      // id, appId and token skip the has-check because the validate call above has already thrown
      // if any of them is null.
      if(this.id != null) {
         oprot.writeFieldBegin(ID_FIELD_DESC);
         oprot.writeString(this.id);
         oprot.writeFieldEnd();
      }

      if(this.appId != null) {
         oprot.writeFieldBegin(APP_ID_FIELD_DESC);
         oprot.writeString(this.appId);
         oprot.writeFieldEnd();
      }

      if(this.appVersion != null && this.hasAppVersion()) {
         oprot.writeFieldBegin(APP_VERSION_FIELD_DESC);
         oprot.writeString(this.appVersion);
         oprot.writeFieldEnd();
      }

      if(this.packageName != null && this.hasPackageName()) {
         oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
         oprot.writeString(this.packageName);
         oprot.writeFieldEnd();
      }

      if(this.token != null) {
         oprot.writeFieldBegin(TOKEN_FIELD_DESC);
         oprot.writeString(this.token);
         oprot.writeFieldEnd();
      }

      if(this.deviceId != null && this.hasDeviceId()) {
         oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
         oprot.writeString(this.deviceId);
         oprot.writeFieldEnd();
      }

      if(this.aliasName != null && this.hasAliasName()) {
         oprot.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
         oprot.writeString(this.aliasName);
         oprot.writeFieldEnd();
      }

      if(this.sdkVersion != null && this.hasSdkVersion()) {
         oprot.writeFieldBegin(SDK_VERSION_FIELD_DESC);
         oprot.writeString(this.sdkVersion);
         oprot.writeFieldEnd();
      }

      if(this.regId != null && this.hasRegId()) {
         oprot.writeFieldBegin(REG_ID_FIELD_DESC);
         oprot.writeString(this.regId);
         oprot.writeFieldEnd();
      }

      if(this.pushSdkVersionName != null && this.hasPushSdkVersionName()) {
         oprot.writeFieldBegin(PUSH_SDK_VERSION_NAME_FIELD_DESC);
         oprot.writeString(this.pushSdkVersionName);
         oprot.writeFieldEnd();
      }

      // Primitive fields are gated only by their bit. A value of 0 with the bit set is written,
      // while a value of 42 with the bit clear is not.
      if(this.isSetPushSdkVersionCode()) {
         oprot.writeFieldBegin(PUSH_SDK_VERSION_CODE_FIELD_DESC);
         oprot.writeI32(this.pushSdkVersionCode);
         oprot.writeFieldEnd();
      }

      if(this.isSetAppVersionCode()) {
         oprot.writeFieldBegin(APP_VERSION_CODE_FIELD_DESC);
         oprot.writeI32(this.appVersionCode);
         oprot.writeFieldEnd();
      }

      if(this.androidId != null && this.hasAndroidId()) {
         oprot.writeFieldBegin(ANDROID_ID_FIELD_DESC);
         oprot.writeString(this.androidId);
         oprot.writeFieldEnd();
      }

      if(this.imei != null && this.hasImei()) {
         oprot.writeFieldBegin(IMEI_FIELD_DESC);
         oprot.writeString(this.imei);
         oprot.writeFieldEnd();
      }

      if(this.serial != null && this.hasSerial()) {
         oprot.writeFieldBegin(SERIAL_FIELD_DESC);
         oprot.writeString(this.serial);
         oprot.writeFieldEnd();
      }

      if(this.imeiMd5 != null && this.hasImeiMd5()) {
         oprot.writeFieldBegin(IMEI_MD5_FIELD_DESC);
         oprot.writeString(this.imeiMd5);
         oprot.writeFieldEnd();
      }

      if(this.isSetSpaceId()) {
         oprot.writeFieldBegin(SPACE_ID_FIELD_DESC);
         oprot.writeI32(this.spaceId);
         oprot.writeFieldEnd();
      }

      if(this.reason != null && this.hasReason()) {
         oprot.writeFieldBegin(REASON_FIELD_DESC);
         // The enum goes out as its int from getValue, and read maps it back with
         // Reason.findByValue.
         oprot.writeI32(this.reason.getValue());
         oprot.writeFieldEnd();
      }

      if(this.isSetValidateToken()) {
         oprot.writeFieldBegin(VALIDATE_TOKEN_FIELD_DESC);
         oprot.writeBool(this.validateToken);
         oprot.writeFieldEnd();
      }

      if(this.isSetMiid()) {
         oprot.writeFieldBegin(MIID_FIELD_DESC);
         oprot.writeI64(this.miid);
         oprot.writeFieldEnd();
      }

      if(this.isSetCreatedTs()) {
         oprot.writeFieldBegin(CREATED_TS_FIELD_DESC);
         oprot.writeI64(this.createdTs);
         oprot.writeFieldEnd();
      }

      if(this.subImei != null && this.hasSubImei()) {
         oprot.writeFieldBegin(SUB_IMEI_FIELD_DESC);
         oprot.writeString(this.subImei);
         oprot.writeFieldEnd();
      }

      if(this.subImeiMd5 != null && this.hasSubImeiMd5()) {
         oprot.writeFieldBegin(SUB_IMEI_MD5_FIELD_DESC);
         oprot.writeString(this.subImeiMd5);
         oprot.writeFieldEnd();
      }

      if(this.isSetIsHybridFrame()) {
         oprot.writeFieldBegin(IS_HYBRID_FRAME_FIELD_DESC);
         oprot.writeBool(this.isHybridFrame);
         oprot.writeFieldEnd();
      }

      if(this.connectionAttrs != null && this.hasConnectionAttrs()) {
         oprot.writeFieldBegin(CONNECTION_ATTRS_FIELD_DESC);
         // The map header carries the key type, the value type and the entry count, and is
         // followed by alternating key and value strings in the map's iteration order.
         oprot.writeMapBegin(new TMap((byte)11, (byte)11, this.connectionAttrs.size()));

         for(Map.Entry<String, String> entry : this.connectionAttrs.entrySet()) {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
         }

         oprot.writeMapEnd();
         oprot.writeFieldEnd();
      }

      // Gated by bit 7, not by the value; when the bit is set the value is written even if it is
      // false.
      if(this.isCleanOldRegInfo()) {
         oprot.writeFieldBegin(CLEAN_OLD_REG_INFO_FIELD_DESC);
         oprot.writeBool(this.cleanOldRegInfo);
         oprot.writeFieldEnd();
      }

      if(this.oldRegId != null && this.hasOldRegId()) {
         oprot.writeFieldBegin(OLD_REG_ID_FIELD_DESC);
         oprot.writeString(this.oldRegId);
         oprot.writeFieldEnd();
      }

      // The stop marker is what ends read's loop on the receiving side, since it reads as a field
      // of type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   @Override
   public void read(Protocol iprot) throws TException {
      iprot.readStructBegin();

      while(true) {
         TField field = iprot.readFieldBegin();
         // The stop marker ends the struct. readFieldEnd is not called for it, unlike for every
         // other field.
         if(field.fieldType == 0) {
            iprot.readStructEnd();
            this.validate();
            return;
         }

         // The label lets the inner switch for ids 100 to 102 jump straight past the outer switch
         // to readFieldEnd.
         fieldSwitch:
         switch(field.fieldId) {
         case 1:
            if(field.fieldType == 11) {
               this.debug = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 2:
            if(field.fieldType == 12) {
               // A new Target2 replaces any previous target before its own read consumes the
               // nested struct.
               this.target = new Target2();
               this.target.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 3:
            if(field.fieldType == 11) {
               this.id = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 4:
            if(field.fieldType == 11) {
               this.appId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 5:
            if(field.fieldType == 11) {
               this.appVersion = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 6:
            if(field.fieldType == 11) {
               this.packageName = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 7:
            if(field.fieldType == 11) {
               this.token = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 8:
            if(field.fieldType == 11) {
               this.deviceId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 9:
            if(field.fieldType == 11) {
               this.aliasName = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 10:
            if(field.fieldType == 11) {
               this.sdkVersion = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 11:
            if(field.fieldType == 11) {
               this.regId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 12:
            if(field.fieldType == 11) {
               this.pushSdkVersionName = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 13:
            if(field.fieldType == 8) {
               this.pushSdkVersionCode = iprot.readI32();
               // Setting the bit alongside the value makes write emit this field again and lets
               // the comparisons see it.
               this.setPushSdkVersionCodeSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 14:
            if(field.fieldType == 8) {
               this.appVersionCode = iprot.readI32();
               this.setAppVersionCodeSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 15:
            if(field.fieldType == 11) {
               this.androidId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 16:
            if(field.fieldType == 11) {
               this.imei = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 17:
            if(field.fieldType == 11) {
               this.serial = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 18:
            if(field.fieldType == 11) {
               this.imeiMd5 = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 19:
            if(field.fieldType == 8) {
               this.spaceId = iprot.readI32();
               this.setSpaceIdSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 20:
            if(field.fieldType == 8) {
               // No bit is involved here. Presence is whatever non-null value findByValue returns
               // for the int read from the stream.
               this.reason = Reason.findByValue(iprot.readI32());
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 21:
            if(field.fieldType == 2) {
               this.validateToken = iprot.readBool();
               this.setValidateTokenSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 22:
            if(field.fieldType == 10) {
               this.miid = iprot.readI64();
               this.setMiidSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 23:
            if(field.fieldType == 10) {
               this.createdTs = iprot.readI64();
               this.setCreatedTsSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 24:
            if(field.fieldType == 11) {
               this.subImei = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 25:
            if(field.fieldType == 11) {
               this.subImeiMd5 = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         case 26:
            if(field.fieldType == 2) {
               this.isHybridFrame = iprot.readBool();
               this.setIsHybridFrameSet(true);
            } else {
               TProtocolUtil.skip(iprot, field.fieldType);
            }
            break;
         // Ids above 26 fall through to this inner switch, which handles 100, 101 and 102 and
         // skips anything else.
         default:
            switch(field.fieldId) {
            case 100:
               if(field.fieldType == 13) {
                  TMap map = iprot.readMapBegin();
                  // The initial capacity is twice the announced count; for example, 3 entries
                  // start a HashMap of capacity 6. A key repeated in the stream overwrites the
                  // earlier value, so the map can end up smaller than map.size.
                  this.connectionAttrs = new HashMap<>(map.size * 2);

                  for(int i = 0; i < map.size; ++i) {
                     String key = iprot.readString();
                     String value = iprot.readString();
                     this.connectionAttrs.put(key, value);
                  }

                  iprot.readMapEnd();
                  // Leaves both switches, so control lands on readFieldEnd exactly as it does for
                  // ids handled by the outer switch.
                  break fieldSwitch;
               }

               TProtocolUtil.skip(iprot, field.fieldType);
               break fieldSwitch;
            case 101:
               if(field.fieldType == 2) {
                  this.cleanOldRegInfo = iprot.readBool();
                  // Stores the value and sets bit 7, which write and isCleanOldRegInfo both depend
                  // on.
                  this.setCleanOldRegInfoSet(true);
                  break fieldSwitch;
               }

               TProtocolUtil.skip(iprot, field.fieldType);
               break fieldSwitch;
            case 102:
               if(field.fieldType == 11) {
                  this.oldRegId = iprot.readString();
                  break fieldSwitch;
               }

               TProtocolUtil.skip(iprot, field.fieldType);
               break fieldSwitch;
            default:
               // Ids outside every known case are skipped, so their bytes are consumed without
               // being stored.
               TProtocolUtil.skip(iprot, field.fieldType);
            }
         }

         // Called once after every non-stop field, whether it was stored or skipped.
         iprot.readFieldEnd();
      }
   }

   public boolean hasOldRegId() {
      return this.oldRegId != null;
   }

   public String getId() {
      return this.id;
   }

   /**
    * Checks id, appId and token in that order and throws on the first one that is null. For
    * example, with id set and both appId and token null, the message names only appId. The message
    * embeds toString, which prints these three fields as null when they are missing.
    */
   public void validate() throws ValidationException {
      if(this.id == null) {
         throw new ValidationException("Required field \'id\' was not present! Struct: " + this.toString());
      } else if(this.appId == null) {
         throw new ValidationException("Required field \'appId\' was not present! Struct: " + this.toString());
      } else if(this.token == null) {
         throw new ValidationException("Required field \'token\' was not present! Struct: " + this.toString());
      }
   }

   /**
    * Returns this, so calls can be chained. Passing null makes the token absent, and the next
    * write or validate then throws.
    */
   public XmPushActionRegistration setToken(String token) {
      this.token = token;
      return this;
   }

   /**
    * Clearing bit 0 keeps the stored value but hides it from write and from the comparisons.
    */
   public void setPushSdkVersionCodeSet(boolean __value) {
      this.__isset_bit_vector.set(0, __value);
   }

   public XmPushActionRegistration setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
   }

   /**
    * Passing null here makes validate fail on appId in the next write.
    */
   public XmPushActionRegistration setAppId(String appId) {
      this.appId = appId;
      return this;
   }

   /**
    * Bit 5 marks createdTs as present.
    */
   public void setCreatedTsSet(boolean __value) {
      this.__isset_bit_vector.set(5, __value);
   }

   /**
    * Stores the value and sets bit 0, which a direct field assignment would not do.
    */
   public XmPushActionRegistration setPushSdkVersionCode(int pushSdkVersionCode) {
      this.pushSdkVersionCode = pushSdkVersionCode;
      this.setPushSdkVersionCodeSet(true);
      return this;
   }

   public XmPushActionRegistration setReason(Reason reason) {
      this.reason = reason;
      return this;
   }

   /**
    * Bit 6 marks isHybridFrame as present.
    */
   public void setIsHybridFrameSet(boolean __value) {
      this.__isset_bit_vector.set(6, __value);
   }

   public void setAppVersionCodeSet(boolean __value) {
      this.__isset_bit_vector.set(1, __value);
   }

   /**
    * Stores the value and sets bit 1, so write will emit field 14.
    */
   public XmPushActionRegistration setAppVersionCode(int appVersionCode) {
      this.appVersionCode = appVersionCode;
      this.setAppVersionCodeSet(true);
      return this;
   }

   public String getAppId() {
      return this.appId;
   }

   public XmPushActionRegistration setImeiMd5(String imeiMd5) {
      this.imeiMd5 = imeiMd5;
      return this;
   }

   /**
    * Bit 2 marks spaceId as present.
    */
   public void setSpaceIdSet(boolean __value) {
      this.__isset_bit_vector.set(2, __value);
   }

   @Override
   public int hashCode() {
      return 0;
   }

   /**
    * Passing null here makes validate fail on id before any other check.
    */
   public XmPushActionRegistration setId(String id) {
      this.id = id;
      return this;
   }

   /**
    * Bit 4 marks miid as present.
    */
   public void setMiidSet(boolean __value) {
      this.__isset_bit_vector.set(4, __value);
   }

   /**
    * Bit 7 marks cleanOldRegInfo as present and is what isCleanOldRegInfo returns.
    */
   public void setCleanOldRegInfoSet(boolean __value) {
      this.__isset_bit_vector.set(7, __value);
   }

   /**
    * Bit 3 marks validateToken as present; without it the default true is never written.
    */
   public void setValidateTokenSet(boolean __value) {
      this.__isset_bit_vector.set(3, __value);
   }

   /**
    * The cast throws ClassCastException for an argument of another type.
    */
   @Override
   public int compareTo(Object other) {
      return this.compareFields((XmPushActionRegistration)other);
   }

   /**
    * Orders objects field by field in id order. For each field, presence is compared first, with
    * absent sorting before present because false sorts before true. When both sides have the
    * field, the values are compared through CompareUtils. The first nonzero result is returned.
    * For example, if this has debug and other does not, the result is 1 before any later field is
    * looked at.
    */
   public int compareFields(XmPushActionRegistration other) {
      // Only the exact class passes. An object of any other runtime class is ordered by comparing
      // class names, and a null argument throws at getClass.
      if(!XmPushActionRegistration.class.equals(other.getClass())) {
         return XmPushActionRegistration.class.getName().compareTo(other.getClass().getName());
      }

      int lastComparison = Boolean.valueOf(this.hasDebug()).compareTo(Boolean.valueOf(other.hasDebug()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasDebug()) {
         lastComparison = CompareUtils.compareStrings(this.debug, other.debug);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasTarget()).compareTo(Boolean.valueOf(other.hasTarget()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasTarget()) {
         // Target2 and Reason values are ordered through compareComparables rather than a
         // type-specific helper.
         lastComparison = CompareUtils.compareComparables(this.target, other.target);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasId()).compareTo(Boolean.valueOf(other.hasId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasId()) {
         lastComparison = CompareUtils.compareStrings(this.id, other.id);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasAppId()).compareTo(Boolean.valueOf(other.hasAppId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasAppId()) {
         lastComparison = CompareUtils.compareStrings(this.appId, other.appId);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasAppVersion()).compareTo(Boolean.valueOf(other.hasAppVersion()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasAppVersion()) {
         lastComparison = CompareUtils.compareStrings(this.appVersion, other.appVersion);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasPackageName()).compareTo(Boolean.valueOf(other.hasPackageName()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasPackageName()) {
         lastComparison = CompareUtils.compareStrings(this.packageName, other.packageName);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasToken()).compareTo(Boolean.valueOf(other.hasToken()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasToken()) {
         lastComparison = CompareUtils.compareStrings(this.token, other.token);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasDeviceId()).compareTo(Boolean.valueOf(other.hasDeviceId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasDeviceId()) {
         lastComparison = CompareUtils.compareStrings(this.deviceId, other.deviceId);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasAliasName()).compareTo(Boolean.valueOf(other.hasAliasName()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasAliasName()) {
         lastComparison = CompareUtils.compareStrings(this.aliasName, other.aliasName);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasSdkVersion()).compareTo(Boolean.valueOf(other.hasSdkVersion()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasSdkVersion()) {
         lastComparison = CompareUtils.compareStrings(this.sdkVersion, other.sdkVersion);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasRegId()).compareTo(Boolean.valueOf(other.hasRegId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasRegId()) {
         lastComparison = CompareUtils.compareStrings(this.regId, other.regId);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasPushSdkVersionName()).compareTo(Boolean.valueOf(other.hasPushSdkVersionName()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasPushSdkVersionName()) {
         lastComparison = CompareUtils.compareStrings(this.pushSdkVersionName, other.pushSdkVersionName);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      // Presence for primitive fields is read from the bit vector, so an unset field sorts before
      // a set one no matter what value it holds.
      lastComparison = Boolean.valueOf(this.isSetPushSdkVersionCode()).compareTo(Boolean.valueOf(other.isSetPushSdkVersionCode()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetPushSdkVersionCode()) {
         lastComparison = CompareUtils.compareInts(this.pushSdkVersionCode, other.pushSdkVersionCode);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.isSetAppVersionCode()).compareTo(Boolean.valueOf(other.isSetAppVersionCode()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetAppVersionCode()) {
         lastComparison = CompareUtils.compareInts(this.appVersionCode, other.appVersionCode);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasAndroidId()).compareTo(Boolean.valueOf(other.hasAndroidId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasAndroidId()) {
         lastComparison = CompareUtils.compareStrings(this.androidId, other.androidId);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasImei()).compareTo(Boolean.valueOf(other.hasImei()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasImei()) {
         lastComparison = CompareUtils.compareStrings(this.imei, other.imei);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasSerial()).compareTo(Boolean.valueOf(other.hasSerial()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasSerial()) {
         lastComparison = CompareUtils.compareStrings(this.serial, other.serial);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasImeiMd5()).compareTo(Boolean.valueOf(other.hasImeiMd5()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasImeiMd5()) {
         lastComparison = CompareUtils.compareStrings(this.imeiMd5, other.imeiMd5);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.isSetSpaceId()).compareTo(Boolean.valueOf(other.isSetSpaceId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetSpaceId()) {
         lastComparison = CompareUtils.compareInts(this.spaceId, other.spaceId);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasReason()).compareTo(Boolean.valueOf(other.hasReason()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasReason()) {
         lastComparison = CompareUtils.compareComparables(this.reason, other.reason);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.isSetValidateToken()).compareTo(Boolean.valueOf(other.isSetValidateToken()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetValidateToken()) {
         lastComparison = CompareUtils.compareBooleans(this.validateToken, other.validateToken);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.isSetMiid()).compareTo(Boolean.valueOf(other.isSetMiid()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetMiid()) {
         lastComparison = CompareUtils.compareLongs(this.miid, other.miid);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.isSetCreatedTs()).compareTo(Boolean.valueOf(other.isSetCreatedTs()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetCreatedTs()) {
         lastComparison = CompareUtils.compareLongs(this.createdTs, other.createdTs);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasSubImei()).compareTo(Boolean.valueOf(other.hasSubImei()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasSubImei()) {
         lastComparison = CompareUtils.compareStrings(this.subImei, other.subImei);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasSubImeiMd5()).compareTo(Boolean.valueOf(other.hasSubImeiMd5()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasSubImeiMd5()) {
         lastComparison = CompareUtils.compareStrings(this.subImeiMd5, other.subImeiMd5);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.isSetIsHybridFrame()).compareTo(Boolean.valueOf(other.isSetIsHybridFrame()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isSetIsHybridFrame()) {
         lastComparison = CompareUtils.compareBooleans(this.isHybridFrame, other.isHybridFrame);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasConnectionAttrs()).compareTo(Boolean.valueOf(other.hasConnectionAttrs()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasConnectionAttrs()) {
         // Reached only when both maps are non-null; their relative order comes from compareMaps.
         lastComparison = CompareUtils.compareMaps(this.connectionAttrs, other.connectionAttrs);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      // Here presence means bit 7, as returned by isCleanOldRegInfo.
      lastComparison = Boolean.valueOf(this.isCleanOldRegInfo()).compareTo(Boolean.valueOf(other.isCleanOldRegInfo()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.isCleanOldRegInfo()) {
         lastComparison = CompareUtils.compareBooleans(this.cleanOldRegInfo, other.cleanOldRegInfo);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      lastComparison = Boolean.valueOf(this.hasOldRegId()).compareTo(Boolean.valueOf(other.hasOldRegId()));
      if(lastComparison != 0) {
         return lastComparison;
      }
      if(this.hasOldRegId()) {
         lastComparison = CompareUtils.compareStrings(this.oldRegId, other.oldRegId);
         if(lastComparison != 0) {
            return lastComparison;
         }
      }

      // Zero means every field matched in both presence and value, which agrees with isEqualTo.
      return 0;
   }

   /**
    * Stores the value and sets bit 2, so write will emit field 19.
    */
   public XmPushActionRegistration setSpaceId(int spaceId) {
      this.spaceId = spaceId;
      this.setSpaceIdSet(true);
      return this;
   }

   public boolean hasDebug() {
      return this.debug != null;
   }

   public boolean hasTarget() {
      return this.target != null;
   }

   /**
    * Bit 0 is set by setPushSdkVersionCode and by read on field 13.
    */
   public boolean isSetPushSdkVersionCode() {
      return this.__isset_bit_vector.get(0);
   }

   public String getToken() {
      return this.token;
   }

   /**
    * Bit 1 is set by setAppVersionCode and by read on field 14.
    */
   public boolean isSetAppVersionCode() {
      return this.__isset_bit_vector.get(1);
   }

   public XmPushActionRegistration setPushSdkVersionName(String pushSdkVersionName) {
      this.pushSdkVersionName = pushSdkVersionName;
      return this;
   }

   public boolean isSetSpaceId() {
      return this.__isset_bit_vector.get(2);
   }

   public boolean hasId() {
      return this.id != null;
   }

   /**
    * Bit 3 is set only through setValidateTokenSet, and read calls it on field 21.
    */
   public boolean isSetValidateToken() {
      return this.__isset_bit_vector.get(3);
   }

   public boolean hasAppVersion() {
      return this.appVersion != null;
   }

   public boolean hasAppId() {
      return this.appId != null;
   }

   /**
    * Produces the class name and a parenthesized, comma-separated list of name:value pairs in id
    * order. Optional fields appear only when present. id, appId and token are always printed,
    * showing null when missing, which is what the validate messages rely on. The flag first tracks
    * whether a separator is needed before the next pair.
    */
   @Override
   public String toString() {
      StringBuilder ret = new StringBuilder("XmPushActionRegistration(");
      boolean first = true;
      if(this.hasDebug()) {
         ret.append("debug:");
         if(this.debug == null) {
            ret.append("null");
         } else {
            ret.append(this.debug);
         }

         first = false;
      }

      if(this.hasTarget()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("target:");
         if(this.target == null) {
            ret.append("null");
         } else {
            ret.append(this.target);
         }

         first = false;
      }

      if(!first) {
         ret.append(", ");
      }

      ret.append("id:");
      if(this.id == null) {
         ret.append("null");
      } else {
         // Only id passes through ClientInfo.encode before being appended; every other string goes
         // in as stored.
         ret.append(ClientInfo.encode(this.id));
      }

      first = false;
      if(!first) {
         ret.append(", ");
      }

      ret.append("appId:");
      if(this.appId == null) {
         ret.append("null");
      } else {
         ret.append(this.appId);
      }

      first = false;
      if(this.hasAppVersion()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("appVersion:");
         if(this.appVersion == null) {
            ret.append("null");
         } else {
            ret.append(this.appVersion);
         }

         first = false;
      }

      if(this.hasPackageName()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("packageName:");
         if(this.packageName == null) {
            ret.append("null");
         } else {
            ret.append(this.packageName);
         }

         first = false;
      }

      if(!first) {
         ret.append(", ");
      }

      ret.append("token:");
      if(this.token == null) {
         ret.append("null");
      } else {
         ret.append(this.token);
      }

      first = false;
      if(this.hasDeviceId()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("deviceId:");
         if(this.deviceId == null) {
            ret.append("null");
         } else {
            ret.append(this.deviceId);
         }

         first = false;
      }

      if(this.hasAliasName()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("aliasName:");
         if(this.aliasName == null) {
            ret.append("null");
         } else {
            ret.append(this.aliasName);
         }

         first = false;
      }

      if(this.hasSdkVersion()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("sdkVersion:");
         if(this.sdkVersion == null) {
            ret.append("null");
         } else {
            ret.append(this.sdkVersion);
         }

         first = false;
      }

      if(this.hasRegId()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("regId:");
         if(this.regId == null) {
            ret.append("null");
         } else {
            ret.append(this.regId);
         }

         first = false;
      }

      if(this.hasPushSdkVersionName()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("pushSdkVersionName:");
         if(this.pushSdkVersionName == null) {
            ret.append("null");
         } else {
            ret.append(this.pushSdkVersionName);
         }

         first = false;
      }

      // Primitive fields are printed when their bit is set, including a stored 0.
      if(this.isSetPushSdkVersionCode()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("pushSdkVersionCode:");
         ret.append(this.pushSdkVersionCode);
         first = false;
      }

      if(this.isSetAppVersionCode()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("appVersionCode:");
         ret.append(this.appVersionCode);
         first = false;
      }

      if(this.hasAndroidId()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("androidId:");
         if(this.androidId == null) {
            ret.append("null");
         } else {
            ret.append(this.androidId);
         }

         first = false;
      }

      if(this.hasImei()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("imei:");
         if(this.imei == null) {
            ret.append("null");
         } else {
            ret.append(this.imei);
         }

         first = false;
      }

      if(this.hasSerial()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("serial:");
         if(this.serial == null) {
            ret.append("null");
         } else {
            ret.append(this.serial);
         }

         first = false;
      }

      if(this.hasImeiMd5()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("imeiMd5:");
         if(this.imeiMd5 == null) {
            ret.append("null");
         } else {
            ret.append(this.imeiMd5);
         }

         first = false;
      }

      if(this.isSetSpaceId()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("spaceId:");
         ret.append(this.spaceId);
         first = false;
      }

      if(this.hasReason()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("reason:");
         if(this.reason == null) {
            ret.append("null");
         } else {
            ret.append(this.reason);
         }

         first = false;
      }

      if(this.isSetValidateToken()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("validateToken:");
         ret.append(this.validateToken);
         first = false;
      }

      if(this.isSetMiid()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("miid:");
         ret.append(this.miid);
         first = false;
      }

      if(this.isSetCreatedTs()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("createdTs:");
         ret.append(this.createdTs);
         first = false;
      }

      if(this.hasSubImei()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("subImei:");
         if(this.subImei == null) {
            ret.append("null");
         } else {
            ret.append(this.subImei);
         }

         first = false;
      }

      if(this.hasSubImeiMd5()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("subImeiMd5:");
         if(this.subImeiMd5 == null) {
            ret.append("null");
         } else {
            ret.append(this.subImeiMd5);
         }

         first = false;
      }

      if(this.isSetIsHybridFrame()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("isHybridFrame:");
         ret.append(this.isHybridFrame);
         first = false;
      }

      if(this.hasConnectionAttrs()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("connectionAttrs:");
         if(this.connectionAttrs == null) {
            ret.append("null");
         } else {
            // The map is printed using its own toString.
            ret.append(this.connectionAttrs);
         }

         first = false;
      }

      // Printed only when bit 7 is set, matching the condition write uses.
      if(this.isCleanOldRegInfo()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("cleanOldRegInfo:");
         ret.append(this.cleanOldRegInfo);
         first = false;
      }

      if(this.hasOldRegId()) {
         if(!first) {
            ret.append(", ");
         }

         ret.append("oldRegId:");
         if(this.oldRegId == null) {
            ret.append("null");
         } else {
            ret.append(this.oldRegId);
         }

         first = false;
      }

      ret.append(")");
      return ret.toString();
   }

   /**
    * Returns this, so calls can be chained; a null argument removes packageName from write and
    * from the comparisons.
    */
   public XmPushActionRegistration setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
   }

   /**
    * Accepts any instance of this class or a subclass and then defers to isEqualTo. Non-instances
    * and null give false.
    */
   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else {
         return that instanceof XmPushActionRegistration?this.isEqualTo((XmPushActionRegistration)that):false;
      }
   }

   /**
    * Returns this, so calls can be chained; the field is written under id 5 only while it is
    * non-null.
    */
   public XmPushActionRegistration setAppVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
   }

   public boolean hasToken() {
      return this.token != null;
   }

   public boolean hasPackageName() {
      return this.packageName != null;
   }

   public boolean hasAliasName() {
      return this.aliasName != null;
   }

   public boolean hasDeviceId() {
      return this.deviceId != null;
   }

   /**
    * Bit 4 is set by read on field 22 or by setMiidSet(true).
    */
   public boolean isSetMiid() {
      return this.__isset_bit_vector.get(4);
   }

   public boolean hasSdkVersion() {
      return this.sdkVersion != null;
   }

   /**
    * Bit 5 is set by read on field 23 or by setCreatedTsSet(true).
    */
   public boolean isSetCreatedTs() {
      return this.__isset_bit_vector.get(5);
   }

   /**
    * Returns this, so calls can be chained; a null alias removes field 9 from the output.
    */
   public XmPushActionRegistration setAliasName(String aliasName) {
      this.aliasName = aliasName;
      return this;
   }

   public boolean hasAndroidId() {
      return this.androidId != null;
   }

   public boolean hasImei() {
      return this.imei != null;
   }

   public boolean hasSerial() {
      return this.serial != null;
   }

   public boolean hasImeiMd5() {
      return this.imeiMd5 != null;
   }

   public boolean hasReason() {
      return this.reason != null;
   }

   /**
    * Bit 6 is set by read on field 26 or by setIsHybridFrameSet(true).
    */
   public boolean isSetIsHybridFrame() {
      return this.__isset_bit_vector.get(6);
   }

   public boolean hasPushSdkVersionName() {
      return this.pushSdkVersionName != null;
   }

   public boolean hasSubImei() {
      return this.subImei != null;
   }

   public boolean hasSubImeiMd5() {
      return this.subImeiMd5 != null;
   }

   public boolean hasRegId() {
      return this.regId != null;
   }

}
