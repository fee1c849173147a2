/*
 * Static helpers that write int values as numbered fields 0 to 6 of one table in a BinaryWriter.
 * Each builder opens a table with seven slots, adds fields from the highest index down to 0, and
 * returns the int from endTable. The single-field writers run between startTable and endTable.
 */
package unnamed;

/**
 * 参数写入命令
 */
public final class ParamWriter extends BaseStruct {
  
  public static void writeParam5(BinaryWriter writer, int value) {
    writer.addField(5, value);
  }
  
  /**
   * Closes the current table with endTable and returns its result.
   */
  public static int readResult(BinaryWriter writer) {
    return writer.endTable();
  }
  
  public static int writeSixParams(BinaryWriter writer, int a1, int a2, int a3, int a4, int a5, int a6) {
    // Seven slots are reserved here too, but field 6 stays unset; a1 goes to field 0 and a6 to
    // field 5.
    writer.startTable(7);
    writeParam5(writer, a6);
    writeParam4(writer, a5);
    writeParam3(writer, a4);
    writeParam2(writer, a3);
    writeParam1(writer, a2);
    writeParam0(writer, a1);
    return readResult(writer);
  }
  
  public static int writeSevenParams(BinaryWriter writer, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {
    writer.startTable(7);
    // a7 lands in field 6 and a1 in field 0.
    writeParam6(writer, a7);
    writeParam5(writer, a6);
    writeParam4(writer, a5);
    writeParam3(writer, a4);
    writeParam2(writer, a3);
    writeParam1(writer, a2);
    writeParam0(writer, a1);
    return readResult(writer);
  }
  
  public static void writeParam0(BinaryWriter writer, int val) {
    writer.addField(0, val);
  }
  
  public static void writeParam2(BinaryWriter writer, int val) {
    writer.addField(2, val);
  }
  
  public static void writeParam1(BinaryWriter writer, int val) {
    writer.addField(1, val);
  }
  
  public static void writeParam3(BinaryWriter writer, int val) {
    writer.addField(3, val);
  }
  
  public static void writeParam4(BinaryWriter writer, int val) {
    writer.addField(4, val);
  }
  
  public static void writeParam6(BinaryWriter writer, int val) {
    writer.addField(6, val);
  }
}
