/*
 * Holds one command message and converts it to and from a field-tagged protocol stream. write
 * emits each present field under its id with a type code, and read walks the stream field by field
 * until the stop marker, dispatching on id. Presence is tracked two ways: object fields count as
 * set when non-null, while the three primitive fields use bits in issetBitfield, so their defaults
 * are ignored until a bit is set. The same presence rules drive compareTyped, equalsTo and
 * toString. validate requires id, appId and cmdName, and write and read both call it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class XmPushActionCommand implements TBase, Serializable, Cloneable
{
  /**
   * These descriptors supply the id and type code that write emits, but read matches on literal
   * ids and type codes, so any change here must be mirrored in the read switch.
   */
  public static final TStruct STRUCT_DESC = new TStruct("XmPushActionCommand");
  public static final TField TARGET_FIELD_DESC = new TField("", (byte)12, (short)2);
  public static final TField ID_FIELD_DESC = new TField("", (byte)11, (short)3);
  public static final TField APP_ID_FIELD_DESC = new TField("", (byte)11, (short)4);
  public static final TField CMD_NAME_FIELD_DESC = new TField("", (byte)11, (short)5);
  public static final TField CMD_ARGS_FIELD_DESC = new TField("", (byte)15, (short)6);
  public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte)11, (short)7);
  public static final TField CATEGORY_FIELD_DESC = new TField("", (byte)11, (short)9);
  public static final TField UPDATE_CACHE_FIELD_DESC = new TField("", (byte)2, (short)10);
  public static final TField RESPONSE2CLIENT_FIELD_DESC = new TField("", (byte)2, (short)11);
  public static final TField CREATED_TS_FIELD_DESC = new TField("", (byte)10, (short)12);
  public Target2 target;
  public String commandId;
  public String appId;
  public List<String> cmdArgs;
  public String cmdName;
  public String packageName;
  public String category;
  /**
   * updateCache starts false and response2Client starts true, but neither is written, compared or
   * printed until its bit in issetBitfield is set, for example by read.
   */
  public boolean updateCache = false;
  public boolean response2Client = true;
  public long createdTs;
  // Bits 0, 1 and 2 record whether updateCache, response2Client and createdTs were set.
  public BitSet issetBitfield = new BitSet(3);
  
  /**
   * Checks run in this order, so only the first missing field is reported; toString is embedded so
   * the message shows the whole struct as it stands.
   */
  public void validate()
    throws ValidationException
  {
    if (this.commandId == null) {
      throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
    }
    if (this.appId == null) {
      throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
    }
    if (this.cmdName == null) {
      throw new ValidationException("Required field 'cmdName' was not present! Struct: " + toString());
    }
  }
  
  /**
   * Orders field by field in id order. For each field, an absent value sorts before a present one
   * because Boolean false compares below true, and values are compared only when both sides have
   * the field. Example: this has no target and other does, so the first step returns -1 and
   * nothing else is examined. other must not be null.
   */
  public int compareTyped(XmPushActionCommand other)
  {
    // Only an instance of a subclass can reach this branch; it is ordered by class name instead of
    // by fields.
    if (!XmPushActionCommand.class.equals(other.getClass())) {
      return XmPushActionCommand.class.getName().compareTo(other.getClass().getName());
    }
    int lastComparison = 0;
    
    lastComparison = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(other.isSetTarget()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTarget())
    {
      lastComparison = CompareUtils.compareComparables(this.target, other.target);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCommandId()).compareTo(Boolean.valueOf(other.isSetCommandId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommandId())
    {
      lastComparison = CompareUtils.compareStrings(this.commandId, other.commandId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAppId()).compareTo(Boolean.valueOf(other.isSetAppId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAppId())
    {
      lastComparison = CompareUtils.compareStrings(this.appId, other.appId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCmdName()).compareTo(Boolean.valueOf(other.isSetCmdName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCmdName())
    {
      lastComparison = CompareUtils.compareStrings(this.cmdName, other.cmdName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCmdArgs()).compareTo(Boolean.valueOf(other.isSetCmdArgs()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCmdArgs())
    {
      lastComparison = CompareUtils.compareLists(this.cmdArgs, other.cmdArgs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(other.isSetPackageName()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageName())
    {
      lastComparison = CompareUtils.compareStrings(this.packageName, other.packageName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCategory()).compareTo(Boolean.valueOf(other.isSetCategory()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCategory())
    {
      lastComparison = CompareUtils.compareStrings(this.category, other.category);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // For primitive fields presence comes from issetBitfield, so two objects with the bit clear
    // compare equal here even if their updateCache values differ.
    lastComparison = Boolean.valueOf(isSetUpdateCache()).compareTo(Boolean.valueOf(other.isSetUpdateCache()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUpdateCache())
    {
      lastComparison = CompareUtils.compareBooleans(this.updateCache, other.updateCache);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetResponse2Client()).compareTo(Boolean.valueOf(other.isSetResponse2Client()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResponse2Client())
    {
      lastComparison = CompareUtils.compareBooleans(this.response2Client, other.response2Client);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCreatedTs()).compareTo(Boolean.valueOf(other.isSetCreatedTs()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatedTs())
    {
      lastComparison = CompareUtils.compareLongs(this.createdTs, other.createdTs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reaching here means every field matched in both presence and value.
    return 0;
  }
  
  /**
   * Setters return this so calls can be chained; they never touch issetBitfield, so an object
   * field's presence follows only from whether the value is null.
   */
  public XmPushActionCommand setCommandId(String id)
  {
    this.commandId = id;
    return this;
  }
  
  @Override
  public void write(Protocol oprot)
    throws TException
  {
    // Validation runs before anything is written, so a missing required field throws without
    // emitting a partial struct.
    validate();
    
    oprot.writeStructBegin(STRUCT_DESC);
    // Fields are written in ascending id order; absent optional fields produce no entry at all,
    // which read then treats as not present.
    if ((this.target != null) && (isSetTarget()))
    {
      oprot.writeFieldBegin(TARGET_FIELD_DESC);
      this.target.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.commandId != null)
    {
      oprot.writeFieldBegin(ID_FIELD_DESC);
      oprot.writeString(this.commandId);
      oprot.writeFieldEnd();
    }
    if (this.appId != null)
    {
      oprot.writeFieldBegin(APP_ID_FIELD_DESC);
      oprot.writeString(this.appId);
      oprot.writeFieldEnd();
    }
    if (this.cmdName != null)
    {
      oprot.writeFieldBegin(CMD_NAME_FIELD_DESC);
      oprot.writeString(this.cmdName);
      oprot.writeFieldEnd();
    }
    // The list header carries the type code that read pairs with readString and the element count,
    // which read uses to know how many strings follow.
    if ((this.cmdArgs != null) && (isSetCmdArgs()))
    {
      oprot.writeFieldBegin(CMD_ARGS_FIELD_DESC);
      oprot.writeListBegin(new TList((byte)11, this.cmdArgs.size()));
      for (String arg : this.cmdArgs) {
        oprot.writeString(arg);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    if ((this.packageName != null) && (isSetPackageName()))
    {
      oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
      oprot.writeString(this.packageName);
      oprot.writeFieldEnd();
    }
    if ((this.category != null) && (isSetCategory()))
    {
      oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
      oprot.writeString(this.category);
      oprot.writeFieldEnd();
    }
    // Primitive fields are written only when their bit is set, so response2Client's initial true
    // is not sent unless its bit has been set.
    if (isSetUpdateCache())
    {
      oprot.writeFieldBegin(UPDATE_CACHE_FIELD_DESC);
      oprot.writeBool(this.updateCache);
      oprot.writeFieldEnd();
    }
    if (isSetResponse2Client())
    {
      oprot.writeFieldBegin(RESPONSE2CLIENT_FIELD_DESC);
      oprot.writeBool(this.response2Client);
      oprot.writeFieldEnd();
    }
    if (isSetCreatedTs())
    {
      oprot.writeFieldBegin(CREATED_TS_FIELD_DESC);
      oprot.writeI64(this.createdTs);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the field sequence; read loops until it meets this marker.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
  
  @Override
  public void read(Protocol iprot)
    throws TException
  {
    // Fields are not reset first, so on a reused instance any field absent from the stream keeps
    // its old value, and presence bits are only ever set here, never cleared.
    iprot.readStructBegin();
    while (true)
    {
      TField schemeField = iprot.readFieldBegin();
      // Type 0 is the stop marker written by writeFieldStop.
      if (schemeField.fieldType == 0) {
        break;
      }
      // Each case accepts a field only with its expected type code; an unknown id or a mismatched
      // type is passed to TProtocolUtil.skip so the rest of the stream can still be decoded.
      switch (schemeField.fieldId)
      {
      case 2: 
        if (schemeField.fieldType == 12)
        {
          // A fresh Target2 replaces any existing target and reads its own nested struct from the
          // same stream.
          this.target = new Target2();
          this.target.read(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 3: 
        if (schemeField.fieldType == 11) {
          this.commandId = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 4: 
        if (schemeField.fieldType == 11) {
          this.appId = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 5: 
        if (schemeField.fieldType == 11) {
          this.cmdName = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 6: 
        if (schemeField.fieldType == 15)
        {
          TList list = iprot.readListBegin();
          // The list is presized to the declared count and replaces any existing cmdArgs rather
          // than being appended to.
          this.cmdArgs = new ArrayList(list.size);
          for (int i = 0; i < list.size; i++)
          {
            String elem = iprot.readString();
            this.cmdArgs.add(elem);
          }
          iprot.readListEnd();
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 7: 
        if (schemeField.fieldType == 11) {
          this.packageName = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 9: 
        if (schemeField.fieldType == 11) {
          this.category = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 10: 
        if (schemeField.fieldType == 2)
        {
          this.updateCache = iprot.readBool();
          // Setting the bit after the assignment makes the value count as present for write,
          // compareTyped, equalsTo and toString.
          setUpdateCacheIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 11: 
        if (schemeField.fieldType == 2)
        {
          this.response2Client = iprot.readBool();
          setResponse2ClientIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      case 12: 
        if (schemeField.fieldType == 10)
        {
          this.createdTs = iprot.readI64();
          setCreatedTsIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, schemeField.fieldType);
        }
        break;
      default: 
        TProtocolUtil.skip(iprot, schemeField.fieldType);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    
    // Validating after the loop means every field is consumed even when a required one is missing,
    // and the exception then reports the decoded struct.
    validate();
  }
  
  public String getCmdName()
  {
    return this.cmdName;
  }
  
  /**
   * The list is created on first use, which also makes cmdArgs count as present.
   */
  public void addCmdArg(String arg)
  {
    if (this.cmdArgs == null) {
      this.cmdArgs = new ArrayList();
    }
    this.cmdArgs.add(arg);
  }
  
  /**
   * Passing false marks updateCache absent again without changing its value.
   */
  public void setUpdateCacheIsSet(boolean value)
  {
    this.issetBitfield.set(0, value);
  }
  
  /**
   * Two objects are equal when each field is either absent on both or present on both with equal
   * values, using the same presence rules as compareTyped. Example: two commands with the same
   * three required strings and all bits clear are equal even if one has response2Client set to
   * false.
   */
  public boolean equalsTo(XmPushActionCommand that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_target = isSetTarget();
    boolean that_present_target = that.isSetTarget();
    if ((this_present_target) || (that_present_target))
    {
      if ((!this_present_target) || (!that_present_target)) {
        return false;
      }
      if (!this.target.equalsTo(that.target)) {
        return false;
      }
    }
    boolean this_present_id = isSetCommandId();
    boolean that_present_id = that.isSetCommandId();
    if ((this_present_id) || (that_present_id))
    {
      if ((!this_present_id) || (!that_present_id)) {
        return false;
      }
      if (!this.commandId.equals(that.commandId)) {
        return false;
      }
    }
    boolean this_present_appId = isSetAppId();
    boolean that_present_appId = that.isSetAppId();
    if ((this_present_appId) || (that_present_appId))
    {
      if ((!this_present_appId) || (!that_present_appId)) {
        return false;
      }
      if (!this.appId.equals(that.appId)) {
        return false;
      }
    }
    boolean this_present_cmdName = isSetCmdName();
    boolean that_present_cmdName = that.isSetCmdName();
    if ((this_present_cmdName) || (that_present_cmdName))
    {
      if ((!this_present_cmdName) || (!that_present_cmdName)) {
        return false;
      }
      if (!this.cmdName.equals(that.cmdName)) {
        return false;
      }
    }
    boolean this_present_cmdArgs = isSetCmdArgs();
    boolean that_present_cmdArgs = that.isSetCmdArgs();
    if ((this_present_cmdArgs) || (that_present_cmdArgs))
    {
      if ((!this_present_cmdArgs) || (!that_present_cmdArgs)) {
        return false;
      }
      // List equality compares elements in order, so the same arguments in a different order are
      // not equal.
      if (!this.cmdArgs.equals(that.cmdArgs)) {
        return false;
      }
    }
    boolean this_present_packageName = isSetPackageName();
    boolean that_present_packageName = that.isSetPackageName();
    if ((this_present_packageName) || (that_present_packageName))
    {
      if ((!this_present_packageName) || (!that_present_packageName)) {
        return false;
      }
      if (!this.packageName.equals(that.packageName)) {
        return false;
      }
    }
    boolean this_present_category = isSetCategory();
    boolean that_present_category = that.isSetCategory();
    if ((this_present_category) || (that_present_category))
    {
      if ((!this_present_category) || (!that_present_category)) {
        return false;
      }
      if (!this.category.equals(that.category)) {
        return false;
      }
    }
    boolean this_present_updateCache = isSetUpdateCache();
    boolean that_present_updateCache = that.isSetUpdateCache();
    if ((this_present_updateCache) || (that_present_updateCache))
    {
      if ((!this_present_updateCache) || (!that_present_updateCache)) {
        return false;
      }
      if (this.updateCache != that.updateCache) {
        return false;
      }
    }
    boolean this_present_response2Client = isSetResponse2Client();
    boolean that_present_response2Client = that.isSetResponse2Client();
    if ((this_present_response2Client) || (that_present_response2Client))
    {
      if ((!this_present_response2Client) || (!that_present_response2Client)) {
        return false;
      }
      if (this.response2Client != that.response2Client) {
        return false;
      }
    }
    boolean this_present_createdTs = isSetCreatedTs();
    boolean that_present_createdTs = that.isSetCreatedTs();
    if ((this_present_createdTs) || (that_present_createdTs))
    {
      if ((!this_present_createdTs) || (!that_present_createdTs)) {
        return false;
      }
      if (this.createdTs != that.createdTs) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Object fields count as present exactly when non-null, so setting one to null makes it absent
   * everywhere.
   */
  public boolean isSetTarget()
  {
    return this.target != null;
  }
  
  public XmPushActionCommand setAppId(String appId)
  {
    this.appId = appId;
    return this;
  }
  
  public void setResponse2ClientIsSet(boolean value)
  {
    this.issetBitfield.set(1, value);
  }
  
  public XmPushActionCommand setCmdName(String cmdName)
  {
    this.cmdName = cmdName;
    return this;
  }
  
  public boolean isSetCommandId()
  {
    return this.commandId != null;
  }
  
  public XmPushActionCommand setCategory(String category)
  {
    this.category = category;
    return this;
  }
  
  public boolean isSetAppId()
  {
    return this.appId != null;
  }
  
  public void setCreatedTsIsSet(boolean value)
  {
    this.issetBitfield.set(2, value);
  }
  
  public XmPushActionCommand setPackageName(String packageName)
  {
    this.packageName = packageName;
    return this;
  }
  
  public boolean isSetCmdName()
  {
    return this.cmdName != null;
  }
  
  public boolean isSetPackageName()
  {
    return this.packageName != null;
  }
  
  public boolean isSetCmdArgs()
  {
    return this.cmdArgs != null;
  }
  
  public boolean isSetCategory()
  {
    return this.category != null;
  }
  
  public boolean isSetResponse2Client()
  {
    return this.issetBitfield.get(1);
  }
  
  public boolean isSetUpdateCache()
  {
    return this.issetBitfield.get(0);
  }
  
  public boolean isSetCreatedTs()
  {
    return this.issetBitfield.get(2);
  }
  
  /**
   * Throws ClassCastException when other is not an XmPushActionCommand.
   */
  @Override
  public int compareTo(Object other)
  {
    return compareTyped((XmPushActionCommand)other);
  }
  
  @Override
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    // instanceof lets subclass instances reach equalsTo, while compareTyped orders any other class
    // by name.
    if ((that instanceof XmPushActionCommand)) {
      return equalsTo((XmPushActionCommand)that);
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return 0;
  }
  
  @Override
  public String toString()
  {
    // Target and the optional fields appear only when present, while id, appId and cmdName always
    // appear, as null if unset. first suppresses the leading separator when target is absent,
    // giving for example XmPushActionCommand(id:a, appId:b, cmdName:c).
    StringBuilder ret = new StringBuilder("XmPushActionCommand(");
    boolean first = true;
    if (isSetTarget())
    {
      ret.append("target:");
      if (this.target == null) {
        ret.append("null");
      } else {
        ret.append(this.target);
      }
      first = false;
    }
    if (!first) {
      ret.append(", ");
    }
    ret.append("id:");
    if (this.commandId == null) {
      ret.append("null");
    } else {
      ret.append(this.commandId);
    }
    
    ret.append(", ");
    ret.append("appId:");
    if (this.appId == null) {
      ret.append("null");
    } else {
      ret.append(this.appId);
    }
    
    ret.append(", ");
    ret.append("cmdName:");
    if (this.cmdName == null) {
      ret.append("null");
    } else {
      ret.append(this.cmdName);
    }
    if (isSetCmdArgs())
    {
      ret.append(", ");
      ret.append("cmdArgs:");
      if (this.cmdArgs == null) {
        ret.append("null");
      } else {
        ret.append(this.cmdArgs);
      }
    }
    if (isSetPackageName())
    {
      ret.append(", ");
      ret.append("packageName:");
      if (this.packageName == null) {
        ret.append("null");
      } else {
        ret.append(this.packageName);
      }
    }
    if (isSetCategory())
    {
      ret.append(", ");
      ret.append("category:");
      if (this.category == null) {
        ret.append("null");
      } else {
        ret.append(this.category);
      }
    }
    if (isSetUpdateCache())
    {
      ret.append(", ");
      ret.append("updateCache:");
      ret.append(this.updateCache);
    }
    if (isSetResponse2Client())
    {
      ret.append(", ");
      ret.append("response2Client:");
      ret.append(this.response2Client);
    }
    if (isSetCreatedTs())
    {
      ret.append(", ");
      ret.append("createdTs:");
      ret.append(this.createdTs);
    }
    ret.append(")");
    return ret.toString();
  }
}
