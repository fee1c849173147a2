package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fulfils TBase through write, read and compareTo; ordering, equality and the string form all walk
 * the fields in the same id order, so a field added here must be added to each of those methods
 * and to the read switch.
 */
public class PushActionSendMessage implements TBase, Serializable, Cloneable
{
    /**
     * Passed to writeStructBegin; its name is also the prefix that toString prints before the
     * parenthesised field list.
     */
    public static final TStruct STRUCT_DESC = new TStruct("XmPushActionSendMessage");

    /**
     * Each descriptor pairs a type code with a field id, and read matches the same pairs: code 11
     * is read with readString, 12 as a nested struct, 2 with readBool and 13 as a map. The ids
     * here must stay equal to the case labels in read.
     */
    public static final TField DEBUG_FIELD_DESC = new TField("",
            (byte)11, (short)1);
    /**
     * Type 12 means read builds a new Target2 and lets it read its own fields.
     */
    public static final TField TARGET_FIELD_DESC = new TField("",
            (byte)12, (short)2);
    /**
     * Field 3 is required: validate rejects a null id before writing and after reading.
     */
    public static final TField ID_FIELD_DESC = new TField("",
            (byte)11, (short)3);
    /**
     * Field 4 is required, like id.
     */
    public static final TField APP_ID_FIELD_DESC = new TField("",
            (byte)11, (short)4);
    public static final TField PACKAGE_NAME_FIELD_DESC = new TField("",
            (byte)11, (short)5);
    public static final TField TOPIC_FIELD_DESC = new TField("",
            (byte)11, (short)6);
    public static final TField ALIAS_NAME_FIELD_DESC = new TField("",
            (byte)11, (short)7);
    /**
     * Type 12, read into a new PushMessage that reads its own fields.
     */
    public static final TField MESSAGE_FIELD_DESC = new TField("",
            (byte)12, (short)8);
    /**
     * Type 2, matched by the readBool branch of case 9 in read.
     */
    public static final TField NEED_ACK_FIELD_DESC = new TField("",
            (byte)2, (short)9);
    /**
     * Type 13 is a map; write sends it with a TMap header whose key and value codes are both 11,
     * so every key and value is a string.
     */
    public static final TField PARAMS_FIELD_DESC = new TField("",
            (byte)13, (short)10);
    public static final TField CATEGORY_FIELD_DESC = new TField("",
            (byte)11, (short)11);
    public static final TField USER_ACCOUNT_FIELD_DESC = new TField("",
            (byte)11, (short)12);

    public String debug;
    /**
     * Optional: present only when non-null, and then written as a nested struct.
     */
    public Target2 target;
    public String id;
    public String appId;
    public String packageName;
    public String topic;
    public String aliasName;
    public PushMessage message;
    /**
     * A primitive cannot be null, so its presence is tracked separately in bit 0 of
     * __isset_bit_vector rather than by a null check.
     */
    public boolean needAck;
    /**
     * Optional string map; read replaces it with a new HashMap instead of adding to the existing
     * one.
     */
    public Map<String,String> params;
    public String category;
    public String userAccount;

    // bit 0 records whether needAck has been set
    public BitSet __isset_bit_vector = new BitSet(1);
    {
        // Sets the value to true without setting bit 0. A new instance therefore holds needAck
        // true while isNeedAck reports false, and write leaves field 9 out until setNeedAck(true)
        // is called.
        this.needAck = true;
    };

    /**
     * Checks id before appId, so when both are null the exception names only id. The message
     * embeds toString, which always prints both required fields, even when they are null.
     */
    public void validate() throws ValidationException
    {
        // check for required fields
        if(id == null)
        {
            throw new ValidationException(
                    (new StringBuilder())
                            .append("Required field 'id' was not present! Struct: ")
                            .append(toString())
                            .toString());
        }
        if(appId == null)
        {
            throw new ValidationException(
                    (new StringBuilder())
                            .append("Required field 'appId' was not present! Struct: ")
                            .append(toString())
                            .toString());
        }
        else
        {
            return;
        }
    }

