package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Wrapper for array methods
 *
 */
public class ArrayUtils {

	/**
	 * Returns "array view" of passed values.
	 */
	public static <T> List<T> asList(T[] items) {
		return Arrays.asList(items);
	}
}
