/*
 * Holds a subscription message as eight numbered, typed fields and moves it to and from a
 * Protocol. write validates first, then emits each non-null field in id order and a closing stop
 * marker; read consumes fields up to that marker, keeping those whose id and type it knows and
 * skipping the rest, then validates. A field counts as present exactly when it is non-null, and
 * the has* methods carry that rule into ordering, equality and toString. id, appId and topic are
 * required; the other five are optional.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XmPushActionSubscription implements TBase, Serializable, Cloneable {
   public static final TStruct STRUCT_DESC = new TStruct("XmPushActionSubscription");
   /**
    * Type code 11 pairs with readString and writeString, 12 with the nested Target2 struct and 15
    * with the aliases list. The ids 1 to 8 are what read's switch matches on, and the empty names
    * play no part in that matching.
    */
   public static final TField DEBUG_FIELD_DESC = new TField("", (byte)11, (short)1);
   public static final TField TARGET_FIELD_DESC = new TField("", (byte)12, (short)2);
   public static final TField ID_FIELD_DESC = new TField("", (byte)11, (short)3);
   public static final TField APP_ID_FIELD_DESC = new TField("", (byte)11, (short)4);
   public static final TField TOPIC_FIELD_DESC = new TField("", (byte)11, (short)5);
   public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte)11, (short)6);
   public static final TField CATEGORY_FIELD_DESC = new TField("", (byte)11, (short)7);
   public static final TField ALIASES_FIELD_DESC = new TField("", (byte)15, (short)8);
   /**
    * Optional field 8: null means absent, while an empty list counts as present and is written
    * with a count of zero.
    */
   public List<String> aliases;
   public String debug;
   public Target2 target;
   public String id;
   public String topic;
   public String appId;
   public String packageName;
   public String category;

   public boolean hasDebug() {
      return this.debug != null;
   }

   /**
    * Orders field by field in id order and stops at the first nonzero result. For each field a
    * missing value sorts before a present one, and values are compared only when both sides have
    * the field. An argument whose runtime class is not exactly this class is ordered by class name
    * instead.
    */
   public int compareToTyped(XmPushActionSubscription other) {
      if (!XmPushActionSubscription.class.equals(other.getClass())) {
         return XmPushActionSubscription.class.getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         // Boolean ordering puts false first: if this lacks debug and other has it,
         // false.compareTo(true) gives -1 and the comparison ends here.
         lastComparison = Boolean.valueOf(this.hasDebug()).compareTo(other.hasDebug());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.hasDebug()) {
               lastComparison = CompareUtils.compareStrings(this.debug, other.debug);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.hasTarget()).compareTo(other.hasTarget());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.hasTarget()) {
                  lastComparison = CompareUtils.compareComparables(this.target, other.target);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.hasId()).compareTo(other.hasId());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.hasId()) {
                     lastComparison = CompareUtils.compareStrings(this.id, other.id);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.hasAppId()).compareTo(other.hasAppId());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.hasAppId()) {
                        lastComparison = CompareUtils.compareStrings(this.appId, other.appId);
                        if (lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.hasTopic()).compareTo(other.hasTopic());
                     if (lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if (this.hasTopic()) {
                           lastComparison = CompareUtils.compareStrings(this.topic, other.topic);
                           if (lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.hasPackageName()).compareTo(other.hasPackageName());
                        if (lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if (this.hasPackageName()) {
                              lastComparison = CompareUtils.compareStrings(this.packageName, other.packageName);
                              if (lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.hasCategory()).compareTo(other.hasCategory());
                           if (lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if (this.hasCategory()) {
                                 lastComparison = CompareUtils.compareStrings(this.category, other.category);
                                 if (lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              lastComparison = Boolean.valueOf(this.hasAliases()).compareTo(other.hasAliases());
                              if (lastComparison != 0) {
                                 return lastComparison;
                              } else {
                                 if (this.hasAliases()) {
                                    lastComparison = CompareUtils.compareLists(this.aliases, other.aliases);
                                    if (lastComparison != 0) {
                                       return lastComparison;
                                    }
                                 }

                                 // Every field is either absent on both sides or equal on both, so
                                 // the instances tie.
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

   /**
    * Setters return this so calls can be chained, as in setId(...).setAppId(...).setTopic(...),
    * which fills every required field.
    */
   public XmPushActionSubscription setId(String id) {
      this.id = id;
      return this;
   }

   /**
    * Validation runs before any output, so a missing id, appId or topic throws before
    * writeStructBegin is reached.
    */
   @Override
   public void write(Protocol oprot) throws TException {
      this.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // Optional fields that are null are left out entirely, so a reader sees them as absent
      // rather than empty.
      if (this.debug != null && this.hasDebug()) {
         oprot.writeFieldBegin(DEBUG_FIELD_DESC);
         oprot.writeString(this.debug);
         oprot.writeFieldEnd();
      }

      if (this.target != null && this.hasTarget()) {
         oprot.writeFieldBegin(TARGET_FIELD_DESC);
         this.target.write(oprot);
         oprot.writeFieldEnd();
      }

      // A null check is enough for the required fields, because validate has already thrown if any
      // of them is null.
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

      if (this.topic != null) {
         oprot.writeFieldBegin(TOPIC_FIELD_DESC);
         oprot.writeString(this.topic);
         oprot.writeFieldEnd();
      }

      if (this.packageName != null && this.hasPackageName()) {
         oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
         oprot.writeString(this.packageName);
         oprot.writeFieldEnd();
      }

      if (this.category != null && this.hasCategory()) {
         oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
         oprot.writeString(this.category);
         oprot.writeFieldEnd();
      }

      if (this.aliases != null && this.hasAliases()) {
         oprot.writeFieldBegin(ALIASES_FIELD_DESC);
         // The list header carries the element type code and the element count ahead of the
         // strings, which lets read presize the list and loop exactly that many times.
         oprot.writeListBegin(new TList((byte)11, this.aliases.size()));

         for (String alias : this.aliases) {
            oprot.writeString(alias);
         }

         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }

      // The stop marker closes the field sequence; read loops over fields until it meets this end
      // signal, so the call must come after every field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   /**
    * Assigns each recognised field as it arrives. Nothing is cleared first, so fields missing from
    * the input keep the values the object already held, and a repeated id overwrites the earlier
    * value.
    */
   @Override
   public void read(Protocol iprot) throws TException {
      iprot.readStructBegin();

      while(true) {
         TField field = iprot.readFieldBegin();
         // Type 0 ends the struct. Validation happens only here, after every field has been
         // consumed, so a message missing id, appId or topic throws once it has been fully read.
         if (field.data_type == 0) {
            iprot.readStructEnd();
            this.validate();
            return;
         }

         switch(field.fieldId) {
         case 1:
            // A known id with an unexpected type is skipped rather than rejected and the field
            // keeps its value; every case below does the same.
            if (field.data_type == 11) {
               this.debug = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 2:
            if (field.data_type == 12) {
               // A fresh Target2 is built for each occurrence, so a repeated field 2 replaces the
               // earlier object rather than merging into it.
               this.target = new Target2();
               this.target.read(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 3:
            if (field.data_type == 11) {
               this.id = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 4:
            if (field.data_type == 11) {
               this.appId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 5:
            if (field.data_type == 11) {
               this.topic = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 6:
            if (field.data_type == 11) {
               this.packageName = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 7:
            if (field.data_type == 11) {
               this.category = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         case 8:
            if (field.data_type == 15) {
               TList _list0 = iprot.readListBegin();
               // The list is presized from the count in its header and replaced as a whole, so a
               // count of zero yields an empty but present list.
               this.aliases = new ArrayList<>(_list0.size);

               for(int _i0 = 0; _i0 < _list0.size; ++_i0) {
                  String _elem0 = iprot.readString();
                  this.aliases.add(_elem0);
               }

               iprot.readListEnd();
            } else {
               TProtocolUtil.skip(iprot, field.data_type);
            }
            break;
         // Unknown ids are skipped according to their declared type, so input that carries extra
         // fields still reads.
         default:
            TProtocolUtil.skip(iprot, field.data_type);
         }

         // Each field, skipped or kept, is closed before the next readFieldBegin.
         iprot.readFieldEnd();
      }
   }

   /**
    * Checks the three required fields in the order id, appId, topic and reports only the first one
    * missing. The message embeds toString, which prints all three. Optional fields are never
    * checked.
    */
   public void validate() throws ValidationException {
      if (this.id == null) {
         throw new ValidationException("Required field 'id' was not present! Struct: " + this.toString());
      } else if (this.appId == null) {
         throw new ValidationException("Required field 'appId' was not present! Struct: " + this.toString());
      } else if (this.topic == null) {
         throw new ValidationException("Required field 'topic' was not present! Struct: " + this.toString());
      }
   }

   /**
    * Equal means each field is absent on both sides or present on both with equal values; a field
    * set on only one side gives false. Strings use equals, target uses Target2.deepEquals and
    * aliases use List.equals, so alias order and duplicates matter.
    */
   public boolean deepEquals(XmPushActionSubscription that) {
      if (that == null) return false;

      boolean this_present_debug = this.hasDebug();
      boolean that_present_debug = that.hasDebug();
      if (this_present_debug || that_present_debug) {
         if (!this_present_debug || !that_present_debug) {
            return false;
         }

         if (!this.debug.equals(that.debug)) {
            return false;
         }
      }

      boolean this_present_target = this.hasTarget();
      boolean that_present_target = that.hasTarget();
      if (this_present_target || that_present_target) {
         if (!this_present_target || !that_present_target) {
            return false;
         }

         if (!this.target.deepEquals(that.target)) {
            return false;
         }
      }

      boolean this_present_id = this.hasId();
      boolean that_present_id = that.hasId();
      if (this_present_id || that_present_id) {
         if (!this_present_id || !that_present_id) {
            return false;
         }

         if (!this.id.equals(that.id)) {
            return false;
         }
      }

      boolean this_present_appId = this.hasAppId();
      boolean that_present_appId = that.hasAppId();
      if (this_present_appId || that_present_appId) {
         if (!this_present_appId || !that_present_appId) {
            return false;
         }

         if (!this.appId.equals(that.appId)) {
            return false;
         }
      }

      boolean this_present_topic = this.hasTopic();
      boolean that_present_topic = that.hasTopic();
      if (this_present_topic || that_present_topic) {
         if (!this_present_topic || !that_present_topic) {
            return false;
         }

         if (!this.topic.equals(that.topic)) {
            return false;
         }
      }

      boolean this_present_packageName = this.hasPackageName();
      boolean that_present_packageName = that.hasPackageName();
      if (this_present_packageName || that_present_packageName) {
         if (!this_present_packageName || !that_present_packageName) {
            return false;
         }

         if (!this.packageName.equals(that.packageName)) {
            return false;
         }
      }

      boolean this_present_category = this.hasCategory();
      boolean that_present_category = that.hasCategory();
      if (this_present_category || that_present_category) {
         if (!this_present_category || !that_present_category) {
            return false;
         }

         if (!this.category.equals(that.category)) {
            return false;
         }
      }

      boolean this_present_aliases = this.hasAliases();
      boolean that_present_aliases = that.hasAliases();
      if (this_present_aliases || that_present_aliases) {
         if (!this_present_aliases || !that_present_aliases) {
            return false;
         }

         if (!this.aliases.equals(that.aliases)) {
            return false;
         }
      }

      return true;
   }

   public XmPushActionSubscription setAppId(String appId) {
      this.appId = appId;
      return this;
   }

   public XmPushActionSubscription setTopic(String topic) {
      this.topic = topic;
      return this;
   }

   public boolean hasTarget() {
      return this.target != null;
   }

   public boolean hasId() {
      return this.id != null;
   }

   public XmPushActionSubscription setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
   }

   public XmPushActionSubscription setCategory(String category) {
      this.category = category;
      return this;
   }

   public boolean hasAppId() {
      return this.appId != null;
   }

   public boolean hasPackageName() {
      return this.packageName != null;
   }

   public boolean hasTopic() {
      return this.topic != null;
   }

   public boolean hasCategory() {
      return this.category != null;
   }

   public boolean hasAliases() {
      return this.aliases != null;
   }

   /**
    * The cast means an argument of an unrelated type throws ClassCastException here, before
    * compareToTyped's class-name ordering is reached.
    */
   @Override
   public int compareTo(Object other) {
      return this.compareToTyped((XmPushActionSubscription)other);
   }

   /**
    * Null and objects of other types are unequal; subclasses of this class pass instanceof and are
    * compared field by field.
    */
   @Override
   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (other instanceof XmPushActionSubscription) {
         return this.deepEquals((XmPushActionSubscription)other);
      } else {
         return false;
      }
   }

   /**
    * The same value is returned for every instance, which keeps the hashes of equal objects equal
    * but puts all instances in one bucket of a hashed collection.
    */
   @Override
   public int hashCode() {
      return 0;
   }

   /**
    * Optional fields appear only when set, while id, appId and topic are always printed, as null
    * when unset; first tracks whether a separator is due. With only id x, appId a and topic t set,
    * the result is XmPushActionSubscription(id:x, appId:a, topic:t).
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("XmPushActionSubscription(");
      boolean first = true;
      if (this.hasDebug()) {
         sb.append("debug:");
         if (this.debug == null) {
            sb.append("null");
         } else {
            sb.append(this.debug);
         }

         first = false;
      }

      if (this.hasTarget()) {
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
         sb.append(this.id);
      }

      // first is now false, so appId and topic are always preceded by a comma separator.
      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("appId:");
      if (this.appId == null) {
         sb.append("null");
      } else {
         sb.append(this.appId);
      }

      first = false;
      if (!first) {
         sb.append(", ");
      }

      sb.append("topic:");
      if (this.topic == null) {
         sb.append("null");
      } else {
         sb.append(this.topic);
      }

      first = false;
      if (this.hasPackageName()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("packageName:");
         if (this.packageName == null) {
            sb.append("null");
         } else {
            sb.append(this.packageName);
         }

         first = false;
      }

      if (this.hasCategory()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("category:");
         if (this.category == null) {
            sb.append("null");
         } else {
            sb.append(this.category);
         }

         first = false;
      }

      if (this.hasAliases()) {
         if (!first) {
            sb.append(", ");
         }

         sb.append("aliases:");
         if (this.aliases == null) {
            sb.append("null");
         } else {
            // The list is printed through its own toString, so two aliases a and b appear as [a,
            // b].
            sb.append(this.aliases);
         }

         first = false;
      }

      sb.append(")");
      return sb.toString();
   }
}
