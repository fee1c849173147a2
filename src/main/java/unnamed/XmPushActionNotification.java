/*
 * Holds one notification message as a struct of optional fields and moves it to and from a tagged
 * field stream through a Protocol. write emits a header, a value and an end marker for each
 * present field in field-id order, then a stop marker. read loops over headers until that stop
 * marker, dispatching on field id and checking the type code before decoding, and skips anything
 * it does not expect. An object field is present when it is non-null, while the three primitive
 * fields record presence in the flags bit set, which the setters and read update. validate, which
 * requires id, runs before every write and after every read; compareFields, fieldsEqual and
 * toString walk the same field order and presence rules.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fields are public and can be assigned directly, but assigning createdTs or alreadyLogClickInXmq
 * that way leaves its presence bit clear, so write, compareFields, fieldsEqual and toString treat
 * it as absent until the matching set...Set(true) method is called.
 */
public class XmPushActionNotification implements TBase, Serializable, Cloneable {
  public String debug;
  /**
   * Nested struct written and read under field id 2; a new Target2 replaces it on each read of
   * that field.
   */
  public Target2 target;
  /**
   * Required: validate throws when this is null, so both write and read fail without it.
   */
  public String id;
  public String appId;
  public String type;
  /**
   * Starts true, but its presence bit stays clear until setRequireAck, the two-argument
   * constructor or read sets it, and read rejects input that lacks field 6 whatever this default
   * holds.
   */
  public boolean requireAck = true;
  public String payload;
  /**
   * Entries are written in the map's iteration order; when field 8 is read, read replaces this
   * with a new HashMap.
   */
  public Map<String, String> extra;
  public String packageName;
  public String category;
  public String regId;
  public String aliasName;
  /**
   * getBinaryExtraBytes may replace this buffer with the one CompareUtils.ensureArrayBacked
   * returns.
   */
  public ByteBuffer binaryExtra;
  /**
   * A long has no null state, so presence is flags bit 1; a value of 0 can still be present.
   */
  public long createdTs;
  /**
   * Presence is flags bit 2, separate from this value, so false can be present or absent.
   */
  public boolean alreadyLogClickInXmq = false;
  /**
   * Passed to writeStructBegin at the start of each write.
   */
  public static final TStruct STRUCT_DESC = new TStruct("XmPushActionNotification");
  /**
   * Each descriptor is built in the static block at the end with the type code and field id that
   * write emits; the ids match the case labels read dispatches on.
   */
  public static final TField DEBUG_FIELD_DESC;
  public static final TField TARGET_FIELD_DESC;
  public static final TField ID_FIELD_DESC;
  public static final TField APP_ID_FIELD_DESC;
  public static final TField TYPE_FIELD_DESC;
  public static final TField REQUIRE_ACK_FIELD_DESC;
  public static final TField PAYLOAD_FIELD_DESC;
  public static final TField EXTRA_FIELD_DESC;
  public static final TField PACKAGE_NAME_FIELD_DESC;
  public static final TField CATEGORY_FIELD_DESC;
  public static final TField REG_ID_FIELD_DESC;
  public static final TField ALIAS_NAME_FIELD_DESC;
  public static final TField BINARY_EXTRA_FIELD_DESC;
  public static final TField CREATED_TS_FIELD_DESC;
  public static final TField ALREADY_LOG_CLICK_FIELD_DESC;
  // Set bits: 0 = requireAck, 1 = createdTs, 2 = alreadyLogClickInXmq
  public BitSet flags;

  /**
   * Leaves all three presence bits clear, so the new instance has no id and fails validate until
   * setId is called; the reassignments repeat the field initializers.
   */
  public XmPushActionNotification() {
    this.flags = new BitSet(3);
    this.requireAck = true;
    this.alreadyLogClickInXmq = false;
  }

