/*
 * Reads the AMF-encoded script data of an FLV metadata tag to find the stream duration.
 * parsePayload expects a string marker equal to onMetaData, followed by an ECMA array. It decodes
 * that array through readValue, which switches on a type byte and calls readers that recurse into
 * nested arrays and objects. A positive duration entry, given in seconds, is converted to
 * microseconds and stored in durationUs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FlvMetadataReader extends TagPayloadReader {

  private static final int AMF_TYPE_NUMBER = 0;
  private static final int AMF_TYPE_BOOLEAN = 1;
  private static final int AMF_TYPE_STRING = 2;
  private static final int AMF_TYPE_OBJECT = 3;
  private static final int AMF_TYPE_ECMA_ARRAY = 8;
  private static final int AMF_TYPE_END_MARKER = 9;
  private static final int AMF_TYPE_STRICT_ARRAY = 10;
  private static final int AMF_TYPE_DATE = 11;

  public long durationUs;

  public FlvMetadataReader() {
    super(new DummyTrackOutput());
    // Equal to Long.MIN_VALUE + 1; it stays in place as the unset value when no positive duration
    // is found.
    durationUs = -9223372036854775807L; // unset
  }

  @Override
  public boolean parseHeader(ParsableByteArray data) {
    return true;
  }

  @Override
  public boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException {
    // Client metadata packet should be single AMF. <String, Mixed Array>.
    if (readType(data) != AMF_TYPE_STRING) {
      // A first value that is not a string is treated as malformed data, while a wrong marker or
      // array type only makes the method return false.
      throw new ParserException();
    }
    String marker = readString(data);
    if (!"onMetaData".equals(marker)) {
      return false;
    }

    // Check following client metadata packet is by Mixed Array.
    if (readType(data) != AMF_TYPE_ECMA_ARRAY) {
      return false;
    }

    Map<String, Object> metadata = readEcmaArray(data);
    if (metadata.containsKey("duration")) {
      // The cast expects duration to be stored as a number. For example, 12.5 seconds becomes
      // 12500000 microseconds; zero or negative values leave durationUs unchanged.
      double durationSeconds = (double) metadata.get("duration");
      if (durationSeconds > 0.0) {
        durationUs = (long) (durationSeconds * 1e6);
      }
    }
    // Every path that does not throw returns false, whether or not a duration was found.
    return false;
  }

  /**
   * Returns duration of the stream, or the unset value if it wasn't possible to extract
   * duration from metadata.
   */
  public long getDurationUs() {
    return durationUs;
  }

  public static int readType(ParsableByteArray data) {
    return data.readUnsignedByte();
  }

  public static String readString(ParsableByteArray data) {
    // Reads a 16-bit length and then that many bytes. The text is decoded from the backing array
    // at the saved position with the platform default charset.
    int size = data.readUnsignedShort();
    int position = data.getPosition();
    data.skipBytes(size);
    return new String(data.data, position, size);
  }

  public static Boolean readBoolean(ParsableByteArray data) {
    int value = data.readUnsignedByte();
    // Any byte other than 1 reads as false.
    return value == 1;
  }

  public static Double readNumber(ParsableByteArray data) {
    // A number is eight bytes holding the raw bits of a double.
    return Double.longBitsToDouble(data.readLong());
  }

  public static ArrayList<Object> readStrictArray(ParsableByteArray data) {
    // Values without a reader come back null and are left out, so the list can be shorter than
    // count.
    int count = data.readUnsignedIntToInt();
    ArrayList<Object> array = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      int type = readType(data);
      Object value = readValue(data, type);
      if (value != null) {
        array.add(value);
      }
    }
    return array;
  }

  public static HashMap<String, Object> readEcmaArray(ParsableByteArray data) {
    // Each entry is a length-prefixed key followed by a typed value; a later duplicate key
    // replaces the earlier entry.
    int count = data.readUnsignedIntToInt();
    HashMap<String, Object> array = new HashMap<>();
    for (int i = 0; i < count; i++) {
      String key = readString(data);
      int type = readType(data);
      Object value = readValue(data, type);
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  public static HashMap<String, Object> readObject(ParsableByteArray data) {
    HashMap<String, Object> array = new HashMap<>();
    // Objects carry no count, so key and type pairs are read until the type after a key is the end
    // marker; that last key is discarded.
    while (true) {
      String key = readString(data);
      int type = readType(data);
      if (type == AMF_TYPE_END_MARKER) {
        break;
      }
      Object value = readValue(data, type);
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  public static Object readValue(ParsableByteArray data, int type) {
    // Returns null for any type without a reader, and every caller leaves such values out.
    switch (type) {
      case AMF_TYPE_NUMBER:
        return readNumber(data);
      case AMF_TYPE_BOOLEAN:
        return readBoolean(data);
      case AMF_TYPE_STRING:
        return readString(data);
      case AMF_TYPE_ECMA_ARRAY:
        return readEcmaArray(data);
      case AMF_TYPE_OBJECT:
        return readObject(data);
      case AMF_TYPE_STRICT_ARRAY:
        return readStrictArray(data);
      case AMF_TYPE_DATE:
        return readDate(data);
      default:
        return null;
    }
  }

  public static Date readDate(ParsableByteArray data) {
    // The date is read as a millisecond number, then the two-byte time zone is skipped and not
    // used.
    Date date = new Date((long) readNumber(data).doubleValue());
    data.skipBytes(2); // Time zone.
    return date;
  }

}
