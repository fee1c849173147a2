/*
 * A Thrift-style struct holding one required list of NormalConfig entries, with binary read and
 * write through a Protocol. read consumes fields until the stop marker and skips any it does not
 * recognise. write emits the list only when it is set. Both methods call validate, so a null list
 * fails either direction. Comparison and equality treat an unset list as smaller than a set one
 * and treat two unset lists as equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushActionNormalConfig implements TBase, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("XmPushActionNormalConfig");
    /**
     * Field id 1 with Thrift type code 15, a list; read accepts field 1 only when it arrives with
     * this type.
     */
    public static final TField NORMAL_CONFIGS_FIELD_DESC = new TField("", (byte) 15, (short) 1);
    public List<NormalConfig> normalConfigs;

    public boolean isSetNormalConfigs() {
        return this.normalConfigs != null;
    }

    @Override
    public int compareTo(Object obj) {
        return compareWith((PushActionNormalConfig) obj);
    }

    public int compareWith(PushActionNormalConfig pushActionNormalConfig) {
        // An argument of a different runtime class is ordered by class name, so mixed subclasses
        // still compare consistently.
        if (!PushActionNormalConfig.class.equals(pushActionNormalConfig.getClass())) {
            return PushActionNormalConfig.class.getName().compareTo(pushActionNormalConfig.getClass().getName());
        }
        // An unset list sorts before a set one, because false.compareTo(true) is -1.
        int comparison = Boolean.valueOf(isSetNormalConfigs()).compareTo(Boolean.valueOf(pushActionNormalConfig.isSetNormalConfigs()));
        if (comparison != 0) {
            return comparison;
        }
        if (!isSetNormalConfigs()) {
            return 0;
        }
        int listComparison = CompareUtils.compareLists(this.normalConfigs, pushActionNormalConfig.normalConfigs);
        return listComparison != 0 ? listComparison : 0;
    }

    public List<NormalConfig> getNormalConfigs() {
        return this.normalConfigs;
    }

    @Override
    public void write(Protocol tProtocol) throws TException {
        // Validation runs before anything is written, so a null list throws ValidationException
        // before the struct header is emitted.
        validate();
        tProtocol.writeStructBegin(STRUCT_DESC);
        if (this.normalConfigs != null) {
            tProtocol.writeFieldBegin(NORMAL_CONFIGS_FIELD_DESC);
            // The list header declares element type 12, a struct, together with the element count,
            // and each NormalConfig then writes itself.
            tProtocol.writeListBegin(new TList((byte) 12, this.normalConfigs.size()));
            for (NormalConfig normalConfig : this.normalConfigs) {
                normalConfig.write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public void read(Protocol tProtocol) throws TException {
        tProtocol.readStructBegin();
        while (true) {
            TField readFieldBegin = tProtocol.readFieldBegin();
            // Type 0 marks the end of the struct. Validation runs only after everything has been
            // consumed, so input without field 1 fails at this point.
            if (readFieldBegin.fieldType == 0) {
                tProtocol.readStructEnd();
                validate();
                return;
            } else if (readFieldBegin.fieldId != 1 || readFieldBegin.fieldType != 15) {
                TProtocolUtil.skip(tProtocol, readFieldBegin.fieldType);
            } else {
                TList readListBegin = tProtocol.readListBegin();
                // If field 1 occurs twice, the later list replaces the earlier one instead of
                // being appended to it.
                this.normalConfigs = new ArrayList<>(readListBegin.size);
                for (int i = 0; i < readListBegin.size; i++) {
                    NormalConfig normalConfig = new NormalConfig();
                    normalConfig.read(tProtocol);
                    this.normalConfigs.add(normalConfig);
                }
                tProtocol.readListEnd();
            }
            tProtocol.readFieldEnd();
        }
    }

    public void validate() throws ValidationException {
        if (this.normalConfigs == null) {
            throw new ValidationException("Required field 'normalConfigs' was not present! Struct: " + toString());
        }
    }

    public boolean isEqualTo(PushActionNormalConfig pushActionNormalConfig) {
        if (pushActionNormalConfig == null) {
            return false;
        }
        boolean isSetNormalConfigs = isSetNormalConfigs();
        boolean isSetNormalConfigs2 = pushActionNormalConfig.isSetNormalConfigs();
        // Returns true when both lists are unset, or when both are set and equal element by
        // element through List.equals.
        return !(isSetNormalConfigs || isSetNormalConfigs2) || (isSetNormalConfigs && isSetNormalConfigs2 && this.normalConfigs.equals(pushActionNormalConfig.normalConfigs));
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PushActionNormalConfig) {
            return isEqualTo((PushActionNormalConfig) obj);
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Produces XmPushActionNormalConfig(normalConfigs:...), which prints the list or null;
     * validate builds its error message from this text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionNormalConfig(");
        sb.append("normalConfigs:");
        List<NormalConfig> list = this.normalConfigs;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }
}