  /**
   * Supplies the two fields that validate and read insist on: id, and requireAck with its presence
   * bit set. A null id is accepted here but makes a later write throw.
   */
  public XmPushActionNotification(String id, boolean requireAck) {
    this();
    this.id = id;
    this.requireAck = requireAck;
    this.setRequireAckSet(true);
  }

  /**
   * Stores the given buffer by reference, without copying, and returns this so setters can be
   * chained.
   */
  public XmPushActionNotification setBinaryExtra(ByteBuffer binaryExtra) {
    this.binaryExtra = binaryExtra;
    return this;
  }

  /**
   * Orders two messages field by field in field-id order, returning at the first difference. For
   * each field, presence is compared first with Boolean.compareTo, so an absent field sorts before
   * a present one: if this has debug and other does not, TRUE.compareTo(FALSE) gives 1. Values are
   * compared through CompareUtils only when both sides have the field. Objects of different
   * runtime classes are ordered by class name, and a null other throws NullPointerException from
   * getClass.
   */
  public int compareFields(XmPushActionNotification other) {
    if (!XmPushActionNotification.class.equals(other.getClass())) {
      return XmPushActionNotification.class.getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      lastComparison = Boolean.valueOf(this.hasDebug()).compareTo(other.hasDebug());
      if(lastComparison != 0) {
        return lastComparison;
      } else {
        if(this.hasDebug()) {
          lastComparison = CompareUtils.compareStrings(this.debug, other.debug);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.hasTarget()).compareTo(other.hasTarget());
        if(lastComparison != 0) {
          return lastComparison;
        } else {
          if(this.hasTarget()) {
            lastComparison = CompareUtils.compareComparables(this.target, other.target);
            if(lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = Boolean.valueOf(this.hasId()).compareTo(other.hasId());
          if(lastComparison != 0) {
            return lastComparison;
          } else {
            if(this.hasId()) {
              lastComparison = CompareUtils.compareStrings(this.id, other.id);
              if(lastComparison != 0) {
                return lastComparison;
              }
            }

            lastComparison = Boolean.valueOf(this.hasAppId()).compareTo(other.hasAppId());
            if(lastComparison != 0) {
              return lastComparison;
            } else {
              if(this.hasAppId()) {
                lastComparison = CompareUtils.compareStrings(this.appId, other.appId);
                if(lastComparison != 0) {
                  return lastComparison;
                }
              }

              lastComparison = Boolean.valueOf(this.hasType()).compareTo(other.hasType());
              if(lastComparison != 0) {
                return lastComparison;
              } else {
                if(this.hasType()) {
                  lastComparison = CompareUtils.compareStrings(this.type, other.type);
                  if(lastComparison != 0) {
                    return lastComparison;
                  }
                }

                // Presence here is flags bit 0, not a null check, so an instance from the default
                // constructor, with the bit clear, sorts before one built with setRequireAck even
                // when both hold true.
                lastComparison = Boolean.valueOf(this.isRequireAckSet()).compareTo(other.isRequireAckSet());
                if(lastComparison != 0) {
                  return lastComparison;
                } else {
                  if(this.isRequireAckSet()) {
                    lastComparison = CompareUtils.compareBooleans(this.requireAck, other.requireAck);
                    if(lastComparison != 0) {
                      return lastComparison;
                    }
                  }

                  lastComparison = Boolean.valueOf(this.hasPayload()).compareTo(other.hasPayload());
                  if(lastComparison != 0) {
                    return lastComparison;
                  } else {
                    if(this.hasPayload()) {
                      lastComparison = CompareUtils.compareStrings(this.payload, other.payload);
                      if(lastComparison != 0) {
                        return lastComparison;
                      }
                    }

                    lastComparison = Boolean.valueOf(this.hasExtra()).compareTo(other.hasExtra());
                    if(lastComparison != 0) {
                      return lastComparison;
                    } else {
                      if(this.hasExtra()) {
                        lastComparison = CompareUtils.compareMaps(this.extra, other.extra);
                        if(lastComparison != 0) {
                          return lastComparison;
                        }
                      }

                      lastComparison = Boolean.valueOf(this.hasPackageName()).compareTo(other.hasPackageName());
                      if(lastComparison != 0) {
                        return lastComparison;
                      } else {
                        if(this.hasPackageName()) {
                          lastComparison = CompareUtils.compareStrings(this.packageName, other.packageName);
                          if(lastComparison != 0) {
                            return lastComparison;
                          }
                        }

                        lastComparison = Boolean.valueOf(this.hasCategory()).compareTo(other.hasCategory());
                        if(lastComparison != 0) {
                          return lastComparison;
                        } else {
                          if(this.hasCategory()) {
                            lastComparison = CompareUtils.compareStrings(this.category, other.category);
                            if(lastComparison != 0) {
                              return lastComparison;
                            }
                          }

                          lastComparison = Boolean.valueOf(this.hasRegId()).compareTo(other.hasRegId());
                          if(lastComparison != 0) {
                            return lastComparison;
                          } else {
                            if(this.hasRegId()) {
                              lastComparison = CompareUtils.compareStrings(this.regId, other.regId);
                              if(lastComparison != 0) {
                                return lastComparison;
                              }
                            }

                            lastComparison = Boolean.valueOf(this.hasAliasName()).compareTo(other.hasAliasName());
                            if(lastComparison != 0) {
                              return lastComparison;
                            } else {
                              if(this.hasAliasName()) {
                                lastComparison = CompareUtils.compareStrings(this.aliasName, other.aliasName);
                                if(lastComparison != 0) {
                                  return lastComparison;
                                }
                              }

                              lastComparison = Boolean.valueOf(this.hasBinaryExtra()).compareTo(other.hasBinaryExtra());
                              if(lastComparison != 0) {
                                return lastComparison;
                              } else {
                                if(this.hasBinaryExtra()) {
                                  lastComparison = CompareUtils.compareComparables(this.binaryExtra, other.binaryExtra);
                                  if(lastComparison != 0) {
                                    return lastComparison;
                                  }
                                }

                                // Presence is flags bit 1, so a directly assigned createdTs
                                // without setCreatedTsSet(true) takes no part in the ordering.
                                lastComparison = Boolean.valueOf(this.hasCreatedTs()).compareTo(other.hasCreatedTs());
                                if(lastComparison != 0) {
                                  return lastComparison;
                                } else {
                                  if(this.hasCreatedTs()) {
                                    lastComparison = CompareUtils.compareLongs(this.createdTs, other.createdTs);
                                    if(lastComparison != 0) {
                                      return lastComparison;
                                    }
                                  }

                                  lastComparison = Boolean.valueOf(this.isAlreadyLogClickSet()).compareTo(other.isAlreadyLogClickSet());
                                  if(lastComparison != 0) {
                                    return lastComparison;
                                  } else {
                                    if(this.isAlreadyLogClickSet()) {
                                      lastComparison = CompareUtils.compareBooleans(this.alreadyLogClickInXmq, other.alreadyLogClickInXmq);
                                      if(lastComparison != 0) {
                                        return lastComparison;
                                      }
                                    }

                                    // Every field matched in both presence and value.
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
          }
        }
      }
    }
  }

  public Target2 getTarget() {
    return this.target;
  }

  /**
   * Serialises the message. validate runs first, so a null id throws ValidationException before
   * anything reaches oprot. Each field goes out as writeFieldBegin, value, writeFieldEnd, and the
   * struct closes with writeFieldStop and writeStructEnd, which read needs in order to end its
   * loop.
   */
  @Override
  public void write(Protocol oprot) throws TException {
    this.validate();
    oprot.writeStructBegin(STRUCT_DESC);
    // Object fields are written only when non-null; their has methods test that same condition.
    if(this.debug != null && this.hasDebug()) {
      oprot.writeFieldBegin(DEBUG_FIELD_DESC);
      oprot.writeString(this.debug);
      oprot.writeFieldEnd();
    }

    if(this.target != null && this.hasTarget()) {
      oprot.writeFieldBegin(TARGET_FIELD_DESC);
      this.target.write(oprot);
      oprot.writeFieldEnd();
    }

    // No further presence test is needed here, since validate has already thrown when id is null.
    if(this.id != null) {
      oprot.writeFieldBegin(ID_FIELD_DESC);
      oprot.writeString(this.id);
      oprot.writeFieldEnd();
    }

    if(this.appId != null && this.hasAppId()) {
      oprot.writeFieldBegin(APP_ID_FIELD_DESC);
      oprot.writeString(this.appId);
      oprot.writeFieldEnd();
    }

    if(this.type != null && this.hasType()) {
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeString(this.type);
      oprot.writeFieldEnd();
    }

    // requireAck is written whatever its presence bit holds, so every written message carries
    // field 6 and passes read's requireAck check.
    oprot.writeFieldBegin(REQUIRE_ACK_FIELD_DESC);
    oprot.writeBool(this.requireAck);
    oprot.writeFieldEnd();
    if(this.payload != null && this.hasPayload()) {
      oprot.writeFieldBegin(PAYLOAD_FIELD_DESC);
      oprot.writeString(this.payload);
      oprot.writeFieldEnd();
    }

    if(this.extra != null && this.hasExtra()) {
      oprot.writeFieldBegin(EXTRA_FIELD_DESC);
      // The map header carries key type, value type and entry count; both 11 codes match the
      // readString calls read makes for each key and value, and the count has to equal the number
      // of pairs written below.
      oprot.writeMapBegin(new TMap((byte)11, (byte)11, this.extra.size()));
      Iterator<Map.Entry<String, String>> iterator = this.extra.entrySet().iterator();

      while(iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        oprot.writeString(entry.getKey());
        oprot.writeString(entry.getValue());
      }

      oprot.writeMapEnd();
      oprot.writeFieldEnd();
    }

    if(this.packageName != null && this.hasPackageName()) {
      oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
      oprot.writeString(this.packageName);
      oprot.writeFieldEnd();
    }

    if(this.category != null && this.hasCategory()) {
      oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
      oprot.writeString(this.category);
      oprot.writeFieldEnd();
    }

    if(this.regId != null && this.hasRegId()) {
      oprot.writeFieldBegin(REG_ID_FIELD_DESC);
      oprot.writeString(this.regId);
      oprot.writeFieldEnd();
    }

    if(this.aliasName != null && this.hasAliasName()) {
      oprot.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
      oprot.writeString(this.aliasName);
      oprot.writeFieldEnd();
    }

    // Goes out through writeBinary under field 14, matching the readBinary call in read.
    if(this.binaryExtra != null && this.hasBinaryExtra()) {
      oprot.writeFieldBegin(BINARY_EXTRA_FIELD_DESC);
      oprot.writeBinary(this.binaryExtra);
      oprot.writeFieldEnd();
    }

    // createdTs and alreadyLogClickInXmq have no null state, so only their presence bits decide
    // whether they are written.
    if(this.hasCreatedTs()) {
      oprot.writeFieldBegin(CREATED_TS_FIELD_DESC);
      oprot.writeI64(this.createdTs);
      oprot.writeFieldEnd();
    }

    if(this.isAlreadyLogClickSet()) {
      oprot.writeFieldBegin(ALREADY_LOG_CLICK_FIELD_DESC);
      oprot.writeBool(this.alreadyLogClickInXmq);
      oprot.writeFieldEnd();
    }

    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Fills this instance from iprot one field header at a time until a header of type 0 marks the
   * end. Fields absent from the input keep whatever values and presence bits the instance already
   * had, so reading into a reused instance can mix old and new values.
   */
  @Override
  public void read(Protocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();

    while(true) {
      field = iprot.readFieldBegin();
      // At the stop marker the required-field checks run: requireAck's bit must be set, by this
      // read or earlier, and then validate requires id.
      if(field.fieldType == 0) {
        iprot.readStructEnd();
        if(!this.isRequireAckSet()) {
          throw new ValidationException("Required field \'requireAck\' was not found in serialized data! Struct: " + this.toString());
        }

        this.validate();
        return;
      }

      // Each case takes its field only with the expected type code and otherwise skips the value
      // with TProtocolUtil.skip, so a mistyped or unknown field is consumed without aborting the
      // read.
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
          this.type = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 6:
        if(field.fieldType == 2) {
          // Setting the bit here is what lets the requireAck check at the stop marker pass.
          this.requireAck = iprot.readBool();
          this.setRequireAckSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 7:
        if(field.fieldType == 11) {
          this.payload = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 8:
        if(field.fieldType == 13) {
          TMap map = iprot.readMapBegin();
          // Sized at twice the entry count so the map does not resize while filling: 5 entries
          // give a requested capacity of 10, which HashMap rounds to 16 with a resize threshold of
          // 12. A negative count makes the HashMap constructor throw IllegalArgumentException, and
          // a repeated key keeps its last value.
          this.extra = new HashMap<>(map.size * 2);

          for(int i = 0; i < map.size; ++i) {
            String key = iprot.readString();
            String value = iprot.readString();
            this.extra.put(key, value);
          }

          iprot.readMapEnd();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 9:
        if(field.fieldType == 11) {
          this.packageName = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 10:
        if(field.fieldType == 11) {
          this.category = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      // Ids with no case, such as 11 or anything above 15 other than 20, are skipped; the default
      // label's place among the cases does not change which case matches.
      default:
        TProtocolUtil.skip(iprot, field.fieldType);
        break;
      case 12:
        if(field.fieldType == 11) {
          this.regId = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 13:
        if(field.fieldType == 11) {
          this.aliasName = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 14:
        if(field.fieldType == 11) {
          this.binaryExtra = iprot.readBinary();
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      case 15:
        // Type code 10 is the one decoded with readI64; the presence bit is set only when the
        // value is actually read.
        if(field.fieldType == 10) {
          this.createdTs = iprot.readI64();
          this.setCreatedTsSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
        break;
      // case 20 is the last label, so it needs no break.
      case 20:
        if(field.fieldType == 2) {
          this.alreadyLogClickInXmq = iprot.readBool();
          this.setAlreadyLogClickSet(true);
        } else {
          TProtocolUtil.skip(iprot, field.fieldType);
        }
      }

      // Every field, whether read or skipped, is closed with readFieldEnd before the next header
      // is read.
      iprot.readFieldEnd();
    }
  }

  /**
   * id's presence is its non-null state, so no bit is touched; passing null makes the next write
   * or read fail validation.
   */
  public XmPushActionNotification setId(String id) {
    this.id = id;
    return this;
  }

  /**
   * Keeps the caller's map by reference, so putExtra and any later change the caller makes act on
   * the same map.
   */
  public XmPushActionNotification setExtra(Map<String, String> extra) {
    this.extra = extra;
    return this;
  }

  /**
   * Also sets presence bit 0, which compareFields and read's required-field check consult.
   */
  public XmPushActionNotification setRequireAck(boolean requireAck) {
    this.requireAck = requireAck;
    this.setRequireAckSet(true);
    return this;
  }

  public String getId() {
    return this.id;
  }

  /**
   * ByteBuffer.wrap shares the array rather than copying it, so later edits to that array change
   * what write sends; a null array makes wrap throw NullPointerException.
   */
  public XmPushActionNotification setBinaryExtraArray(byte[] binaryExtra) {
    this.setBinaryExtra(ByteBuffer.wrap(binaryExtra));
    return this;
  }

  public Map<String, String> getExtra() {
    return this.extra;
  }

  /**
   * Checks id only; requireAck's presence is enforced in read, not here.
   */
  public void validate() throws ValidationException {
    if(this.id == null) {
      throw new ValidationException("Required field \'id\' was not present! Struct: " + this.toString());
    }
  }

  /**
   * Bit 0 of flags, read back by isRequireAckSet.
   */
  public void setRequireAckSet(boolean __value) {
    this.flags.set(0, __value);
  }

  /**
   * Creates an empty HashMap on first use, so extra stays null and hasExtra false until an entry
   * is added.
   */
  public void putExtra(String key, String val) {
    if(this.extra == null) {
      this.extra = new HashMap<>();
    }

    this.extra.put(key, val);
  }

  public String getAppId() {
    return this.appId;
  }

  /**
   * Requires each field to be present in both or in neither, then compares values with equals,
   * returning false at the first mismatch; a null argument gives false. requireAck is compared by
   * value alone, without looking at its presence bit.
   */
  public boolean fieldsEqual(XmPushActionNotification that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_debug = this.hasDebug();
      boolean that_present_debug = that.hasDebug();
      if(this_present_debug || that_present_debug) {
        if(!this_present_debug || !that_present_debug) {
          return false;
        }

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

      boolean this_present_type = this.hasType();
      boolean that_present_type = that.hasType();
      if(this_present_type || that_present_type) {
        if(!this_present_type || !that_present_type) {
          return false;
        }

        if(!this.type.equals(that.type)) {
          return false;
        }
      }

      if(this.requireAck != that.requireAck) {
        return false;
      }

      boolean this_present_payload = this.hasPayload();
      boolean that_present_payload = that.hasPayload();
      if(this_present_payload || that_present_payload) {
        if(!this_present_payload || !that_present_payload) {
          return false;
        }

        if(!this.payload.equals(that.payload)) {
          return false;
        }
      }

      boolean this_present_extra = this.hasExtra();
      boolean that_present_extra = that.hasExtra();
      if(this_present_extra || that_present_extra) {
        if(!this_present_extra || !that_present_extra) {
          return false;
        }

        if(!this.extra.equals(that.extra)) {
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

      boolean this_present_category = this.hasCategory();
      boolean that_present_category = that.hasCategory();
      if(this_present_category || that_present_category) {
        if(!this_present_category || !that_present_category) {
          return false;
        }

        if(!this.category.equals(that.category)) {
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

      boolean this_present_binaryExtra = this.hasBinaryExtra();
      boolean that_present_binaryExtra = that.hasBinaryExtra();
      if(this_present_binaryExtra || that_present_binaryExtra) {
        if(!this_present_binaryExtra || !that_present_binaryExtra) {
          return false;
        }

        // ByteBuffer.equals compares the remaining bytes from each buffer's position, not the
        // whole backing array.
        if(!this.binaryExtra.equals(that.binaryExtra)) {
          return false;
        }
      }

      boolean this_present_createdTs = this.hasCreatedTs();
      boolean that_present_createdTs = that.hasCreatedTs();
      if(this_present_createdTs || that_present_createdTs) {
        if(!this_present_createdTs || !that_present_createdTs) {
          return false;
        }

        if(this.createdTs != that.createdTs) {
          return false;
        }
      }

      boolean this_present_alreadyLogClickInXmq = this.isAlreadyLogClickSet();
      boolean that_present_alreadyLogClickInXmq = that.isAlreadyLogClickSet();
      if(this_present_alreadyLogClickInXmq || that_present_alreadyLogClickInXmq) {
        if(!this_present_alreadyLogClickInXmq || !that_present_alreadyLogClickInXmq) {
          return false;
        }

        if(this.alreadyLogClickInXmq != that.alreadyLogClickInXmq) {
          return false;
        }
      }

      return true;
    }
  }

  public boolean hasDebug() {
    return this.debug != null;
  }

  /**
   * Replaces binaryExtra with whatever CompareUtils.ensureArrayBacked returns, then hands out that
   * buffer's backing array. ByteBuffer.array returns the whole array, ignoring position and limit,
   * and throws if the buffer has no accessible array.
   */
  public byte[] getBinaryExtraBytes() {
    this.setBinaryExtra(CompareUtils.ensureArrayBacked(this.binaryExtra));
    return this.binaryExtra.array();
  }

  public XmPushActionNotification setAppId(String appId) {
    this.appId = appId;
    return this;
  }

  public boolean hasTarget() {
    return this.target != null;
  }

  /**
   * Bit 1 of flags, read back by hasCreatedTs.
   */
  public void setCreatedTsSet(boolean __value) {
    this.flags.set(1, __value);
  }

  public XmPushActionNotification setType(String type) {
    this.type = type;
    return this;
  }

  /**
   * Bit 2 of flags, read back by isAlreadyLogClickSet.
   */
  public void setAlreadyLogClickSet(boolean __value) {
    this.flags.set(2, __value);
  }

  public String getPackageName() {
    return this.packageName;
  }

  public boolean hasId() {
    return this.id != null;
  }

  public XmPushActionNotification setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  public boolean hasCreatedTs() {
    return this.flags.get(1);
  }

  public boolean hasPayload() {
    return this.payload != null;
  }

  public boolean hasAppId() {
    return this.appId != null;
  }

  public boolean hasType() {
    return this.type != null;
  }

  public boolean isRequireAckSet() {
    return this.flags.get(0);
  }

  public boolean hasExtra() {
    return this.extra != null;
  }

  public boolean hasPackageName() {
    return this.packageName != null;
  }

  public boolean hasRegId() {
    return this.regId != null;
  }

  public boolean hasCategory() {
    return this.category != null;
  }

  public boolean hasAliasName() {
    return this.aliasName != null;
  }

  public boolean hasBinaryExtra() {
    return this.binaryExtra != null;
  }

  public boolean isAlreadyLogClickSet() {
    return this.flags.get(2);
  }

  /**
   * Casts without checking, so an argument of another type throws ClassCastException, and null
   * passes the cast but throws NullPointerException in compareFields.
   */
  @Override
  public int compareTo(Object other) {
    return this.compareFields((XmPushActionNotification)other);
  }

  /**
   * Any instance of this class or a subclass is handed to fieldsEqual; everything else, null
   * included, is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if(that == null) {
      return false;
    } else {
      return that instanceof XmPushActionNotification?this.fieldsEqual((XmPushActionNotification)that):false;
    }
  }

  /**
   * Returns 0 for every instance, so equal instances share a hash code and all instances land in
   * one bucket of a hash-based collection.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Lists present fields in field-id order as name:value pairs inside parentheses, with id and
   * requireAck always listed. needComma matters only for the fields before id, since id always
   * appears and each later field starts with a separator: with no debug or target the text begins
   * XmPushActionNotification(id: and goes on with , requireAck:.
   */
  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder("XmPushActionNotification(");
    boolean needComma = false;
    if(this.hasDebug()) {
      ret.append("debug:");
      if(this.debug == null) {
        ret.append("null");
      } else {
        ret.append(this.debug);
      }

      needComma = true;
    }

    if(this.hasTarget()) {
      if(needComma) {
        ret.append(", ");
      }

      ret.append("target:");
      if(this.target == null) {
        ret.append("null");
      } else {
        ret.append(this.target);
      }

      needComma = true;
    }

    if(needComma) {
      ret.append(", ");
    }

    ret.append("id:");
    // id is printed even when null, because validate and read put toString into their exception
    // messages for structs that lack it.
    if(this.id == null) {
      ret.append("null");
    } else {
      ret.append(this.id);
    }

    if(this.hasAppId()) {
      ret.append(", ");
      ret.append("appId:");
      if(this.appId == null) {
        ret.append("null");
      } else {
        ret.append(this.appId);
      }
    }

    if(this.hasType()) {
      ret.append(", ");
      ret.append("type:");
      if(this.type == null) {
        ret.append("null");
      } else {
        ret.append(this.type);
      }
    }

    ret.append(", ");
    ret.append("requireAck:");
    ret.append(this.requireAck);
    if(this.hasPayload()) {
      ret.append(", ");
      ret.append("payload:");
      if(this.payload == null) {
        ret.append("null");
      } else {
        ret.append(this.payload);
      }
    }

    if(this.hasExtra()) {
      ret.append(", ");
      ret.append("extra:");
      if(this.extra == null) {
        ret.append("null");
      } else {
        ret.append(this.extra);
      }
    }

    if(this.hasPackageName()) {
      ret.append(", ");
      ret.append("packageName:");
      if(this.packageName == null) {
        ret.append("null");
      } else {
        ret.append(this.packageName);
      }
    }

    if(this.hasCategory()) {
      ret.append(", ");
      ret.append("category:");
      if(this.category == null) {
        ret.append("null");
      } else {
        ret.append(this.category);
      }
    }

    if(this.hasRegId()) {
      ret.append(", ");
      ret.append("regId:");
      if(this.regId == null) {
        ret.append("null");
      } else {
        ret.append(this.regId);
      }
    }

    if(this.hasAliasName()) {
      ret.append(", ");
      ret.append("aliasName:");
      if(this.aliasName == null) {
        ret.append("null");
      } else {
        ret.append(this.aliasName);
      }
    }

    if(this.hasBinaryExtra()) {
      ret.append(", ");
      ret.append("binaryExtra:");
      if(this.binaryExtra == null) {
        ret.append("null");
      } else {
        // The buffer is rendered by CompareUtils.appendHex rather than appended directly.
        CompareUtils.appendHex(this.binaryExtra, ret);
      }
    }

    if(this.hasCreatedTs()) {
      ret.append(", ");
      ret.append("createdTs:");
      ret.append(this.createdTs);
    }

    if(this.isAlreadyLogClickSet()) {
      ret.append(", ");
      ret.append("alreadyLogClickInXmq:");
      ret.append(this.alreadyLogClickInXmq);
    }

    ret.append(")");
    return ret.toString();
  }

  static {
    // Each descriptor pairs the type code write emits with the field id read switches on; no
    // descriptor uses id 11, and read's default case skips it.
    DEBUG_FIELD_DESC = new TField("", (byte)11, (short)1);
    TARGET_FIELD_DESC = new TField("", (byte)12, (short)2);
    ID_FIELD_DESC = new TField("", (byte)11, (short)3);
    APP_ID_FIELD_DESC = new TField("", (byte)11, (short)4);
    TYPE_FIELD_DESC = new TField("", (byte)11, (short)5);
    REQUIRE_ACK_FIELD_DESC = new TField("", (byte)2, (short)6);
    PAYLOAD_FIELD_DESC = new TField("", (byte)11, (short)7);
    EXTRA_FIELD_DESC = new TField("", (byte)13, (short)8);
    PACKAGE_NAME_FIELD_DESC = new TField("", (byte)11, (short)9);
    CATEGORY_FIELD_DESC = new TField("", (byte)11, (short)10);
    REG_ID_FIELD_DESC = new TField("", (byte)11, (short)12);
    ALIAS_NAME_FIELD_DESC = new TField("", (byte)11, (short)13);
    // Type code 11 here is the same one read expects for field 14 before it calls readBinary.
    BINARY_EXTRA_FIELD_DESC = new TField("", (byte)11, (short)14);
    CREATED_TS_FIELD_DESC = new TField("", (byte)10, (short)15);
    ALREADY_LOG_CLICK_FIELD_DESC = new TField("", (byte)2, (short)20);
  }
}