    /**
     * For each field in id order, it first compares presence with Boolean.compareTo, where absent
     * sorts before present, and compares values only when both sides have the field; the first
     * nonzero result is returned. Example: this has debug "a" and the other has no debug, so true
     * against false gives 1, and that is returned before any other field is looked at.
     */
    public int compareFields(PushActionSendMessage pushactionsendmessage)
    {
        // A subclass instance is not ordered by its fields; the two class names are compared as
        // strings instead.
        if(!(PushActionSendMessage.class).equals(pushactionsendmessage.getClass()))
            return (PushActionSendMessage.class).getName().compareTo(pushactionsendmessage.getClass().getName());
        int k;
        k = ((Boolean)Boolean.valueOf(hasDebug())).compareTo(Boolean.valueOf(pushactionsendmessage.hasDebug()));
        if(k != 0)
            return k;
        if(hasDebug())
        {
            k = CompareUtils.compareStrings(debug, pushactionsendmessage.debug);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasTarget())).compareTo(Boolean.valueOf(pushactionsendmessage.hasTarget()));
        if(k != 0)
            return k;
        if(hasTarget())
        {
            // Target2 is compared as a Comparable once both targets are known to be present.
            k = CompareUtils.compareComparables(target, pushactionsendmessage.target);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasId())).compareTo(Boolean.valueOf(pushactionsendmessage.hasId()));
        if(k != 0)
            return k;
        if(hasId())
        {
            k = CompareUtils.compareStrings(id, pushactionsendmessage.id);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasAppId())).compareTo(Boolean.valueOf(pushactionsendmessage.hasAppId()));
        if(k != 0)
            return k;
        if(hasAppId())
        {
            k = CompareUtils.compareStrings(appId, pushactionsendmessage.appId);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasPackageName())).compareTo(Boolean.valueOf(pushactionsendmessage.hasPackageName()));
        if(k != 0)
            return k;
        if(hasPackageName())
        {
            k = CompareUtils.compareStrings(packageName, pushactionsendmessage.packageName);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasTopic())).compareTo(Boolean.valueOf(pushactionsendmessage.hasTopic()));
        if(k != 0)
            return k;
        if(hasTopic())
        {
            k = CompareUtils.compareStrings(topic, pushactionsendmessage.topic);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasAliasName())).compareTo(Boolean.valueOf(pushactionsendmessage.hasAliasName()));
        if(k != 0)
            return k;
        if(hasAliasName())
        {
            k = CompareUtils.compareStrings(aliasName, pushactionsendmessage.aliasName);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasMessage())).compareTo(Boolean.valueOf(pushactionsendmessage.hasMessage()));
        if(k != 0)
            return k;
        if(hasMessage())
        {
            k = CompareUtils.compareComparables(message, pushactionsendmessage.message);
            if(k != 0)
                return k;
        }
        // Presence for needAck is the isset bit, not a null check. Its value is compared only when
        // this side's bit is set, and the previous step has already ensured that both bits match.
        k = ((Boolean)Boolean.valueOf(isNeedAck())).compareTo(Boolean.valueOf(pushactionsendmessage.isNeedAck()));
        if(k != 0)
            return k;
        if(isNeedAck())
        {
            k = CompareUtils.compareBooleans(needAck, pushactionsendmessage.needAck);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasParams())).compareTo(Boolean.valueOf(pushactionsendmessage.hasParams()));
        if(k != 0)
            return k;
        if(hasParams())
        {
            // Reached only when both maps are non-null; the maps themselves are compared by
            // CompareUtils.
            k = CompareUtils.compareMaps(params, pushactionsendmessage.params);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasCategory())).compareTo(Boolean.valueOf(pushactionsendmessage.hasCategory()));
        if(k != 0)
            return k;
        if(hasCategory())
        {
            k = CompareUtils.compareStrings(category, pushactionsendmessage.category);
            if(k != 0)
                return k;
        }
        k = ((Boolean)Boolean.valueOf(hasUserAccount())).compareTo(Boolean.valueOf(pushactionsendmessage.hasUserAccount()));
        if(k != 0)
            return k;
        if(hasUserAccount())
        {
            k = CompareUtils.compareStrings(userAccount, pushactionsendmessage.userAccount);
            if(k != 0)
                return k;
        }
        // Every field matched in both presence and value, so the two structs are equal for
        // ordering.
        return 0;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public void write(Protocol protocol) throws TException
    {
        // Runs before writeStructBegin, so a missing id or appId throws ValidationException before
        // anything reaches the protocol.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if(debug != null && hasDebug())
        {
            protocol.writeFieldBegin(DEBUG_FIELD_DESC);
            protocol.writeString(debug);
            protocol.writeFieldEnd();
        }
        if(target != null && hasTarget())
        {
            protocol.writeFieldBegin(TARGET_FIELD_DESC);
            target.write(protocol);
            protocol.writeFieldEnd();
        }
        // The required fields need no presence check beyond non-null, because validate above has
        // already thrown if either is null.
        if(id != null)
        {
            protocol.writeFieldBegin(ID_FIELD_DESC);
            protocol.writeString(id);
            protocol.writeFieldEnd();
        }
        if(appId != null)
        {
            protocol.writeFieldBegin(APP_ID_FIELD_DESC);
            protocol.writeString(appId);
            protocol.writeFieldEnd();
        }
        if(packageName != null && hasPackageName())
        {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            protocol.writeString(packageName);
            protocol.writeFieldEnd();
        }
        if(topic != null && hasTopic())
        {
            protocol.writeFieldBegin(TOPIC_FIELD_DESC);
            protocol.writeString(topic);
            protocol.writeFieldEnd();
        }
        if(aliasName != null && hasAliasName())
        {
            protocol.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            protocol.writeString(aliasName);
            protocol.writeFieldEnd();
        }
        if(message != null && hasMessage())
        {
            protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
            message.write(protocol);
            protocol.writeFieldEnd();
        }
        // Written only when bit 0 is set, whatever the value is: needAck false with the bit set
        // writes false, while needAck true with the bit clear writes nothing.
        if(isNeedAck())
        {
            protocol.writeFieldBegin(NEED_ACK_FIELD_DESC);
            protocol.writeBool(needAck);
            protocol.writeFieldEnd();
        }
        if(params != null && hasParams())
        {
            protocol.writeFieldBegin(PARAMS_FIELD_DESC);
            // The header carries the key type, the value type and the entry count, and the reader
            // uses that count to know how many key/value pairs follow.
            protocol.writeMapBegin(new TMap((byte)11, (byte)11, params.size()));
            String key;
            String value;
            // The body writes the key and the for-update then writes the value, so each entry goes
            // out as a key followed by its value. Example: {"k":"v"} produces a header with count
            // 1, then "k", then "v".
            for(Iterator iterator = params.entrySet().iterator(); iterator.hasNext(); protocol.writeString(value))
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                key = (String)entry.getKey();
                protocol.writeString(key);
                value = (String)entry.getValue();
            }

            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        }
        if(category != null && hasCategory())
        {
            protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            protocol.writeString(category);
            protocol.writeFieldEnd();
        }
        if(userAccount != null && hasUserAccount())
        {
            protocol.writeFieldBegin(USER_ACCOUNT_FIELD_DESC);
            protocol.writeString(userAccount);
            protocol.writeFieldEnd();
        }
        // The stop marker is the type-0 field that read's loop waits for before it ends the
        // struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws TException
    {
        protocol.readStructBegin();
        do
        {
            TField field = protocol.readFieldBegin();
            // Type 0 is the stop written by writeFieldStop; it ends the loop without a matching
            // readFieldEnd.
            if(field.type == 0)
            {
                break;
            }
            // Each case checks the expected type code first. A field with the right id but the
            // wrong type is skipped, which leaves the stored field unchanged.
            switch(field.id)
            {
                case 1: // '\001'
                    if(field.type == 11)
                    {
                        debug = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 2: // '\002'
                    if(field.type == 12)
                    {
                        // A fresh Target2 is built every time, so if field 2 appears twice the
                        // later value replaces the earlier one.
                        target = new Target2();
                        target.read(protocol);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 3: // '\003'
                    if(field.type == 11)
                    {
                        id = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 4: // '\004'
                    if(field.type == 11)
                    {
                        appId = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 5: // '\005'
                    if(field.type == 11)
                    {
                        packageName = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 6: // '\006'
                    if(field.type == 11)
                    {
                        topic = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 7: // '\007'
                    if(field.type == 11)
                    {
                        aliasName = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 8: // '\b'
                    if(field.type == 12)
                    {
                        message = new PushMessage();
                        message.read(protocol);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 9: // '\t'
                    if(field.type == 2)
                    {
                        // The presence bit is set next to the value, so a struct that is read and
                        // written again sends field 9 back out.
                        needAck = protocol.readBool();
                        setNeedAck(true);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 10: // '\n'
                    if(field.type == 13)
                    {
                        TMap map = protocol.readMapBegin();
                        // Capacity is twice the announced count. A later duplicate key overwrites
                        // the earlier value through put. A count of 0 still gives a non-null empty
                        // map, so hasParams becomes true.
                        params = new HashMap<>(2 * map.size);
                        for(int i = 0; i < map.size; i++)
                        {
                            String key = protocol.readString();
                            String value = protocol.readString();
                            params.put(key, value);
                        }

                        protocol.readMapEnd();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 11: // '\013'
                    if(field.type == 11)
                    {
                        category = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                case 12: // '\f'
                    if(field.type == 11)
                    {
                        userAccount = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    break;

                // Fields with other ids are consumed by skip without being stored.
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
            // Called after every field, including skipped ones, to close what readFieldBegin
            // opened.
            protocol.readFieldEnd();
        } while(true);
        protocol.readStructEnd();
        // Runs only after the whole struct is read. If it throws, the fields that were read stay
        // assigned on this object.
        validate();
    }

    /**
     * Per field: if both sides lack it, it is ignored; if only one side has it, the result is
     * false; if both have it, the values are compared. A null argument is never equal. target and
     * message are compared through their own equalsFields.
     */
    public boolean fieldsEqual(PushActionSendMessage pushactionsendmessage)
    {
        boolean flag;
        boolean flag1;
        if(pushactionsendmessage == null)
            return false;
        flag = hasDebug();
        flag1 = pushactionsendmessage.hasDebug();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!debug.equals(pushactionsendmessage.debug))
                return false;
        }
        flag = hasTarget();
        flag1 = pushactionsendmessage.hasTarget();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!target.equalsFields(pushactionsendmessage.target))
                return false;
        }
        flag = hasId();
        flag1 = pushactionsendmessage.hasId();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!id.equals(pushactionsendmessage.id))
                return false;
        }
        flag = hasAppId();
        flag1 = pushactionsendmessage.hasAppId();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!appId.equals(pushactionsendmessage.appId))
                return false;
        }
        flag = hasPackageName();
        flag1 = pushactionsendmessage.hasPackageName();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!packageName.equals(pushactionsendmessage.packageName))
                return false;
        }
        flag = hasTopic();
        flag1 = pushactionsendmessage.hasTopic();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!topic.equals(pushactionsendmessage.topic))
                return false;
        }
        flag = hasAliasName();
        flag1 = pushactionsendmessage.hasAliasName();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!aliasName.equals(pushactionsendmessage.aliasName))
                return false;
        }
        flag = hasMessage();
        flag1 = pushactionsendmessage.hasMessage();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!message.equalsFields(pushactionsendmessage.message))
                return false;
        }
        // needAck values are compared only when both presence bits are set, so two instances whose
        // bits are both clear are equal even if one holds true and the other false.
        flag = isNeedAck();
        flag1 = pushactionsendmessage.isNeedAck();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(needAck != pushactionsendmessage.needAck)
                return false;
        }
        flag = hasParams();
        flag1 = pushactionsendmessage.hasParams();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            // Map.equals compares the entries themselves, so iteration order does not matter.
            if(!params.equals(pushactionsendmessage.params))
                return false;
        }
        flag = hasCategory();
        flag1 = pushactionsendmessage.hasCategory();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!category.equals(pushactionsendmessage.category))
                return false;
        }
        flag = hasUserAccount();
        flag1 = pushactionsendmessage.hasUserAccount();
        if(flag || flag1)
        {
            if(!flag || !flag1)
                return false;
            if(!userAccount.equals(pushactionsendmessage.userAccount))
                return false;
        }
        return true;
    }

    public String getUserAccount()
    {
        return userAccount;
    }

    @Override
    public int compareTo(Object obj)
    {
        // obj must be a PushActionSendMessage or a subclass of it; any other type makes the cast
        // throw ClassCastException.
        return compareFields((PushActionSendMessage)obj);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        // instanceof admits subclasses, which then pass through fieldsEqual like an exact
        // instance.
        if(obj instanceof PushActionSendMessage)
            return fieldsEqual((PushActionSendMessage)obj);
        return false;
    }

    @Override
    public int hashCode()
    {
        // Returns the same constant for every instance, which stays consistent with equals
        // whatever the fields hold.
        return 0;
    }

    public boolean hasMessage()
    {
        return message != null;
    }

    /**
     * Prints id and appId always, even when null, and the other fields only when present, each as
     * name:value separated by ", ". Example: with id "a", appId "b" and nothing else set, the text
     * ends in "(id:a, appId:b)".
     */
    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("XmPushActionSendMessage(");
        // flag stays true until the first field is printed, so the separator is added only before
        // a later field.
        boolean flag = true;
        if(hasDebug())
        {
            flag = false;
            stringbuilder.append("debug:");
            if(debug == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(debug);
        }
        if(hasTarget())
        {
            if(!flag)
                stringbuilder.append(", ");
            flag = false;
            stringbuilder.append("target:");
            if(target == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(target);
        }
        // From id onward a field has always been printed, so every later field adds its separator
        // without checking flag.
        if(!flag)
            stringbuilder.append(", ");
        flag = false;
        stringbuilder.append("id:");
        if(id == null)
            stringbuilder.append("null");
        else
            stringbuilder.append(id);
        stringbuilder.append(", ");
        stringbuilder.append("appId:");
        if(appId == null)
            stringbuilder.append("null");
        else
        {
            stringbuilder.append(appId);
        }
        if(hasPackageName())
        {
            stringbuilder.append(", ");
            stringbuilder.append("packageName:");
            if(packageName == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(packageName);
        }
        if(hasTopic())
        {
            stringbuilder.append(", ");
            stringbuilder.append("topic:");
            if(topic == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(topic);
        }
        if(hasAliasName())
        {
            stringbuilder.append(", ");
            stringbuilder.append("aliasName:");
            if(aliasName == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(aliasName);
        }
        if(hasMessage())
        {
            stringbuilder.append(", ");
            stringbuilder.append("message:");
            if(message == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(message);
        }
        // The value is shown only when the presence bit is set, the same rule that write follows.
        if(isNeedAck())
        {
            stringbuilder.append(", ");
            stringbuilder.append("needAck:");
            stringbuilder.append(needAck);
        }
        if(hasParams())
        {
            stringbuilder.append(", ");
            stringbuilder.append("params:");
            if(params == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(params);
        }
        if(hasCategory())
        {
            stringbuilder.append(", ");
            stringbuilder.append("category:");
            if(category == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(category);
        }
        if(hasUserAccount())
        {
            stringbuilder.append(", ");
            stringbuilder.append("userAccount:");
            if(userAccount == null)
                stringbuilder.append("null");
            else
                stringbuilder.append(userAccount);
        }
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    /**
     * Changes only the presence bit, never the needAck value itself, so write sends whatever
     * needAck currently holds.
     */
    public void setNeedAck(boolean flag)
    {
        __isset_bit_vector.set(0, flag);
    }

    /**
     * Returns the presence bit rather than the needAck value. On a new instance needAck is true
     * while this returns false.
     */
    public boolean isNeedAck()
    {
        return __isset_bit_vector.get(0);
    }

    public boolean hasCategory()
    {
        return category != null;
    }

    public boolean hasUserAccount()
    {
        return userAccount != null;
    }

    public boolean hasParams()
    {
        return params != null;
    }

    public boolean hasTarget()
    {
        return target != null;
    }

    public boolean hasDebug()
    {
        return debug != null;
    }

    public String getTopic()
    {
        return topic;
    }

    public boolean hasPackageName()
    {
        return packageName != null;
    }

    public String getCategory()
    {
        return category;
    }

    public boolean hasId()
    {
        return id != null;
    }

    public PushMessage getMessage()
    {
        return message;
    }

    public boolean hasAppId()
    {
        return appId != null;
    }

    public boolean hasTopic()
    {
        return topic != null;
    }

    public String getAppId()
    {
        return appId;
    }

    public boolean hasAliasName()
    {
        return aliasName != null;
    }

    public String getAliasName()
    {
        return aliasName;
    }

    public PushActionSendMessage()
    {
    }
}
