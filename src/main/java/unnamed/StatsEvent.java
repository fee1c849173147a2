/*
 * Holds one statistics record with ten numbered fields and moves it through a Protocol with write
 * and read. Fields chid, type, value and connpt are required: read throws unless chid, type and
 * value arrived, and validate, called by both read and write, needs a non-null connpt. The fluent
 * setters and read track presence of the byte and int fields in issetBits, while the four string
 * fields count as present when non-null. compareWith checks that presence before each value.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;

public class StatsEvent implements TBase, Serializable, Cloneable {
  /**
   * Each descriptor gives the wire type code and field id; in read, code 3 pairs with readByte, 8
   * with readI32 and 11 with readString.
   */
  public static final TStruct STRUCT_DESC = new TStruct("StatsEvent");
  public static final TField CHID_FIELD_DESC = new TField("", (byte) 3, (short)1);
  public static final TField TYPE_FIELD_DESC = new TField("", (byte) 8, (short)2);
  public static final TField VALUE_FIELD_DESC = new TField("", (byte) 8, (short)3);
  public static final TField CONNPT_FIELD_DESC = new TField("", (byte) 11, (short)4);
  public static final TField HOST_FIELD_DESC = new TField("", (byte) 11, (short)5);
  public static final TField SUBVALUE_FIELD_DESC = new TField("", (byte) 8, (short)6);
  public static final TField ANNOTATION_FIELD_DESC = new TField("", (byte) 11, (short)7);
  public static final TField USER_FIELD_DESC = new TField("", (byte) 11, (short)8);
  public static final TField TIME_FIELD_DESC = new TField("", (byte) 8, (short)9);
  public static final TField CLIENT_IP_FIELD_DESC = new TField("", (byte) 8, (short)10);

  public byte chid;
  public int type;
  public int value;
  public String connpt;
  public String host;
  public int subvalue;
  public String annotation;
  public String user;
  public int time;
  public int clientIp;

  /**
   * Bits 0 to 5 mark chid, type, value, subvalue, time and clientIp as set; the 6 is only the
   * initial size.
   */
  public BitSet issetBits = new BitSet(6);

  /**
   * String setters leave issetBits alone because these fields count as set when non-null; passing
   * null unsets the field.
   */
  public StatsEvent setConnpt(String connpt) {
    this.connpt = connpt;
    return this;
  }

  /**
   * Orders field by field in id order. For each field an unset one sorts before a set one, because
   * Boolean false compares below true, and values are compared only when both are set. Example:
   * this has chid set and o2 does not, so 1 comes back at once and later fields are not looked at.
   * A subclass argument is ordered by class name instead.
   */
  public int compareWith(StatsEvent o2) {
    int rv = 0;

    if (!StatsEvent.class.equals(o2.getClass())) {
      return StatsEvent.class.getName().compareTo(o2.getClass().getName());
    }

    rv = Boolean.valueOf(isSetChid()).compareTo(Boolean.valueOf(o2.isSetChid()));
    if (rv != 0) return rv;
    if (isSetChid()) {
      rv = CompareUtils.compareBytes(chid, o2.chid);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(o2.isSetType()));
    if (rv != 0) return rv;
    if (isSetType()) {
      rv = CompareUtils.compareInts(type, o2.type);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetValue()).compareTo(Boolean.valueOf(o2.isSetValue()));
    if (rv != 0) return rv;
    if (isSetValue()) {
      rv = CompareUtils.compareInts(value, o2.value);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetConnpt()).compareTo(Boolean.valueOf(o2.isSetConnpt()));
    if (rv != 0) return rv;
    if (isSetConnpt()) {
      rv = CompareUtils.compareStrings(connpt, o2.connpt);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetHost()).compareTo(Boolean.valueOf(o2.isSetHost()));
    if (rv != 0) return rv;
    if (isSetHost()) {
      rv = CompareUtils.compareStrings(host, o2.host);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetSubvalue()).compareTo(Boolean.valueOf(o2.isSetSubvalue()));
    if (rv != 0) return rv;
    if (isSetSubvalue()) {
      rv = CompareUtils.compareInts(subvalue, o2.subvalue);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetAnnotation()).compareTo(Boolean.valueOf(o2.isSetAnnotation()));
    if (rv != 0) return rv;
    if (isSetAnnotation()) {
      rv = CompareUtils.compareStrings(annotation, o2.annotation);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetUser()).compareTo(Boolean.valueOf(o2.isSetUser()));
    if (rv != 0) return rv;
    if (isSetUser()) {
      rv = CompareUtils.compareStrings(user, o2.user);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetTime()).compareTo(Boolean.valueOf(o2.isSetTime()));
    if (rv != 0) return rv;
    if (isSetTime()) {
      rv = CompareUtils.compareInts(time, o2.time);
      if (rv != 0) return rv;
    }

    rv = Boolean.valueOf(isSetClientIp()).compareTo(Boolean.valueOf(o2.isSetClientIp()));
    if (rv != 0) return rv;
    if (isSetClientIp()) {
      rv = CompareUtils.compareInts(clientIp, o2.clientIp);
      if (rv != 0) return rv;
    }

    // Reached only when every field matches in both presence and value.
    return 0;
  }

  public StatsEvent setChid(byte chid) {
    this.chid = chid;
    setChidSet(true);
    return this;
  }

  @Override
  public void write(Protocol oprot) throws TException {
    // Validation runs before anything is written, so a null connpt throws with nothing sent to
    // oprot.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // chid, type and value are written whatever their set bits say, so an unset one goes out with
    // its current value, 0 if never assigned.
    oprot.writeFieldBegin(CHID_FIELD_DESC);
    oprot.writeByte(this.chid);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(TYPE_FIELD_DESC);
    oprot.writeI32(this.type);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(VALUE_FIELD_DESC);
    oprot.writeI32(this.value);
    oprot.writeFieldEnd();
    // No set check is needed here; validate has already made sure connpt is non-null.
    if (this.connpt != null) {
      oprot.writeFieldBegin(CONNPT_FIELD_DESC);
      oprot.writeString(this.connpt);
      oprot.writeFieldEnd();
    }
    if (this.host != null && isSetHost()) {
      oprot.writeFieldBegin(HOST_FIELD_DESC);
      oprot.writeString(this.host);
      oprot.writeFieldEnd();
    }
    // Optional int fields are written only when their bit is set.
    if (isSetSubvalue()) {
      oprot.writeFieldBegin(SUBVALUE_FIELD_DESC);
      oprot.writeI32(this.subvalue);
      oprot.writeFieldEnd();
    }
    if (this.annotation != null && isSetAnnotation()) {
      oprot.writeFieldBegin(ANNOTATION_FIELD_DESC);
      oprot.writeString(this.annotation);
      oprot.writeFieldEnd();
    }
    if (this.user != null && isSetUser()) {
      oprot.writeFieldBegin(USER_FIELD_DESC);
      oprot.writeString(this.user);
      oprot.writeFieldEnd();
    }
    if (isSetTime()) {
      oprot.writeFieldBegin(TIME_FIELD_DESC);
      oprot.writeI32(this.time);
      oprot.writeFieldEnd();
    }
    if (isSetClientIp()) {
      oprot.writeFieldBegin(CLIENT_IP_FIELD_DESC);
      oprot.writeI32(this.clientIp);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the field list; read breaks on the matching type 0.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Reads fields in any order until the stop field. Unknown ids, and known ids that arrive with an
   * unexpected type, are skipped rather than failing. Example: id 2 arriving as type 11 is
   * skipped, leaving type unset, so the required check after the loop throws.
   */
  @Override
  public void read(Protocol iprot) throws TException {

    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id)
      {
      case 1:
        if (field.type == 3) {
          this.chid = iprot.readByte();
          setChidSet(true);
        } else {
          // Skipping consumes the mismatched value so the next readFieldBegin starts at the
          // following field.
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == 8) {
          this.type = iprot.readI32();
          setTypeSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == 8) {
          this.value = iprot.readI32();
          setValueSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        if (field.type == 11) {
          // String fields record presence by being non-null, so no bit is set here.
          this.connpt = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 5:
        if (field.type == 11) {
          this.host = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 6:
        if (field.type == 8) {
          this.subvalue = iprot.readI32();
          setSubvalueSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 7:
        if (field.type == 11) {
          this.annotation = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 8:
        if (field.type == 11) {
          this.user = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 9:
        if (field.type == 8) {
          this.time = iprot.readI32();
          setTimeSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 10:
        if (field.type == 8) {
          this.clientIp = iprot.readI32();
          setClientIpSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Unknown ids are consumed and ignored, so data that carries extra field ids still decodes.
      default:
        TProtocolUtil.skip(iprot, field.type);
        break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();


    // Required checks run only after the whole struct is consumed, and the message embeds toString
    // of the partly read struct.
    if (!isSetChid()) {
      throw new ValidationException("Required field 'chid' was not found in serialized data! Struct: " + toString());
    }
    if (!isSetType()) {
      throw new ValidationException("Required field 'type' was not found in serialized data! Struct: " + toString());
    }
    if (!isSetValue()) {
      throw new ValidationException("Required field 'value' was not found in serialized data! Struct: " + toString());
    }
    // connpt is left to validate because its presence is not held in issetBits.
    validate();
  }

  public StatsEvent setType(int type) {
    this.type = type;
    setTypeSet(true);
    return this;
  }

  /**
   * Only connpt is checked here. The required byte and int fields are checked by read alone, so
   * write accepts them unset.
   */
  public void validate() throws ValidationException {

    if (this.connpt == null) {
      throw new ValidationException("Required field 'connpt' was not present! Struct: " + toString());
    }
  }

  /**
   * Passing false clears the bit but keeps the stored value.
   */
  public void setChidSet(boolean value) {
    issetBits.set(0, value);
  }

  /**
   * chid, type and value are compared directly whether or not their bits are set. Each later field
   * must be present on both sides or absent on both, and values are compared only when both are
   * present. Example: two events that differ only in that one has time set to 0 and the other has
   * time unset are not equal.
   */
  public boolean isEqualTo(StatsEvent other) {
    if (other == null) return false;

    Boolean this_present_chid = true;
    Boolean other_present_chid = true;
    if (this_present_chid || other_present_chid) {
      if (!(this_present_chid && other_present_chid)) {
        return false;
      }
      if (chid != other.chid) return false;
    }

    Boolean this_present_type = true;
    Boolean other_present_type = true;
    if (this_present_type || other_present_type) {
      if (!(this_present_type && other_present_type)) {
        return false;
      }
      if (type != other.type) return false;
    }

    Boolean this_present_value = true;
    Boolean other_present_value = true;
    if (this_present_value || other_present_value) {
      if (!(this_present_value && other_present_value)) {
        return false;
      }
      if (value != other.value) return false;
    }

    boolean this_present_connpt = isSetConnpt();
    boolean that_present_connpt = other.isSetConnpt();
    if (this_present_connpt || that_present_connpt) {
      if (!(this_present_connpt && that_present_connpt)) {
        return false;
      }
      if (!connpt.equals(other.connpt)) return false;
    }

    boolean this_present_host = isSetHost();
    boolean that_present_host = other.isSetHost();
    if (this_present_host || that_present_host) {
      if (!(this_present_host && that_present_host)) {
        return false;
      }
      if (!host.equals(other.host)) return false;
    }

    boolean this_present_subvalue = isSetSubvalue();
    boolean that_present_subvalue = other.isSetSubvalue();
    if (this_present_subvalue || that_present_subvalue) {
      if (!(this_present_subvalue && that_present_subvalue)) {
        return false;
      }
      if (subvalue != other.subvalue) return false;
    }

    boolean this_present_annotation = isSetAnnotation();
    boolean that_present_annotation = other.isSetAnnotation();
    if (this_present_annotation || that_present_annotation) {
      if (!(this_present_annotation && that_present_annotation)) {
        return false;
      }
      if (!annotation.equals(other.annotation)) return false;
    }

    boolean this_present_user = isSetUser();
    boolean that_present_user = other.isSetUser();
    if (this_present_user || that_present_user) {
      if (!(this_present_user && that_present_user)) {
        return false;
      }
      if (!user.equals(other.user)) return false;
    }

    boolean this_present_time = isSetTime();
    boolean that_present_time = other.isSetTime();
    if (this_present_time || that_present_time) {
      if (!(this_present_time && that_present_time)) {
        return false;
      }
      if (time != other.time) return false;
    }

    boolean this_present_clientIp = isSetClientIp();
    boolean that_present_clientIp = other.isSetClientIp();
    if (this_present_clientIp || that_present_clientIp) {
      if (!(this_present_clientIp && that_present_clientIp)) {
        return false;
      }
      if (clientIp != other.clientIp) return false;
    }
    return true;
  }

  public boolean isSetChid() {
    return issetBits.get(0);
  }

  public StatsEvent setValue(int value) {
    this.value = value;
    setValueSet(true);
    return this;
  }

  public StatsEvent setHost(String host) {
    this.host = host;
    return this;
  }

  public boolean isSetType() {
    return issetBits.get(1);
  }

  public void setTypeSet(boolean value) {
    issetBits.set(1, value);
  }

  public StatsEvent setTime(int time) {
    this.time = time;
    setTimeSet(true);
    return this;
  }

  public StatsEvent setAnnotation(String annotation) {
    this.annotation = annotation;
    return this;
  }

  public StatsEvent setSubvalue(int subvalue) {
    this.subvalue = subvalue;
    setSubvalueSet(true);
    return this;
  }

  public void setValueSet(boolean value) {
    issetBits.set(2, value);
  }

  public boolean isSetValue() {
    return issetBits.get(2);
  }

  public void setSubvalueSet(boolean value) {
    issetBits.set(3, value);
  }

  public StatsEvent setUser(String user) {
    this.user = user;
    return this;
  }

  /**
   * Presence of connpt, host, annotation and user comes from the reference, not from issetBits.
   */
  public boolean isSetConnpt() {
    return this.connpt != null;
  }

  public boolean isSetHost() {
    return this.host != null;
  }

  public void setTimeSet(boolean value) {
    issetBits.set(4, value);
  }

  public void setClientIpSet(boolean value) {
    issetBits.set(5, value);
  }

  public boolean isSetSubvalue() {
    return issetBits.get(3);
  }

  public boolean isSetClientIp() {
    return issetBits.get(5);
  }

  public boolean isSetAnnotation() {
    return this.annotation != null;
  }

  public boolean isSetUser() {
    return this.user != null;
  }

  public boolean isSetTime() {
    return issetBits.get(4);
  }

  /**
   * A cast to StatsEvent, so any other argument type throws ClassCastException.
   */
  @Override
  public int compareTo(Object o) {
    return compareWith((StatsEvent)o);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof StatsEvent) {
      return isEqualTo((StatsEvent)that);
    }
    return false;
  }

  /**
   * Every instance returns 0, so objects that isEqualTo finds equal always share a hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * chid, type, value and connpt always appear, and the other fields are appended only when set.
   * Example: chid 1, type 2, value 3 and connpt "a" with nothing else set prints
   * StatsEvent(chid:1, type:2, value:3, connpt:a).
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("StatsEvent(");
    sb.append("chid:");
    sb.append(this.chid);
    sb.append(", ");
    sb.append("type:");
    sb.append(this.type);
    sb.append(", ");
    sb.append("value:");
    sb.append(this.value);
    sb.append(", ");
    sb.append("connpt:");
    if (this.connpt == null) {
      sb.append("null");
    } else {
      sb.append(this.connpt);
    }
    if (isSetHost()) {
      sb.append(", ");
      sb.append("host:");
      if (this.host == null) {
        sb.append("null");
      } else {
        sb.append(this.host);
      }
    }
    if (isSetSubvalue()) {
      sb.append(", ");
      sb.append("subvalue:");
      sb.append(this.subvalue);
    }
    if (isSetAnnotation()) {
      sb.append(", ");
      sb.append("annotation:");
      if (this.annotation == null) {
        sb.append("null");
      } else {
        sb.append(this.annotation);
      }
    }
    if (isSetUser()) {
      sb.append(", ");
      sb.append("user:");
      if (this.user == null) {
        sb.append("null");
      } else {
        sb.append(this.user);
      }
    }
    if (isSetTime()) {
      sb.append(", ");
      sb.append("time:");
      sb.append(this.time);
    }
    if (isSetClientIp()) {
      sb.append(", ");
      sb.append("clientIp:");
      sb.append(this.clientIp);
    }
    sb.append(")");
    return sb.toString();
  }

}
