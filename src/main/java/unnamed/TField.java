/*
 * Immutable descriptor of one serialized field: its name, numeric type code and field id, with a
 * readable toString.
 */
package unnamed;

public class TField
{
  public final String fieldName;
  public final byte fieldType;
  public final short fieldId;
  
  public TField(String name, byte type, short id)
  {
    this.fieldName = name;
    this.fieldType = type;
    this.fieldId = id;
  }
  
  @Override
  public String toString()
  {
    return "<TField name:'" + this.fieldName + "' type:" + this.fieldType + " field-id:" + this.fieldId + ">";
  }
}
