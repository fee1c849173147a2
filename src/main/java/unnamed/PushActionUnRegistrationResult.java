/*
 * Serializable result of an unregistration request, written to and read from a Protocol field by
 * field. identifier and appId are required by validate, and errorCode is required by read through
 * its set bit. debug, target, reason, packageName, unRegisteredAt and costTime are optional.
 * Reference fields count as present when they are non-null. The three long fields use issetBits:
 * bit 0 is errorCode, bit 1 is unRegisteredAt and bit 2 is costTime. write and read both end in
 * validate, and compareItems and equalsItem check presence before values.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;

public class PushActionUnRegistrationResult implements TBase, Serializable, Cloneable {
  public static final TStruct STRUCT_DESC = new TStruct("XmPushActionUnRegistrationResult");
  /**
   * Field ids run 1 to 4 and 6 to 10, and no descriptor uses id 5, so read drops an incoming id 5
   * through its default skip. Type 12 marks the nested target struct; 11 and 10 are read with
   * readString and readI64.
   */
  public static final TField DEBUG_FIELD_DESC = new TField("", (byte) 11, (short) 1);
  public static final TField TARGET_FIELD_DESC = new TField("", (byte) 12, (short) 2);
  public static final TField ID_FIELD_DESC = new TField("", (byte) 11, (short) 3);
  public static final TField APP_ID_FIELD_DESC = new TField("", (byte) 11, (short) 4);
  public static final TField ERROR_CODE_FIELD_DESC = new TField("", (byte) 10, (short) 6);
  public static final TField REASON_FIELD_DESC = new TField("", (byte) 11, (short) 7);
  public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte) 11, (short) 8);
  public static final TField UN_REGISTERED_AT_FIELD_DESC = new TField("", (byte) 10, (short) 9);
  public static final TField COST_TIME_FIELD_DESC = new TField("", (byte) 10, (short) 10);

  public String debug;

  /**
   * Nested struct written and read through its own write and read, and compared through
   * compareComparables and its own equalsItem.
   */
  public Target2 target;

  public String identifier;

  public String appId;

  /**
   * Always written, but only read sets its bit. A value assigned directly counts as unset in
   * compareItems until setErrorCodeSet(true) is called.
   */
  public long errorCode;

  public String reason;

  public String packageName;

  public long unRegisteredAt;

  public long costTime;

  public BitSet issetBits;

  public PushActionUnRegistrationResult() {
    // Three bits, one for each long field whose presence is tracked. All of them start clear.
    issetBits = new BitSet(3);
  }


  public void setErrorCodeSet(boolean value) {
    issetBits.set(0, value);
  }

  /**
   * Compares field by field in id order. For each field, presence is compared first (absent sorts
   * before present) and the values only when both sides have it; the first difference decides the
   * result.
   */
  public int compareItems(PushActionUnRegistrationResult other) {
    if (!PushActionUnRegistrationResult.class.equals(other.getClass())) {
      return PushActionUnRegistrationResult.class.getName().compareTo(other.getClass().getName());
    } else {
      // For example, if this result has debug and the other does not, Boolean.compareTo(true,
      // false) gives 1 and the fields after it are never examined.
      int lastComparison = Boolean.valueOf(isDebugSet()).compareTo(Boolean.valueOf(other.isDebugSet()));
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (isDebugSet()) {
          lastComparison = CompareUtils.compareStrings(debug, other.debug);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(isTargetSet()).compareTo(Boolean.valueOf(other.isTargetSet()));
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (isTargetSet()) {
            // Delegates to the nested struct's own ordering, which this code reaches only when
            // both targets are non-null.
            lastComparison = CompareUtils.compareComparables(target, other.target);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = Boolean.valueOf(isIdentifierSet()).compareTo(Boolean.valueOf(other.isIdentifierSet()));
          if (lastComparison != 0) {
            return lastComparison;
          } else {
            if (isIdentifierSet()) {
              lastComparison = CompareUtils.compareStrings(identifier, other.identifier);
              if (lastComparison != 0) {
                return lastComparison;
              }
            }

            lastComparison = Boolean.valueOf(isAppIdSet()).compareTo(Boolean.valueOf(other.isAppIdSet()));
            if (lastComparison != 0) {
              return lastComparison;
            } else {
              if (isAppIdSet()) {
                lastComparison = CompareUtils.compareStrings(appId, other.appId);
                if (lastComparison != 0) {
                  return lastComparison;
                }
              }

              // errorCode presence comes from bit 0, not from its value, so two results holding
              // the same code can still differ here if only one has the bit set.
              lastComparison = Boolean.valueOf(isErrorCodeSet()).compareTo(Boolean.valueOf(other.isErrorCodeSet()));
              if (lastComparison != 0) {
                return lastComparison;
              } else {
                if (isErrorCodeSet()) {
                  lastComparison = CompareUtils.compareLongs(errorCode, other.errorCode);
                  if (lastComparison != 0) {
                    return lastComparison;
                  }
                }

                lastComparison = Boolean.valueOf(isReasonSet()).compareTo(Boolean.valueOf(other.isReasonSet()));
                if (lastComparison != 0) {
                  return lastComparison;
                } else {
                  if (isReasonSet()) {
                    lastComparison = CompareUtils.compareStrings(reason, other.reason);
                    if (lastComparison != 0) {
                      return lastComparison;
                    }
                  }

                  lastComparison = Boolean.valueOf(isPackageNameSet()).compareTo(Boolean.valueOf(other.isPackageNameSet()));
                  if (lastComparison != 0) {
                    return lastComparison;
                  } else {
                    if (isPackageNameSet()) {
                      lastComparison = CompareUtils.compareStrings(packageName, other.packageName);
                      if (lastComparison != 0) {
                        return lastComparison;
                      }
                    }

                    lastComparison = Boolean.valueOf(isUnRegisteredAtSet()).compareTo(Boolean.valueOf(other.isUnRegisteredAtSet()));
                    if (lastComparison != 0) {
                      return lastComparison;
                    } else {
                      if (isUnRegisteredAtSet()) {
                        lastComparison = CompareUtils.compareLongs(unRegisteredAt, other.unRegisteredAt);
                        if (lastComparison != 0) {
                          return lastComparison;
                        }
                      }

                      lastComparison = Boolean.valueOf(isCostTimeSet()).compareTo(Boolean.valueOf(other.isCostTimeSet()));
                      if (lastComparison != 0) {
                        return lastComparison;
                      } else {
                        if (isCostTimeSet()) {
                          lastComparison = CompareUtils.compareLongs(costTime, other.costTime);
                          if (lastComparison != 0) {
                            return lastComparison;
                          }
                        }

                        // Reached only when every field matched in both presence and value.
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

  public String getPackageName() {
    return packageName;
  }

  @Override
  public void write(Protocol oprot) throws TException {
    // validate runs first, so a missing identifier or appId throws before anything is written.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (debug != null) {
      // The bit check repeats the null check, since isDebugSet is debug != null. The same holds
      // for reason and packageName below.
      if (isDebugSet()) {
        oprot.writeFieldBegin(DEBUG_FIELD_DESC);
        oprot.writeString(debug);
        oprot.writeFieldEnd();
      }
    }
    if (target != null) {
      if (isTargetSet()) {
        oprot.writeFieldBegin(TARGET_FIELD_DESC);
        // The nested struct writes its own begin, fields and stop inside this field's frame.
        target.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // Both are non-null once validate has passed, so these two fields are always written.
    if (identifier != null) {
      oprot.writeFieldBegin(ID_FIELD_DESC);
      oprot.writeString(identifier);
      oprot.writeFieldEnd();
    }
    if (appId != null) {
      oprot.writeFieldBegin(APP_ID_FIELD_DESC);
      oprot.writeString(appId);
      oprot.writeFieldEnd();
    }
    // errorCode is written unconditionally, even with its bit clear, so an unset value goes out as
    // 0.
    oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
    oprot.writeI64(errorCode);
    oprot.writeFieldEnd();
    if (reason != null) {
      if (isReasonSet()) {
        oprot.writeFieldBegin(REASON_FIELD_DESC);
        oprot.writeString(reason);
        oprot.writeFieldEnd();
      }
    }
    if (packageName != null) {
      if (isPackageNameSet()) {
        oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
        oprot.writeString(packageName);
        oprot.writeFieldEnd();
      }
    }
    // Unlike errorCode, the optional longs are written only when their bits are set, so a value
    // assigned without its bit is not sent.
    if (isUnRegisteredAtSet()) {
      oprot.writeFieldBegin(UN_REGISTERED_AT_FIELD_DESC);
      oprot.writeI64(unRegisteredAt);
      oprot.writeFieldEnd();
    }
    if (isCostTimeSet()) {
      oprot.writeFieldBegin(COST_TIME_FIELD_DESC);
      oprot.writeI64(costTime);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void read(Protocol iprot) throws TException {
    // Loops over fields until the stop marker. Each known id is stored only if its wire type
    // matches the descriptor, and anything else is skipped.
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.fieldType == (byte) 0) {
        iprot.readStructEnd();
        // errorCode is checked through its bit because a missing long would otherwise read as 0.
        // validate then covers identifier and appId.
        if (!isErrorCodeSet()) {
          throw new ValidationException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
        }
        validate();
        return;
      }
      switch (field.fieldId) {
        case (short) 1:
          if (field.fieldType == (byte) 11) {
            debug = iprot.readString();
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 2:
          if (field.fieldType == (byte) 12) {
            // A fresh Target2 is built for each occurrence, so a repeated field 2 replaces the
            // earlier value.
            target = new Target2();
            target.read(iprot);
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 3:
          if (field.fieldType == (byte) 11) {
            identifier = iprot.readString();
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 4:
          if (field.fieldType == (byte) 11) {
            appId = iprot.readString();
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 6:
          if (field.fieldType == (byte) 10) {
            errorCode = iprot.readI64();
            // The bit is what lets the end-of-struct check see that errorCode arrived.
            setErrorCodeSet(true);
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 7:
          if (field.fieldType == (byte) 11) {
            reason = iprot.readString();
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 8:
          if (field.fieldType == (byte) 11) {
            packageName = iprot.readString();
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 9:
          if (field.fieldType == (byte) 10) {
            unRegisteredAt = iprot.readI64();
            // Setting the bit here makes write send the value back out and makes toString include
            // it.
            setUnRegisteredAtSet(true);
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        case (short) 10:
          if (field.fieldType == (byte) 10) {
            costTime = iprot.readI64();
            setCostTimeSet(true);
            break;
          } else {
            TProtocolUtil.skip(iprot, field.fieldType);
            break;
          }
        // Covers id 5 and any other id not listed, so data with extra fields still parses.
        default:
          TProtocolUtil.skip(iprot, field.fieldType);
          break;
      }
      iprot.readFieldEnd();
    }
  }

  /**
   * Only identifier and appId are checked. errorCode's presence is enforced separately, in read.
   */
  public void validate() throws ValidationException {
    if (identifier == null) {
      throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
    } else if (appId == null) {
      throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
    }
  }

  public boolean isDebugSet() {
    return debug != null;
  }

  /**
   * Two results are equal when each field is either absent on both sides or present on both with
   * equal values. errorCode is the exception and is compared by value alone.
   */
  public boolean equalsItem(PushActionUnRegistrationResult that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_debug = isDebugSet();
      boolean that_present_debug = that.isDebugSet();
      if (this_present_debug || that_present_debug) {
        if (!(this_present_debug && that_present_debug)) {
          return false;
        }

        if (!debug.equals(that.debug)) {
          return false;
        }
      }

      boolean this_present_target = isTargetSet();
      boolean that_present_target = that.isTargetSet();
      if (this_present_target || that_present_target) {
        if (!(this_present_target && that_present_target)) {
          return false;
        }

        // Equality of the nested target is decided by Target2's equalsItem.
        if (!target.equalsItem(that.target)) {
          return false;
        }
      }

      boolean this_present_identifier = isIdentifierSet();
      boolean that_present_identifier = that.isIdentifierSet();
      if (this_present_identifier || that_present_identifier) {
        if (!(this_present_identifier && that_present_identifier)) {
          return false;
        }

        if (!identifier.equals(that.identifier)) {
          return false;
        }
      }

      boolean this_present_appId = isAppIdSet();
      boolean that_present_appId = that.isAppIdSet();
      if (this_present_appId || that_present_appId) {
        if (!(this_present_appId && that_present_appId)) {
          return false;
        }

        if (!appId.equals(that.appId)) {
          return false;
        }
      }

      // The raw value is compared with no regard to bit 0, so an unset 0 equals a set 0 here,
      // although compareItems treats them as different.
      if (errorCode != that.errorCode) {
        return false;
      }

      boolean this_present_reason = isReasonSet();
      boolean that_present_reason = that.isReasonSet();
      if (this_present_reason || that_present_reason) {
        if (!(this_present_reason && that_present_reason)) {
          return false;
        }

        if (!reason.equals(that.reason)) {
          return false;
        }
      }

      boolean this_present_packageName = isPackageNameSet();
      boolean that_present_packageName = that.isPackageNameSet();
      if (this_present_packageName || that_present_packageName) {
        if (!(this_present_packageName && that_present_packageName)) {
          return false;
        }

        if (!packageName.equals(that.packageName)) {
          return false;
        }
      }

      boolean this_present_unRegisteredAt = isUnRegisteredAtSet();
      boolean that_present_unRegisteredAt = that.isUnRegisteredAtSet();
      // For these two longs presence comes from the bits, so equal values still differ if only one
      // side has the bit set.
      if (this_present_unRegisteredAt || that_present_unRegisteredAt) {
        if (!(this_present_unRegisteredAt && that_present_unRegisteredAt)) {
          return false;
        }

        if (unRegisteredAt != that.unRegisteredAt) {
          return false;
        }
      }

      boolean this_present_costTime = isCostTimeSet();
      boolean that_present_costTime = that.isCostTimeSet();
      if (this_present_costTime || that_present_costTime) {
        if (!(this_present_costTime && that_present_costTime)) {
          return false;
        }

        if (costTime != that.costTime) {
          return false;
        }
      }

      return true;
    }
  }

  public boolean isTargetSet() {
    return target != null;
  }

  public void setUnRegisteredAtSet(boolean value) {
    issetBits.set(1, value);
  }

  public void setCostTimeSet(boolean value) {
    issetBits.set(2, value);
  }

  public boolean isIdentifierSet() {
    return identifier != null;
  }

  public boolean isErrorCodeSet() {
    return issetBits.get(0);
  }

  public boolean isAppIdSet() {
    return appId != null;
  }

  public boolean isPackageNameSet() {
    return packageName != null;
  }


  public boolean isReasonSet() {
    return reason != null;
  }

  public boolean isUnRegisteredAtSet() {
    return issetBits.get(1);
  }

  public boolean isCostTimeSet() {
    return issetBits.get(2);
  }

  @Override
  public int compareTo(Object that) {
    // A non-PushActionUnRegistrationResult argument fails the cast with ClassCastException.
    return compareItems((PushActionUnRegistrationResult) that);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    } else {
      if ((that instanceof PushActionUnRegistrationResult)) {
        return equalsItem((PushActionUnRegistrationResult) that);
      } else {
        return false;
      }
    }
  }

  @Override
  public int hashCode() {
    // A constant keeps hashCode consistent with equals for every pair of instances.
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("XmPushActionUnRegistrationResult");
    sb.append("(");
    // Tracks whether anything has been printed, so the separator goes only between entries when
    // the optional debug and target fields are absent.
    boolean first = true;

    if (isDebugSet()) {
      sb.append("debug");
      sb.append(":");
      if (this.debug == null) {
        sb.append("null");
      } else {
        sb.append(this.debug);
      }
      first = false;
    }

    if (isTargetSet()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("target");
      sb.append(":");
      if (this.target == null) {
        sb.append("null");
      } else {
        sb.append(this.target);
      }
      first = false;
    }

    // id, appId and errorCode are always printed. For example, with no optional fields the output
    // reads (id:a, appId:b, errorCode:0) after the type name.
    if (!first) {
      sb.append(", ");
    }
    sb.append("id");
    sb.append(":");
    if (this.identifier == null) {
      sb.append("null");
    } else {
      sb.append(this.identifier);
    }
    sb.append(", ");
    sb.append("appId");
    sb.append(":");
    if (this.appId == null) {
      sb.append("null");
    } else {
      sb.append(this.appId);
    }
    sb.append(", ");
    sb.append("errorCode");
    sb.append(":");
    sb.append(this.errorCode);
    // Optional fields after errorCode are printed only when present. Each one starts with a
    // separator, because errorCode always comes before them.
    if (isReasonSet()) {
      sb.append(", ");
      sb.append("reason");
      sb.append(":");
      if (this.reason == null) {
        sb.append("null");
      } else {
        sb.append(this.reason);
      }
    }

    if (isPackageNameSet()) {
      sb.append(", ");
      sb.append("packageName");
      sb.append(":");
      if (this.packageName == null) {
        sb.append("null");
      } else {
        sb.append(this.packageName);
      }
    }

    if (isUnRegisteredAtSet()) {
      sb.append(", ");
      sb.append("unRegisteredAt");
      sb.append(":");
      sb.append(this.unRegisteredAt);
    }

    if (isCostTimeSet()) {
      sb.append(", ");
      sb.append("costTime");
      sb.append(":");
      sb.append(this.costTime);
    }

    sb.append(")");
    return sb.toString();
  }
}
