package unnamed;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Utility functions for comparing and ordering values of various types, and for
 * working with byte buffers.
 *
 * <p>Null is ordered before everything else. Lists, sets, maps and byte arrays are
 * first ordered by size, then element by element (sets and maps in sorted order).
 */
public final class CompareUtils {

    /**
     * This raw comparator is shared by the helpers and by the TreeSet and TreeMap copies, so
     * nested collections compare recursively.
     */
    public static final Comparator comparator = new GenericComparator();

    /**
     * Utility function to compare longs.
     */
    public static int compareLongs(long l1, long l2) {
        return (l1 < l2) ? -1 : ((l1 == l2) ? 0 : 1);
    }

    /**
     * Utility function to compare ints.
     */
    public static int compareInts(int i1, int i2) {
        return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
    }

    /**
     * Utility function to compare bytes.
     */
    public static int compareBytes(byte b1, byte b2) {
        return (b1 < b2) ? -1 : ((b1 == b2) ? 0 : 1);
    }

    public static int compareShorts(short s1, short s2) {
        return (s1 < s2) ? -1 : ((s1 == s2) ? 0 : 1);
    }

    public static int compareBooleans(boolean b1, boolean b2) {
        // false orders before true.
        return Boolean.valueOf(b1).compareTo(b2);
    }

