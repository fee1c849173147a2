/*
 * Holds four fixed UUID constants plus a nil UUID, and converts time values between milliseconds
 * and seconds while passing two sentinel values through unchanged.
 */
package unnamed;

import java.util.UUID;

public final class TimeUtil {
	
	public static final UUID NIL_UUID = new UUID(0, 0);
	public static final UUID uuidOne = new UUID(1186680826959645954L, -5988876978535335093L);
	public static final UUID uuidTwo = new UUID(-2129748144642739255L, 8654423357094679310L);
	public static final UUID uuidThree = new UUID(-1301668207276963122L, -6645017420763422227L);
	public static final UUID uuidFour = new UUID(-7348484286925749626L, -6083546864340672619L);
	
	// sentinel values are returned unchanged
	public static long toSeconds(long time) {
		// Integer division truncates, so 1999 becomes 1 and -1500 becomes -1.
		return ((time == -9223372036854775807L) || (time == Long.MIN_VALUE)) ? time : time / 1000l;
	}

	/**
	 * Example: 3 becomes 3000; Long.MIN_VALUE and Long.MIN_VALUE + 1 come back as given.
	 */
	public static long toMillis(long time) {
		return ((time == -9223372036854775807L || time == Long.MIN_VALUE)) ? time : time * 1000l;
	}
	
}
