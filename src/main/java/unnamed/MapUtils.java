package unnamed;

import java.util.Map;

/**
 * Null-tolerant emptiness checks, so callers need no separate null test.
 */
public class MapUtils {
  /**
   * <p>Checks if a Map is empty or {@code null}.</p>
   *
   * @param map  the Map to check, may be null
   * @return {@code true} if empty or null
   */
  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  /**
   * <p>Checks if a Map is not empty and not {@code null}.</p>
   *
   * @param map  the Map to check, may be null
   * @return {@code true} if non-null and non-empty
   */
  public static boolean isNotEmpty(Map<?, ?> map) {
    return !MapUtils.isEmpty(map);
  }
}