    /**
     * A shorter array always comes first whatever its content, so {9} precedes {0, 0}.
     */
    public static int compareByteArrays(byte[] left, byte[] right) {
        int cmp = compareInts(left.length, right.length);
        if (cmp != 0) return cmp;

        for (int i = 0; i < left.length; ++i) {
            cmp = compareBytes(left[i], right[i]);
            if (cmp != 0) return cmp;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareComparables(Comparable c1, Comparable c2) {
        return c1.compareTo(c2);
    }

    public static int compareStrings(String s1, String s2) {
        return s1.compareTo(s2);
    }

    @SuppressWarnings("unchecked")
    public static int compareLists(List l1, List l2) {
        int cmp = compareInts(l1.size(), l2.size());
        if (cmp != 0) return cmp;

        // The sizes are equal by this point, so l2.get(i) stays in range.
        for (int i = 0; i < l1.size(); ++i) {
            cmp = comparator.compare(l1.get(i), l2.get(i));
            if (cmp != 0) return cmp;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareSets(Set s1, Set s2) {
        int cmp = compareInts(s1.size(), s2.size());
        if (cmp != 0) return cmp;

        // Sorted copies make the original iteration order irrelevant. Elements the comparator
        // treats as equal collapse into one, and all elements must be mutually comparable.
        SortedSet set1 = new TreeSet(CompareUtils.comparator);
        set1.addAll(s1);
        SortedSet set2 = new TreeSet(CompareUtils.comparator);
        set2.addAll(s2);

        Iterator iter1 = set1.iterator();
        Iterator iter2 = set2.iterator();
        while (iter1.hasNext() && iter2.hasNext()) {
            cmp = comparator.compare(iter1.next(), iter2.next());
            if (cmp != 0) return cmp;
        }

        return 0;
    }

    @SuppressWarnings("unchecked")
    public static int compareMaps(Map m1, Map m2) {
        int cmp = compareInts(m1.size(), m2.size());
        if (cmp != 0) return cmp;

        SortedMap map1 = new TreeMap(CompareUtils.comparator);
        map1.putAll(m1);
        Iterator<Map.Entry<String, Object>> iter1 = map1.entrySet().iterator();
        SortedMap map2 = new TreeMap(CompareUtils.comparator);
        map2.putAll(m2);
        Iterator<Map.Entry<String, Object>> iter2 = map2.entrySet().iterator();
        while (iter1.hasNext() && iter2.hasNext()) {
            Map.Entry<String, Object> entry1 = iter1.next();
            Map.Entry<String, Object> entry2 = iter2.next();

            cmp = comparator.compare(entry1.getKey(), entry2.getKey());
            if (cmp != 0) return cmp;

            cmp = comparator.compare(entry1.getValue(), entry2.getValue());
            if (cmp != 0) return cmp;
        }
        return 0;
    }

    /**
     * Generic comparator that iterates over collections and maps and compares values
     * accordingly.
     */
    public static class GenericComparator implements Comparator<Object> {
        @SuppressWarnings("unchecked")
        public int compare(Object o1, Object o2) {
            if (o1 == null && o2 == null) return 0;

            if (o1 == null) return -1;

            if (o2 == null) return 1;

            // The type is chosen from o1 alone. o2 must be the same kind, or the cast throws.
            if (o1 instanceof List) return compareLists((List) o1, (List) o2);

            if (o1 instanceof Set) return compareSets((Set) o1, (Set) o2);

            if (o1 instanceof Map) return compareMaps((Map) o1, (Map) o2);

            if (o1 instanceof byte[]) return compareByteArrays((byte[]) o1, (byte[]) o2);

            // Any other value must be Comparable.
            return compareComparables((Comparable) o1, (Comparable) o2);
        }
    }

    // === Helper functions. ===

    /**
     * Copies the remaining bytes of the buffer into the array at the given offset and returns
     * how many bytes were copied.
     */
    public static int copyRemaining(ByteBuffer buf, byte[] bytes, int offset) {
        // Copies the bytes from position to limit without moving the position. The buffer must
        // have an accessible backing array.
        int remaining = buf.remaining();
        System.arraycopy(
                buf.array(), buf.arrayOffset() + buf.position(), bytes, offset, buf.remaining());
        return remaining;
    }

    /**
     * Returns the given buffer if it wraps exactly its whole backing array, otherwise a new
     * buffer wrapping a copy of its remaining bytes.
     */
    public static ByteBuffer ensureArrayBacked(ByteBuffer buffer) {
        return isWholeArray(buffer) ? buffer : ByteBuffer.wrap(toByteArray(buffer));
    }

    public static String toHex(byte b) {
        // Setting bit 8 always yields three hex digits, and the first one is dropped. 0x0A becomes
        // 0x10A, giving "10A" and then "0A"; -1 becomes 0x1FF, giving "FF".
        return Integer.toHexString((b | 0x100) & 0x1ff).toUpperCase().substring(1);
    }

    /**
     * Appends the buffer as a hex string, truncated to the first 128 bytes.
     */
    public static void appendHex(ByteBuffer buffer, StringBuilder sb) {
        final int MAX_EXPLICIT_LIMIT = 128;
        byte[] ba = buffer.array();
        int offset = buffer.arrayOffset();
        int limit = offset + buffer.limit();
        // With offset 0 and limit 300, output stops after 128 bytes and "..." is appended.
        int stoppingPoint = (limit - offset) > MAX_EXPLICIT_LIMIT ? offset + MAX_EXPLICIT_LIMIT : limit;
        for (int i = offset; i < stoppingPoint; ++i) {
            if (i > offset) sb.append(" ");
            sb.append(toHex(ba[i]));
        }
        if (limit != stoppingPoint) sb.append("...");
    }

  public static boolean isWholeArray(ByteBuffer buffer) {
    // Only when all four hold is array() exactly the buffer's contents.
    return buffer.hasArray()
        && buffer.position() == 0
        && buffer.arrayOffset() == 0
        && buffer.remaining() == buffer.capacity();
  }
  /** Returns the buffer as an array containing all the bytes in the buffer. */
  public static byte[] toByteArray(ByteBuffer buffer) {
    if (isWholeArray(buffer)) {
      // Returns the backing array itself, so writes to it show in the buffer.
      return buffer.array();
    } else {
      byte[] bytes = new byte[buffer.remaining()];

      copyRemaining(buffer, bytes, 0);

      return bytes;
    }
  }
}
